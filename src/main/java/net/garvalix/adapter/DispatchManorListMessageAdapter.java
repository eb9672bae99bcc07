/*
 * Lists the manors from a DispatchManorListMessageResp. reloadMessage takes the manor list out of
 * the answer and updates the RemoteListAdapter loading and empty states. getNonEmptyView fills one
 * ManorCheckableItem per ManorInfo with the face icon and an HTML text of name, hall rank, city,
 * coordinates and free over total generals. getInstance keeps one lazily made adapter per class,
 * created with a null context and message.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.fight.vo.DispatchManorListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorInfo;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelCity;
import net.garvalix.view.ManorCheckableItem;

/**
 * Manors a general can be dispatched to; rows look like the manor switch list.
 */
public class DispatchManorListMessageAdapter extends RemoteListAdapter {
	static DispatchManorListMessageAdapter instance;

	public static DispatchManorListMessageAdapter getInstance() {
		if (instance == null)
			instance = new DispatchManorListMessageAdapter(null, null);
		return instance;
	}

	public DispatchManorListMessageAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		// The loading state is updated even when message is null. Only a non-null answer replaces
		// data and the empty state.
		changeLoadingStatus(message);
		DispatchManorListMessageResp msg = (DispatchManorListMessageResp) message;
		if (msg != null) {
			data = msg.getManorInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		ManorCheckableItem item;
		// Recycled rows are cast back to ManorCheckableItem, so only views this adapter made can
		// be passed in as convertView.
		if (convertView == null)
			item = new ManorCheckableItem(getContext());
		else
			item = (ManorCheckableItem) convertView;
		View icon = item.findViewById(R.id.icon);
		TextView v = (TextView) item.findViewById(R.id.desc);
		ManorInfo info = (ManorInfo) data.get(position);
		StringBuffer sb = new StringBuffer();
		sb.append(TextUtils.setTitieTextStyleToString(info.getManorName() + "(大厅" + info.getRank() + "级)" + "<br>"));
		// The city line reads like Name(mode x,y), with the text from ModelCity.getCityMode placed
		// right before the coordinates.
		sb.append(info.getCityName() + "(" + ModelCity.getCityMode(info.getSizeId()) + info.getCoordinateX() + "," + info.getCoordinateY() + ")" + "<br>");
		sb.append("可出征武将:" + info.getFreeGeneralNum() + "/" + info.getTotalGeneralNum());
		v.setText(Html.fromHtml(sb.toString()));
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getFaceId()));
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "无可派遣的封地";
	}
}
