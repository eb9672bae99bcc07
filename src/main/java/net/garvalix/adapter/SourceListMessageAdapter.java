/*
 * Renders resource points as rows of an icon and one HTML text block. Each block holds the station
 * name and coordinates, then troop count, reserve, output and owner. The constructor hands the
 * message to the inherited setMessage. reloadMessage stores the response's list and updates the
 * inherited loading and empty states.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.fight.po.SourceInfo;
import com.garvalix.common.fight.vo.SourceListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class SourceListMessageAdapter extends RemoteListAdapter {

	static SourceListMessageAdapter instance;
	public static SourceListMessageAdapter getInstance(){
		if(instance==null){
			instance=new SourceListMessageAdapter(null, null);
		}
		return instance;
	}
	
	
	public SourceListMessageAdapter(AbstractActivity c, Message msg) {
		setContext(c);
		setMessage(msg);
	}
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		SourceListMessageResp resp = (SourceListMessageResp)message;
		if(resp != null){
			this.data = resp.getSourceInfoList();
			changeEmptyStatus(data);
		}
	}
	/**
	 * Scratch fields that each getNonEmptyView call overwrites.
	 */
	private ImageView imageView;
	private SourceInfo info;
	private TextView text;
	private LinearLayout layout;
	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean isCheckedDisplay) {
		if(convertView == null){
			layout = (LinearLayout) View.inflate(getContext(), R.layout.common_info_box, null);
		}else{
			layout = (LinearLayout) convertView;
		}
		info = (SourceInfo)data.get(position);
		imageView = (ImageView)layout.findViewById(R.id.icon);
		text = (TextView)layout.findViewById(R.id.desc);
		StringBuffer sb=new StringBuffer();
		// Example: a station named A at x 3, y 7 renders as a green "A" followed by "(3,7)".
		sb.append("<font color=\"#00ff00\">" + info.getStationName() + "</font>(" 
				+ info.getCoordinateX() + "," +info.getCoordinateY() + ")");
		sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(TextUtils.itemPairRaw("兵力", info.getSoldierNum() + ""));
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("储量", info.getOutputNum() + ""));
		sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		// The line break is appended to the output value, so the owner pair starts on a third
		// line.
		sb.append(TextUtils.itemPairRaw("产量", info.getOutput() + "<br>"));
		// An empty owner name is shown as "无".
		sb.append(TextUtils.itemPairRaw("归属", info.getLiegeName().length() == 0 ? "无":info.getLiegeName()));

		text.setText(Html.fromHtml(sb.toString()));
		imageView.setBackgroundResource(getContext().getIconDrawableByCode(info.getStationFaceId().shortValue()));
		return layout;
	}

	@Override
	protected String getEmpytString() {
		return "没有资源点";
	}

}
