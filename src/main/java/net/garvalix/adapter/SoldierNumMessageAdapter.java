/*
 * Shows one text row per soldier type with its count, taken from a SoldierNumMessageResp.
 * getInstance uses the no-argument constructor, so no message is loaded at creation and rows come
 * from later reloadMessage calls. An empty response shows the no-soldier-data text.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.SoldierNumInfo;
import com.garvalix.common.vo.SoldierNumMessageResp;

import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelSoldier;

public class SoldierNumMessageAdapter extends RemoteListAdapter{
	
	static SoldierNumMessageAdapter instance;

	public static SoldierNumMessageAdapter getInstance(){
		if(instance==null){
			instance=new SoldierNumMessageAdapter();
		}
		return instance;
	}
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		SoldierNumMessageResp msg = (SoldierNumMessageResp)message;
		// The null check is on the cast result, so a null message leaves the current data
		// unchanged.
		if(msg != null){
			this.data = msg.getSoldierNumInfollist();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean isCheckedDisplay) {
		View item;
		if (convertView == null) {
			item = View.inflate(getContext(), R.layout.common_text_item, null);
		} else {
			item = convertView;
		}
		TextView tv1 = (TextView) item.findViewById(R.id.info_item_text);
		SoldierNumInfo info = (SoldierNumInfo) data.get(position);
		// The label comes from ModelSoldier.getStatus for the entry's type and is paired with the
		// count as coloured text.
		tv1.setText(TextUtils.setAttributeTextColor(ModelSoldier.getStatus((short)info.getType().shortValue()),info.getSoldierNum().toString()));
		return item;
	}

	
	@Override
	protected String getEmpytString() {
		return "无士兵数据";
	}
	
}
