/*
 * Shows a dialog for converting food into copper or copper into food, using the shared
 * numeric-input dialog. Unlike the other input dialogs, it calls super.onCreate first and only
 * then reads the extras and fills the views. type is 0 for food to money and 1 for money to food,
 * and it indexes both tradeType and the fixed rate text. onValueChanged enables confirm only for
 * amounts from 1 to uplimit, and confirmMessage shows the amount times price, truncated to int.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.widget.ImageView;

import net.garvalix.activities.base.DialogInputActivity;
import net.garvalix.dangle.R;

public class DialogActivityEditTrade extends DialogInputActivity{

	public static final String KEY_CONVERT_TYPE = "key-convert-type";
	public static final int TYPE_FOOD_TO_MONEY = 0;
	public static final int TYPE_MONEY_TO_FOOD = 1;
	String desc;
	float price;
	int type;
	int faceid;
	private String[] tradeType = {"粮食","铜币"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		desc = b.getString("desc");
		price = b.getFloat("price");
		type = b.getInt(KEY_CONVERT_TYPE);
		faceid = b.getInt("faceid");
		getTitleView().setText("资源转换");
		// Indexed by type, so type must be 0 or 1.
		String [] convDesc = {"10粮食=3铜币","10铜币=25粮食"};
		getInfoView().setText(setTitle2TextStyle(desc));
		ImageView iv = (ImageView)findViewById(R.id.icon);
		iv.setImageResource(getIconDrawableByCode(faceid));
		getDetailView().setText(setTitieTextStyle(convDesc[type]));
		getEnterBtn().setText("转换");
	}
	/**
	 * 当数量值改变时
	 * @param value 当前数量
	 */
	@Override
	protected void onValueChanged(long value) {
		if(value<0){
			getErrorTextView().setText(tradeType[type]+"不能为负数");
			getEnterBtn().setEnabled(false);
		}else if(value==0){
			getErrorTextView().setText(tradeType[type]+"不能为零");
			getEnterBtn().setEnabled(false);
		}else if(value>uplimit){
			getErrorTextView().setText(tradeType[type]+"不足");
			getEnterBtn().setEnabled(false);
		}else{
			getErrorTextView().setText("");
			getEnterBtn().setEnabled(true);
		}
	}

	@Override
	protected String confirmMessage(int amount) {
		String to;
		if(type==1)to = "粮食";
		else to = "铜钱";
		// Example: amount 10 at price 2.5 gives (int)25.0 = 25, matching the "10铜币=25粮食" rate
		// shown for type 1.
		return "您确定要用<font color=\"#ffff00\">"+amount+"</font>"+(type==1?"铜钱":"粮食")+"换取<font color=\"#ffff00\">"+(int)((float)amount*price)+"</font>"+to+"？";
	}
	
	
	@Override
	protected void addContentView() {
		
	}	
}
