/*
 * Lists usable props from a prop use response, each cell showing name with count, description,
 * icon and price. The constructor sets the context and immediately runs reloadMessage on the given
 * response. When the old and current gold prices differ, the old price is shown struck through
 * next to the current one. When they are equal, only one price line is shown.
 */
package net.garvalix.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.PropUseListMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

/**
 *	可用道具
 */
public class UesablePropMessageAdapter  extends RemoteListAdapter{


	//////////////////////////////////////////单例设计模式///////////////////////////////
	static UesablePropMessageAdapter intance=null;
	
	public static UesablePropMessageAdapter getInstance(){
		if(intance==null)
			intance = new UesablePropMessageAdapter(null,null);
		return intance;
	}
	////////////////////////////////////////////////////////////////////////////////////
	public UesablePropMessageAdapter(AbstractActivity context ,PropUseListMessageResp useListMessageResp){
		setContext(context);
		reloadMessage(useListMessageResp);
	}
	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		PropUseListMessageResp resp = (PropUseListMessageResp)message;
		if(resp != null){
			data = resp.getPropInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean notrecreated) {
		View v ;
		if(convertView == null){
			v = View.inflate(getContext(), R.layout.useable_prop_list_cell, null);
		}else{
			v= convertView;
		}
		
		PropInfo info = (PropInfo) data.get(position);
		TextView tvname = (TextView)v.findViewById(R.id.prop_name);
		TextView tvndesc = (TextView)v.findViewById(R.id.prop_detal);
		TextView tvnprice = (TextView)v.findViewById(R.id.prop_price);
		ImageView icon  = (ImageView)v.findViewById(R.id.icon);
		TextView tvNowprice = (TextView)v.findViewById(R.id.prop_now_price);
		
		// The count is appended in brackets: a prop with 3 in stock shows name(3).
		tvname.setText(info.getPropName() + "("+info.getPropNum() +")");
		tvndesc.setText(info.getPropMemo());
		    
		  tvnprice.setText(TextUtils.setAttributeTextColor("原价", Integer.toString(info.getGold_old_price())));
	      // Adds the strike-through flag, so the original price reads as crossed out.
	      tvnprice.setPaintFlags(tvNowprice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	      tvNowprice.setText(TextUtils.setAttributeTextColor("现价", Integer.toString(info.getGoldPrice()))); 
		// Compares the two prices by intValue rather than by Integer reference. Equal prices hide
		// the struck line and relabel the current price: 50 and 50 show one price line of 50.
		if(info.getGold_old_price().intValue()==info.getGoldPrice().intValue()){
			tvnprice.setVisibility(View.GONE);
			tvNowprice.setText(TextUtils.setAttributeTextColor("价格", Integer.toString(info.getGoldPrice()))); 
		}else{
			// a recycled cell may still have the original price hidden
			tvnprice.setVisibility(View.VISIBLE);
		}
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getPropFaceId()));
		return v;
	}

	@Override
	protected String getEmpytString() {
		{
			
			return "数据为空!";
		}
	}
}
