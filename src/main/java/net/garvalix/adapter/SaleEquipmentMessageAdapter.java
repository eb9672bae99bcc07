/*
 * Shows equipment sale listings from a SaleEquipmentMessageResp. reloadMessage takes the info list
 * and page value. getNonEmptyView fills the common_info_sale layout with icon, quality background,
 * name, level, remaining time, seller and two prices. The shared instance starts with no activity
 * or message, so setContext must come before any non-null setMessage or row drawing.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.transaction.po.SaleEquipmentInfo;
import com.garvalix.common.transaction.vo.SaleEquipmentMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class SaleEquipmentMessageAdapter extends RemoteListAdapter {

	static SaleEquipmentMessageAdapter instance;
	TextView name;
	ImageView icon;
	TextView stauts;
	TextView time;
	TextView seller;
    TextView jinjia;
	TextView yikoujia;
	
	public static SaleEquipmentMessageAdapter getInstance(){
		// Built with a null context and message, setMessage neither throws nor posts anything, and
		// the adapter stays in the loading state.
		if(instance == null) instance = new SaleEquipmentMessageAdapter(null, null);
		return instance;
	}
	
	public SaleEquipmentMessageAdapter(AbstractActivity c, Message msg){
		setContext(c);
		setMessage(msg);
	}
	
	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		SaleEquipmentMessageResp msg = (SaleEquipmentMessageResp) message;
		if(msg != null){
			data = msg.getSaleEquipmentInfoList();
			setPage(msg.getCurPageSize());
			changeEmptyStatus(data);
		}

	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean forceRecreateView) {

		View v;
		
		// A non-null convertView arrives only in non-cachable mode, because the cachable path
		// always passes null and the base already turns placeholder TextViews into null.
		if(convertView != null )
			v = convertView;
		else {

			v = View.inflate(getContext(),
					R.layout.common_info_sale, null);
		}

		// These fields are overwritten on every call and point at the views of the last row bound.
		name = (TextView) v.findViewById(R.id.name);
		stauts = (TextView) v.findViewById(R.id.propstatus);
		time = (TextView)v.findViewById(R.id.time);
		seller = (TextView)v.findViewById(R.id.seller);
		jinjia = (TextView)v.findViewById(R.id.jinjia);
		yikoujia = (TextView)v.findViewById(R.id.yikoujia);
		icon = (ImageView) v.findViewById(R.id.icon);

		final SaleEquipmentInfo msg = (SaleEquipmentInfo) data.get(position);

		icon.setImageResource(getContext().getIconDrawableByCode(msg.getEquipmentFace()));
		icon.setBackgroundResource(getRankBg(msg.getQualityRank().shortValue()));
		
		name.setText(msg.getEquipmentName());
		stauts.setText(TextUtils.setAttributeTextColor("等级", msg.getEquipRank().toString()));
		time.setText(msg.getLeftTime());
		seller.setText(msg.getLiegeName());
		jinjia.setText(msg.getCurPrice().toString());
		yikoujia.setText(msg.getPrice().toString());
		return v;
	}
	/**
	 * Quality 1, 2 and 3 map to bg_02, bg_03 and bg_04; any other value, such as 0 or 5, falls
	 * back to bg_01.
	 */
	private int getRankBg(int rank){
		return 	rank == 1 ? R.drawable.bg_02 : 
			rank == 2 ? R.drawable.bg_03 : rank == 3 ? R.drawable.bg_04 :R.drawable.bg_01;
	}

	@Override
	protected String getEmpytString() {
		return "没有装备";
	}

}
