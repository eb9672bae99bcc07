/*
 * Shows shop items as rows with an icon, a name and a pair of current and original prices. Gold
 * prices are used unless MenuActivityShop.currStatus is 5, in which case silver prices are used.
 * Each branch compares the current price with the old one: lower or higher shows both labels with
 * the original struck through, and equal shows one plain price. reloadMessage stores the
 * response's list and updates the inherited loading and empty states.
 */
package net.garvalix.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ShoppingMallInfo;
import com.garvalix.common.vo.ShoppingMallMessageResp;

import net.garvalix.activities.MenuActivityShop;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class ShopMessageAdapter extends RemoteListAdapter {

	static ShopMessageAdapter instance;
	public static ShopMessageAdapter getInstance(){
		if(instance==null){
			instance=new ShopMessageAdapter(null, null);
		}
		return instance;
	}

	public ShopMessageAdapter(AbstractActivity c,
			ShoppingMallMessageResp data) {
		setContext(c);
		reloadMessage(data);
	}

	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		ShoppingMallMessageResp res = (ShoppingMallMessageResp)message;
		if(message != null){
			this.data = res.getShoppingMallInfoList();
			// Logs the received list size under the tag "sl".
			Log.e("sl","data size:"+data.size());
			changeEmptyStatus(data); 
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean isCheckedDisplay) {
		View item;
		if (convertView == null)
			item = View.inflate(getContext(), R.layout.common_shop_cell, null);
		else item = convertView;
		
		TextView name = (TextView)item.findViewById(R.id.shoppropdesc);
		TextView price = (TextView)item.findViewById(R.id.shopprice);
		TextView xprice = (TextView)item.findViewById(R.id.xianjia);
		ImageView icon = (ImageView)item.findViewById(R.id.shoppropicon);
		ShoppingMallInfo info = (ShoppingMallInfo)data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getProp_face().shortValue()));
		name.setText(info.getProp_name());
		// The price view is made visible first because the equal-price branch hides it, and
		// recycled cells would otherwise keep it hidden.
		price.setVisibility(View.VISIBLE);
		if(MenuActivityShop.currStatus != 5){
			// Example: a gold price of 80 against an old price of 100 shows "现价" 80 and "原价" 100,
			// with the original struck through.
			if(info.getGold_price().intValue()<info.getGold_old_price().intValue()){
				// The strike-through flag is built from the current-price view's paint flags and
				// applied to the original-price view.
				xprice.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				price.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("现价",info.getGold_price()+"")));
				xprice.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("原价",info.getGold_old_price()+"")));
			}else if(info.getGold_price().intValue()==info.getGold_old_price().intValue()){
				// When the prices are equal, the current price is hidden. The original view loses
				// its strike-through and is relabelled as the single price.
				price.setVisibility(View.INVISIBLE);
				xprice.setPaintFlags(xprice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				xprice.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("价格",info.getGold_old_price()+"")));
			}else{
				// A current price above the old one uses the same two-label layout as a discount.
				xprice.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				price.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("现价",info.getGold_price()+"")));
				xprice.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("原价",info.getGold_old_price()+"")));
			}
			// setCompoundDrawables draws a drawable only within bounds already set, so the gold
			// icon is sized to its minimum width and height first.
			Drawable drawable =getContext().getResources().getDrawable(R.drawable.common_huangjiang);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			price.setCompoundDrawables(drawable, null, null,null);
			xprice.setCompoundDrawables(drawable, null, null,null);
		}else{
			// The silver branch repeats the gold logic with the silver price fields and the silver
			// icon.
			if(info.getSilver_price().intValue()<info.getSilver_old_price().intValue()){
				xprice.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				price.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("现价",info.getSilver_price()+"")));
				xprice.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("原价",info.getSilver_old_price()+"")));
			}else if(info.getSilver_price().intValue()==info.getSilver_old_price().intValue()){
				price.setVisibility(View.INVISIBLE);
				xprice.setPaintFlags(xprice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				xprice.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("价格",info.getSilver_old_price()+"")));
			}else{
				xprice.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				price.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("现价",info.getSilver_price()+"")));
				xprice.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("原价",info.getSilver_old_price()+"")));
			}
			Drawable drawable =getContext().getResources().getDrawable(R.drawable.common_baiying);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			price.setCompoundDrawables(drawable, null, null,null);
			xprice.setCompoundDrawables(drawable, null, null,null);
		}
		
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "暂无此类商品";
	}

}
