package net.garvalix.adapter;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.country.po.LiegeStationResourcesInfo;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * Lists the lord's resource stations with their level, type, coordinates and output.
 */
public class LiegeStationResourcesMessageAdapter extends RemoteListAdapter {

	static LiegeStationResourcesMessageAdapter instance;
	/**
	 * These fields are overwritten on every row and only hold the most recent row's views.
	 */
	TextView text1;
	TextView text2;
	public static LiegeStationResourcesMessageAdapter getInstance(){
		if(null == instance){
			instance = new LiegeStationResourcesMessageAdapter(null,null);
		}
		return instance;
	}
	
	public LiegeStationResourcesMessageAdapter(AbstractActivity context, Message message) {
		super();
		setContext(context);
		setMessage(message);
	}
	
	
	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		LiegeStationResourcesMessageResp m = (LiegeStationResourcesMessageResp) message;
		if(m != null){
			data = m.getLiegeStationResourcesInfoList();
			// Calls data.size() with no null check, so a response with a null list throws here.
			Log.i("tan","数据的大小："+data.size());
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		LinearLayout view=null;
		if(convertView==null){
			view=(LinearLayout)View.inflate(getContext(), R.layout.common_two_text_and_arrow, null);
		}
		else {
			view=(LinearLayout)convertView;
		}
        text1 = (TextView) view.findViewById(R.id.info_item_text);
        text2 = (TextView) view.findViewById(R.id.info_item_text1);  
        LiegeStationResourcesInfo s=(LiegeStationResourcesInfo) data.get(position);	
        
        // Rows are numbered from 1; the level and type are styled and the coordinates follow as
        // "(x,y)".
        text1.setText(Html.fromHtml(position+1+"."+AbstractActivity.setTitieText2StyleToString(s.getStation_rank()+"级"+getStationType(s.getStation_type()))+"(" +s.getX_coordinate()+","+s.getY_coordinate()+")"));
        // Output is shown per hour.
        text2.setText(getContext().setAttributeTextColor("产量", s.getOutput()+"/小时"));
		return view;
	}
	
	
	/**
	 * Types 1 to 6 map to names; any other code gives an empty string.
	 */
	private String getStationType(int i){
		String s="";
		switch (i) {
		case 1:
			s="农场";
			break;
		case 2:
			s="铜矿";
			break;
		case 3:
			s="白水晶矿";
			break;
		case 4:
			s="蓝水晶矿";
			break;
		case 5:
			s="绿水晶矿";
			break;
		case 6:
			s="黄水晶矿";
			break;
		default:
			break;
		}
		return s;
	}

	@Override
	protected String getEmpytString() {
		return "该君主还没拥有资源点";
	}

}
