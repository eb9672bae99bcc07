/*
 * Lists manors from a manor list response, one checkable item per manor with an icon and three
 * HTML lines: name and hall level, city with its size mode and coordinates, and free over total
 * generals. reloadMessage replaces data from the response, and getNonEmptyView renders each row.
 * getItemId returns the manor id, so a selected row maps back to its manor. getInstance creates a
 * shared instance on first call with no context or message.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.vo.ManorListMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelCity;
import net.garvalix.view.ManorCheckableItem;

public class SwitchManorListMessageAdapter extends RemoteListAdapter{
	public static SwitchManorListMessageAdapter instance;

	public static SwitchManorListMessageAdapter getInstance(){
		if(instance == null)
			instance = new SwitchManorListMessageAdapter(null,null);
		return instance;
	}

	public SwitchManorListMessageAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}



	@Override
	public long getItemId(int position) {
		// Returns the manor id only when not loading and the list has entries; otherwise it
		// returns -1, so placeholder rows never index into data.
		if(!mIsLoading && (data.size() != 0))
			return ((ManorInfo)data.get(position)).getManorId();
		else
			return -1;
	}



	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		ManorListMessageResp msg = (ManorListMessageResp) message;
		if(null != msg)
		{
			data = msg.getManorInfoList();
			changeEmptyStatus(data);
		}
	}



	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent, boolean notrecreated) {
		ManorCheckableItem item;
		// A recycled view is cast to ManorCheckableItem; otherwise a new item is built from the
		// context.
		if(convertView == null)
		{
			item = new ManorCheckableItem(getContext());
		}else{
			item = (ManorCheckableItem)convertView;
		}
		View icon = item.findViewById(R.id.icon);
		TextView  v = (TextView)item.findViewById(R.id.desc);
		ManorInfo info = (ManorInfo) data.get(position);
		StringBuffer sb = new StringBuffer();
		sb.append(TextUtils.setTitieTextStyleToString( info.getManorName() + "(大厅" + info.getRank()+"级)" + "<br>"));
		// The city line also ends in <br>, so the general count below starts on a new line once
		// parsed as HTML.
		sb.append(info.getCityName() + "(" + ModelCity.getCityMode(info.getSizeId()) + info.getCoordinateX()+ "," + info.getCoordinateY() + ")"+ "<br>");
		// Shown as free over total: 3 free generals out of 5 reads "3/5".
		sb.append("可出征武将:" + info.getFreeGeneralNum() +"/" + info.getTotalGeneralNum());
		v.setText(Html.fromHtml(sb.toString()));
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getFaceId()));
		return item;
	}



	@Override
	protected String getEmpytString() {
		return "无封地";
	}

}
