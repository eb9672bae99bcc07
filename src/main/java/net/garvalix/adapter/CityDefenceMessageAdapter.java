/*
 * Lists the generals stationed in a city's defence, taking the list from a CityDefenceMessageResp.
 * Each general is drawn as an icon box with HTML text. The general's name, rank and general type
 * form styled title text, followed by the troop name and army count. getInstance shares one
 * instance built with a null context and a null message.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.country.po.CityDefenceInfo;
import com.garvalix.common.country.vo.CityDefenceMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class CityDefenceMessageAdapter extends RemoteListAdapter {

	/**
	 * Sixteen troop names indexed by soldierId minus one, so ids 1 to 16 map to entries 0 to 15.
	 */
	private String[] mSoilderTypeName = { "民兵", "轻步兵", "重步兵", "近卫兵",
			"轻骑兵", "重骑兵", "铁骑兵", "骁骑兵", "弓兵", "弩兵", "重弩兵", "弩骑兵", "弩车",
			"重弩车", "冲城车", "投石车" };
	
	static CityDefenceMessageAdapter singleton;
	/**
	 * Splits a five-entry colon-separated list on every call and returns the entry at type, so
	 * type must be 0 to 4.
	 */
	private String SoilderTypeName(int type){
		return "步将:骑将:弓将:器械:勇士".split(":")[type];
	}
	
	public CityDefenceMessageAdapter(AbstractActivity context, CityDefenceMessageResp message) {
		this.setContext(context);
		this.reloadMessage(message);
	}
	
	public static CityDefenceMessageAdapter getInstance(){
		if(singleton == null){
			singleton = new CityDefenceMessageAdapter( null, null);
		}
		return singleton;
	}
	

	@Override
	public void reloadMessage(Message msg) {
		this.changeLoadingStatus(msg);
		CityDefenceMessageResp resp = (CityDefenceMessageResp) msg;
		if (resp != null) {
			this.data = resp.getCityDefenceInfoList();
			changeEmptyStatus(data);
		}
	}
	
	
	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		View v;
		// A recycled row is reused unless the caller forces recreation.
		if (isForceRecreate || convertView == null) {
			v = View.inflate(this.getContext(), R.layout.common_info_box_smaller, null);
		} else {
			v = convertView;
		}
		
		TextView tv = (TextView) v.findViewById(R.id.desc);
		ImageView view1 = (ImageView) v.findViewById(R.id.icon);
		CityDefenceInfo gen = (CityDefenceInfo)data.get(position);	
		// The name, rank and type label, padded with three non-breaking spaces on each side of the
		// type, go through the activity's title styling. The troop name and army count are then
		// appended as attribute-colored text.
		tv.setText(Html.fromHtml(String.valueOf(getContext().setTitieText2StyleToString(new StringBuilder(String.valueOf(gen.getGeneralName())).append("&nbsp;&nbsp;&nbsp;").append(gen.getRank()).append("级 ").append(SoilderTypeName(gen.getSoldierType().shortValue())).append("&nbsp;&nbsp;&nbsp;").toString())) + TextUtils.setAttributeTextColorToString(mSoilderTypeName[gen.getSoldierId().intValue() - 1], "" + gen.getArmyNum())));
		//通过faceID获得对应的头像并设置之。
		view1.setBackgroundResource(getContext().getIconDrawableByCode(gen.getFaceId().shortValue()));
		return v;
	} 

	@Override
	protected String getEmpytString() {
		return "无驻防将领";
	} 

}
