/*
 * Shows each ManorStatusInfo in an IncreaseProductionMessageResp as a countdown row built from its
 * status item name and end time in seconds.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorStatusInfo;
import com.garvalix.common.vo.IncreaseProductionMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.view.CountDownTimeView;

public class IncreaseProductionMessageAdapter extends RemoteListAdapter{
	static IncreaseProductionMessageAdapter instance;
	public static IncreaseProductionMessageAdapter getInstance(){
		if(instance==null)
			instance = new IncreaseProductionMessageAdapter(null, null);
		return instance;
	}
	
	public IncreaseProductionMessageAdapter(AbstractActivity c, Message msg) {
		setContext(c);
		setMessage(msg);
	}

	@Override
	public void reloadMessage(Message msg) {
		changeLoadingStatus(msg);
		// msg must be null or an IncreaseProductionMessageResp; null keeps the previous data.
		IncreaseProductionMessageResp resp = (IncreaseProductionMessageResp)msg;
		if(resp!=null){
			data = resp.getManorStatusInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent, boolean forceRecreateView) {		
		ManorStatusInfo info = (ManorStatusInfo)data.get(position);
		CountDownTimeView v;
		// instanceof is false for null, so a missing or foreign recycled view gets a new
		// CountDownTimeView, while a matching one is updated in place with the same arguments.
		if(view instanceof CountDownTimeView) {
			v = (CountDownTimeView)view;
			v.updataData(info.getStatusItemName(), 0, info.getEndTimeSecond());
		} else{
			v = new CountDownTimeView(getContext(),info.getStatusItemName(),0,info.getEndTimeSecond());
			
		}	
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "没有数据！";
	}

}
