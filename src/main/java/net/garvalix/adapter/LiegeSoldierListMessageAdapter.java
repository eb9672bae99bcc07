package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.country.po.SoldierInfo;
import com.garvalix.common.country.vo.LiegeSoldierListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * Lists soldier types and counts as plain text rows.
 */
public class LiegeSoldierListMessageAdapter extends RemoteListAdapter {

	static LiegeSoldierListMessageAdapter singleton;
	
	public static LiegeSoldierListMessageAdapter getInstance(){
		if(null == singleton){
			singleton = new LiegeSoldierListMessageAdapter(null,null);
		}
		return singleton;
	}
	
	public LiegeSoldierListMessageAdapter(AbstractActivity context,
			LiegeSoldierListMessageResp message) {
		super();
		setContext(context);
		// The message is applied immediately; with a null message only the loading status changes.
		reloadMessage(message);
	}


	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		LiegeSoldierListMessageResp m = (LiegeSoldierListMessageResp) message;
		if(null != m){
			data = m.getSoldierInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		// A new view is inflated on every call and convertView is ignored.
		convertView = (TextView)View.inflate(getContext(), R.layout.common_empty_text, null);
		SoldierInfo info = (SoldierInfo) data.get(position);
		// Plain text with no HTML parsing, in the form "name:count".
		String text = info.getSoldierName()+":"+info.getSoldierNum();
		((TextView)convertView).setText(text);
		return convertView;
	}

	@Override
	protected String getEmpytString() {
		return "君主无兵";
	}

}
