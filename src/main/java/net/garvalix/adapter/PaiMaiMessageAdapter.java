/*
 * Lists the player's own sale listings from a MySaleMessageResp. Each ProductInfo row shows an
 * icon with a frame picked by quality rank, plus product name, status, time left, seller, current
 * price and fixed price. The constructor already runs reloadMessage, so a reply passed in is shown
 * at once.
 */
package net.garvalix.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.transaction.po.ProductInfo;
import com.garvalix.common.transaction.vo.MySaleMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class PaiMaiMessageAdapter extends RemoteListAdapter{

	static PaiMaiMessageAdapter instance;

	public static PaiMaiMessageAdapter getInstance(){
		if(instance==null){
			instance= new PaiMaiMessageAdapter(null,null);
		}
		return instance;
	}
	
	
	public PaiMaiMessageAdapter(AbstractActivity context, MySaleMessageResp msg) {

		setContext(context);
		// getInstance passes null here, which reaches reloadMessage with no reply and leaves data
		// unchanged.
		reloadMessage(msg);
	}
	@Override
	public void reloadMessage(Message msg) {
		this.changeLoadingStatus(msg);
		MySaleMessageResp message= (MySaleMessageResp) msg;
		// The cast runs before the null check, and casting null is legal in Java, so a null reply
		// just skips the update.
		if(msg!=null){
			data=message.getProductInfoList();
			Log.e("sl", "data size:" + data.size());
			this.changeEmptyStatus(data);
		}
		
	}
	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		
		// A recycled row is reused, and every field below is overwritten for the new position.
		if(view==null) {
			view=View.inflate(getContext(), R.layout.common_info_sale, null);
		}
		
		TextView name = (TextView) view.findViewById(R.id.name);
		TextView stauts = (TextView) view.findViewById(R.id.propstatus);
		
		TextView time = (TextView) view.findViewById(R.id.time);
		TextView seller = (TextView) view.findViewById(R.id.seller);
		TextView jinjia = (TextView) view.findViewById(R.id.jinjia);
		TextView yikoujia = (TextView) view.findViewById(R.id.yikoujia);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);

		ProductInfo info = (ProductInfo)data.get(position);
		icon.setImageResource(getContext().getIconDrawableByCode(info.getFaceId().shortValue()));
		
		short shortValue = info.getQualityRankId();
		// The quality rank id indexes this table directly, so ids 0 to 3 pick bg_01 to bg_04; rank
		// 2, for example, gives bg_03.
		int[] qualityRadius={
				R.drawable.bg_01,
				R.drawable.bg_02,
				R.drawable.bg_03,
				R.drawable.bg_04};
		icon.setBackgroundResource(qualityRadius[shortValue]);
		
		
		name.setText(info.getProductName());
		stauts.setText(info.getShowStatus());
		time.setText(info.getLeftTime());
		seller.setText(info.getSellerName());
		// The current price goes to jinjia and the fixed price to yikoujia, each rendered via
		// toString.
		jinjia.setText(info.getCurPrice().toString());
		yikoujia.setText(info.getPrice().toString());
		return view;
	}
	@Override
	protected String getEmpytString() {
		return "无";
	}
	
}
