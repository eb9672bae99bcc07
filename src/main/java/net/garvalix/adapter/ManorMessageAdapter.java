/*
 * Turns a single manor detail reply into a fixed list of nine labelled lines: city, buildings,
 * generals, soldiers, garrison, hourly coin and food output, and the build and recruit queues.
 * reloadMessage formats each line through TextUtils into an HTML string and stores the strings as
 * the inherited data list. getNonEmptyView then renders one string per row from a shared text
 * layout.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.ManorMessageResp;

import java.util.ArrayList;
import java.util.Arrays;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class ManorMessageAdapter extends IntouchableRemoteListAdapter {
	static ManorMessageAdapter singleton;
	
	public static ManorMessageAdapter getInstance(){
		if(singleton==null){
			singleton= new ManorMessageAdapter(null,null);
		}
		return singleton;
	}
	
	/**
	 * Context and reply are handed over through inherited setters, and getInstance passes null for
	 * both.
	 */
	public ManorMessageAdapter(AbstractActivity context, ManorMessageResp msg) {
		this.setContext(context);
		this.setMessage(msg);
	}

	@Override
	public void reloadMessage(Message message) {
		this.changeLoadingStatus(message);
		ManorMessageResp resp = (ManorMessageResp)message;
		if(resp != null){
			// Counts are shown as current/limit pairs, so 3 buildings of 10 give 3/10, and the
			// output lines append /小时 to the rate.
			String[] data2 = new String[]{
					TextUtils.setAttributeTextColorToString("所在城池", null2Str(resp.getCityName())),
					TextUtils.setAttributeTextColorToString("建筑",resp.getBuildingNum()+"/"+resp.getBuildindLimit()),
					TextUtils.setAttributeTextColorToString("将领",resp.getGeneralNum()+"/"+resp.getGeneralLimit()),
					TextUtils.setAttributeTextColorToString("士兵",resp.getSoldierNum().toString()),
					TextUtils.setAttributeTextColorToString("驻防",resp.getDefenceGeneralNum() +"/" +resp.getDefenceGeneralLimit()),
					TextUtils.setAttributeTextColorToString("产钱",resp.getCoinOutput()+"/小时"),
					TextUtils.setAttributeTextColorToString("产粮",resp.getFoodOutput()+"/小时"),
					TextUtils.setAttributeTextColorToString("建筑队列",resp.getBuildNum()+"/"+resp.getBuildLimit()),
					TextUtils.setAttributeTextColorToString("征兵队列",resp.getSoldierQueue()+"/"+resp.getSoldierQueueLimit())
			};
			
			ArrayList<String> arrayList = new ArrayList<String>();
			// Arrays.asList returns a fixed-size list, so its items are copied into an ArrayList
			// before being stored as data.
			arrayList.addAll(Arrays.asList(data2));
			data = arrayList;
			this.changeEmptyStatus(data);
		}	
	}
	/**
	 * Only the city name is guarded against null, so a missing name shows as an empty value
	 * instead of the text null.
	 */
	private String null2Str(String msg){
		return msg == null ?"":msg;
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		// A recycled row is reused, and only the text of its info_item_text field is replaced.
		if (view == null) {
			view=View.inflate(getContext(), R.layout.common_text_item, null);
		}
		TextView tv=(TextView)view.findViewById(R.id.info_item_text);
		tv.setText(Html.fromHtml((String)data.get(position)));
		return view;
	}

	@Override
	protected String getEmpytString() {
		return "无封地信息";
	}
	
}
