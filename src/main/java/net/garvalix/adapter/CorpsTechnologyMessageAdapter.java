/*
 * Lists corps technologies from a CorpsTechnologyMessageResp. Each row shows an icon, the name and
 * usage remarks as HTML, and a countdown view built from the item's end time. Rows reuse
 * convertView, but each call builds a new countdown view and places it into the row's time_view
 * container.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.country.po.CorpsTechnologyInfo;
import com.garvalix.common.country.vo.CorpsTechnologyMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.view.CorpsTechnologyCountDownTimeView;

public class CorpsTechnologyMessageAdapter extends RemoteListAdapter {
	static CorpsTechnologyMessageAdapter instance ;
	/**
	 * Holds only the countdown view created by the most recent getNonEmptyView call; each row
	 * keeps its own countdown view inside its layout.
	 */
	CorpsTechnologyCountDownTimeView timeView ;
	public static CorpsTechnologyMessageAdapter getInstance(){
		if(instance==null){
			instance = new CorpsTechnologyMessageAdapter(null, null);
		}
		return instance;
	}
	
	

	/**
	 * Stores the message through setMessage rather than calling reloadMessage directly.
	 */
	public CorpsTechnologyMessageAdapter(
			AbstractActivity c, Message message) {
		this.setContext(c);
		this.setMessage(message);
	}

	@Override
	public void reloadMessage(Message msg) {
		// Loading status is updated first, even for null; data and empty status change only when a
		// response is present.
		changeLoadingStatus(msg);
		CorpsTechnologyMessageResp resp = (CorpsTechnologyMessageResp) msg;
		if (resp != null) {
			this.data = resp.getCorpsTechnologyInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		View v;
		// Reused rows are cleared: time_view is emptied before this row's countdown view is added.
		if (convertView != null) {
			v = convertView;
		} else {
			v = View.inflate(this.getContext(), R.layout.technology_item_view,null);
		}
		LinearLayout timeLayout=(LinearLayout) v.findViewById(R.id.time_view);
		timeLayout.removeAllViews();
		TextView tv = (TextView) v.findViewById(R.id.bagpropdesc);
		ImageView view1 = (ImageView) v.findViewById(R.id.bagpropicon);
		CorpsTechnologyInfo info=(CorpsTechnologyInfo) data.get(position);
		timeView=new CorpsTechnologyCountDownTimeView(getContext(), info.getEnd_time());
		Log.i("tan", "时间："+info.getEnd_time());
		timeLayout.addView(timeView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		
		view1.setBackgroundResource(getContext().getIconDrawableByCode(info.getFace_id()));
		
		// The name and the remarks are separated by an HTML line break, and both are parsed as
		// HTML.
		tv.setText(Html.fromHtml(info.getProp_name()+ "<br>" + info.getUse_remarks()));

		return v;
	}

	@Override
	protected String getEmpytString() {
		return "无列表";
	}

}
