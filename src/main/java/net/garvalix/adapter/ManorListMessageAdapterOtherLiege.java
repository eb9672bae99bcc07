/*
 * Lets a liege view other manors from a manor list reply. Each ManorInfo is shown as a checkable
 * item with an icon and three lines: name and hall level, then city with size mode and
 * coordinates, then garrison generals against their limit. Its reload path matches the plain manor
 * list adapter, but item ids are manor ids, so a chosen row maps back to its manor.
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

/**
 * 以君主身份查看其他封地
 *
 */
public class ManorListMessageAdapterOtherLiege extends RemoteListAdapter{
	
	public static ManorListMessageAdapterOtherLiege instance=null;
	
	public static ManorListMessageAdapterOtherLiege getInstance(){
		if(instance==null){
			instance= new ManorListMessageAdapterOtherLiege(null,null);
		}
		return instance;
	}
	public ManorListMessageAdapterOtherLiege(AbstractActivity context, Message msg) {
		super(context,msg);
	}
	/**
	 * 加载中或无数据时返回-1，否则返回封地id。
	 */
	@Override
	public long getItemId(int position){
		if(mIsLoading||data.size()==0){
			return -1;
		}
		ManorInfo info = (ManorInfo)data.get(position);
		// The id is read as an int and widened to long, so manor id 42 yields item id 42.
		long id=(long)(info.getManorId().intValue());
		return id;
	}
	@Override
	public void reloadMessage(Message message) {

		this.changeLoadingStatus(message);
		ManorListMessageResp msg  = (ManorListMessageResp)message;
		if(msg != null){
			data = msg.getManorInfoList();
			this.changeEmptyStatus(data);
		}
	}
	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		ManorCheckableItem its;
		// A recycled view is cast straight to ManorCheckableItem, so this adapter's rows must not
		// be mixed with other view types.
		if (view == null) {
			its = new ManorCheckableItem(getContext());
		}else{			
			its =(ManorCheckableItem)view;
		}
		View icon=its.findViewById(R.id.icon);
		TextView v=(TextView) its.findViewById(R.id.desc);
		ManorInfo info = (ManorInfo)data.get(position);
		StringBuffer sb=new StringBuffer();
		sb.append(TextUtils.setTitieTextStyleToString(String.valueOf(info.getManorName())+"(大厅"+ info.getRank()+"级)<br>"));
		// The city line reads name(mode x,y), where ModelCity looks up the mode text from the size
		// id; for example, coordinates 12 and 34 end the line with 12,34).
		sb.append(String.valueOf(info.getCityName())+"("+ModelCity.getCityMode(info.getSizeId().intValue())+info.getCoordinateX()+","+info.getCoordinateY()+")<br>");
		sb.append("驻防将领:"+info.getDefenceGeneralNum()+"/"+info.getDefenceGeneralLimit());
		v.setText(Html.fromHtml(sb.toString()));
		// The icon background comes from the activity's icon lookup, keyed by the face id narrowed
		// to short.
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getFaceId().shortValue()));
		return its;
	}
	@Override
	protected String getEmpytString() {
		return "无封地";
	}
	
}
