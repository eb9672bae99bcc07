/*
 * A dialog activity for buying copper coins (type 0) or grain (type 1) with gold or silver.
 * onCreate reads the launch extras, fills the labels from the locally cached liege model and sends
 * a market-info request. The reply sets the daily cap uplimit into the seek bar, the editor and
 * the exchange-rate labels. A buy button computes a rounded-up price and asks for confirmation,
 * and onConfirm sends the purchase request. The fields type, buyCurrentNumber and uplimit are
 * shared by all of these callbacks, and a successful purchase reply shows a toast and closes the
 * dialog.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.BuyMarketResourceMessageReq;
import com.garvalix.common.vo.BuyMarketResourceMessageResp;
import com.garvalix.common.vo.LiegeMarketInfoMessageReq;
import com.garvalix.common.vo.LiegeMarketInfoMessageResp;

import net.garvalix.activities.base.DialogInputActivity;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelLiege;

/**
 * 类：资源购买框
 */
public class DialogAcitvityBuyResouse extends DialogInputActivity {

	
	/**
	 * Extras key that onCreate reads into type to choose between buying copper and buying grain.
	 */
	public static String KEY_CONVERT_TYPE = "key-convert-type";	
	
	/**
	 * Currency codes passed to confirmDialog as the request code, which onConfirm sends as the
	 * purchase request's type.
	 */
	public static int BUY_TYPE_GOLD     = 0;//使用黄金购买
	public static int BUY_TYPE_SILIVER  = 1;//使用白银购买	
	
	/**
	 * Amount being bought: taken from the editor on each click, then reused by onConfirm and by
	 * the success toast.
	 */
	int buyCurrentNumber;
	/**
	 * Also sent as a byte in both the market-info request and the purchase request.
	 */
	int type; //type = 0 表示购买铜钱 type = 1 表示购买粮食

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Only successful replies are handled, and only the two response classes registered in
		// onCreate are matched.
		if (responseOK(msg)) {
			if (msg instanceof BuyMarketResourceMessageResp) {
				// The toast reports buyCurrentNumber as it was at the last click, which is the
				// amount that onConfirm sent.
				if(type==0){
			    	Toast.makeText(this,"购买"+buyCurrentNumber+"铜钱成功！",Toast.LENGTH_SHORT).show();
			    }else if(type==1){
			    	Toast.makeText(this,"购买"+buyCurrentNumber+"粮食成功！",Toast.LENGTH_SHORT).show();
			    }
				finish();
			} else if (msg instanceof LiegeMarketInfoMessageResp) {
				LiegeMarketInfoMessageResp resp = (LiegeMarketInfoMessageResp)msg;
				// The server's daily cap replaces uplimit, and the seek bar maximum, progress and
				// editor all take it, so the default amount is the full cap.
				uplimit = resp.getEveDayBuyNum();
				getSeekBar().setMax(uplimit);
				getSeekBar().setProgress(uplimit);
				editor.setText(new StringBuilder(String.valueOf(uplimit)).toString());
				if (type == 0) {   //购买铜钱
					
					// The detail line shows the daily cap followed by the quantity left for today.
					String str = setAttributeTextColorToString("每日可购买铜钱",resp.getEveDayBuyNum()+"\t(今日剩余购买数量："+resp.getLeftNum()+")");
					getDetailView().setText(Html.fromHtml(str));
					TextView huanjin = (TextView) getExtraMessage().findViewById(R.id.infoText1);
					// The rate uses integer division: with uplimit 30000, 1 gold = 300 and 1
					// silver = 30, and onClick prices with these same divisors.
					huanjin.setText(Html.fromHtml(setAttributeTextColorToString("拥有黄金",resp.getGoldNum()+"(1黄金 = "+uplimit/100+"铜钱)")));
					TextView baiyin = (TextView) getExtraMessage().findViewById(R.id.infoText2);
					baiyin.setText(Html.fromHtml(setAttributeTextColorToString("拥有白银",resp.getSilverNum()+"(1白银 = "+uplimit/1000+"铜钱)")));
					
				} else if (type == 1) { // 购买粮食
					
					String str = setAttributeTextColorToString("每日可购买粮食",resp.getEveDayBuyNum()+"\t(今日剩余购买数量："+resp.getLeftNum()+")");
					getDetailView().setText(Html.fromHtml(str));
					TextView huanjin = (TextView) getExtraMessage().findViewById(R.id.infoText1);
					huanjin.setText(Html.fromHtml(setAttributeTextColorToString("拥有黄金",resp.getGoldNum()+"(1黄金 = "+uplimit/100+"粮食)")));
					TextView baiyin = (TextView) getExtraMessage().findViewById(R.id.infoText2);
					baiyin.setText(Html.fromHtml(setAttributeTextColorToString("拥有白银",resp.getSilverNum()+"(1白银 = "+uplimit/1000+"粮食)")));
					
				}
			} 

		}
	}

	/**
	 * Asks the server for this liege's market data for the current type; the reply is handled in
	 * onRemoteMessageReceive, so type must already be set before this runs.
	 */
	private void refreshGoldandSilver() {
		LiegeMarketInfoMessageReq req = new LiegeMarketInfoMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setType((byte)type);
		sendAndWait(req);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers the two response classes that onRemoteMessageReceive checks for.
		observeMessageType(BuyMarketResourceMessageResp.class);
		observeMessageType(LiegeMarketInfoMessageResp.class);
		
		// The launching intent must carry extras with faceid, desc and KEY_CONVERT_TYPE.
		Bundle b = this.getIntent().getExtras();
		int faceid = b.getInt("faceid");
		String desc = b.getString("desc");
		
		type = b.getInt(KEY_CONVERT_TYPE);	//type = 0 表示购买铜钱 type = 1 表示购买粮食		
		
		// This only fills buyCurrentNumber before the server reply arrives; onClick overwrites it
		// before any request uses it.
		buyCurrentNumber =uplimit; 
		
		refreshGoldandSilver();

		getTitleView().setText("资源购买");

		getInfoView().setText(setTitle2TextStyle(desc));
		
		ImageView iv = (ImageView) this.findViewById(R.id.icon);

		iv.setImageResource(getIconDrawableByCode(faceid));

		getEnterBtn().setText("黄金购买");
		getEnterBtn().setOnClickListener(this);

		getHidenButton().setText("白银购买");
		getHidenButton().setOnClickListener(this);
		
		// These first labels use the locally cached gold and silver amounts and the current
		// uplimit until the market-info reply rewrites them.
		if(type == 0){ //购买铜钱
			
			String str = setAttributeTextColorToString("每日可购买铜钱","");
			getDetailView().setText(Html.fromHtml(str));
			
			TextView huanjin = (TextView) getExtraMessage().findViewById(R.id.infoText1);
			huanjin.setText(Html.fromHtml(setAttributeTextColorToString("拥有黄金",ModelLiege.getInstance().getGoldNum()+"(1黄金 = "+uplimit/100+"铜钱)")));
			TextView baiyin = (TextView) getExtraMessage().findViewById(R.id.infoText2);
			baiyin.setText(Html.fromHtml(setAttributeTextColorToString("拥有白银",ModelLiege.getInstance().getSilverNum()+"(1白银 = "+uplimit/1000+"铜钱)")));
			
		}else if(type == 1){ //购买粮食
			
			String str = setAttributeTextColorToString("每日可购买粮食","君主等级*3000");
			getDetailView().setText(Html.fromHtml(str));
			
			TextView huanjin = (TextView) getExtraMessage().findViewById(R.id.infoText1);
			huanjin.setText(Html.fromHtml(setAttributeTextColorToString("拥有黄金",ModelLiege.getInstance().getGoldNum()+"(1黄金 = "+uplimit/100+"粮食)")));
			TextView baiyin = (TextView) getExtraMessage().findViewById(R.id.infoText2);
			baiyin.setText(Html.fromHtml(setAttributeTextColorToString("拥有白银",ModelLiege.getInstance().getSilverNum()+"(1白银 = "+uplimit/1000+"粮食)")));
			
		}
		
		
	}
	
	/**
	 * Makes the extra panel visible on every call, then returns it so the caller can find the info
	 * text views inside it.
	 */
	private LinearLayout getExtraMessage(){
		this.findViewById(R.id.extra_message).setVisibility(View.VISIBLE);
		
		return (LinearLayout) this.findViewById(R.id.extra_message);
	}

	@Override
	protected void onValueChanged(long value) {
		if(value < 0){
			getErrorTextView().setText("数量不能为负数");
			getEnterBtn().setEnabled(false);
			getHidenButton().setEnabled(false);
		}else if(value > uplimit){
			getErrorTextView().setText("数量超过上限");
			getEnterBtn().setEnabled(false);
			getHidenButton().setEnabled(false);
		}else{
			getErrorTextView().setText("");
			getEnterBtn().setEnabled(true);
			getHidenButton().setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		// This reads the editor text as an int (0 when empty or not a number). Zero and negative
		// amounts stop here with a toast, before any price is computed.
		buyCurrentNumber = getEditorNum();
		if (buyCurrentNumber <= 0) {
			Toast.makeText(this, "数量不能为0", Toast.LENGTH_SHORT).show();
			return;
		}
		String str = "";
		
		if (v.getId() == R.id.sure) {  //黄金
			// The gold price is rounded up: with uplimit 30000 the divisor is 300, so buying 1000
			// gives 1000/300 = 3, and the remainder 100 raises it to 4 gold.
			int prePriceGold = buyCurrentNumber/(uplimit/100);
			if (buyCurrentNumber%(uplimit/100) > 0) {
				prePriceGold++;
			}
			if (type == 0) { //购买铜钱
				str = "您确定花费<font color=\"#ffff00\">"+prePriceGold+"</font>黄金购买<font color=\"#ffff00\">"+buyCurrentNumber+"</font>铜钱？";
			} else if (type == 1) { // 购买粮食
				str = "您确定花费<font color=\"#ffff00\">"+prePriceGold+"</font>黄金购买<font color=\"#ffff00\">"+buyCurrentNumber+"</font>粮食？";
			}
			
			// The HTML text becomes the confirmation message, and the gold code travels as the
			// request code.
			confirmDialog(str,BUY_TYPE_GOLD);
		} else if(v.getId() == R.id.disband) {		//白银
			
			// The silver price is rounded up in the same way: with uplimit 30000 the divisor is
			// 30, so buying 1000 gives 33, and the remainder 10 raises it to 34 silver.
			int prePriceSoilder = buyCurrentNumber /(uplimit/1000);
			if (buyCurrentNumber%(uplimit/1000) > 0) {
				prePriceSoilder++;
			}
			
			if (type == 0) { //购买铜钱
				str = "您确定花费<font color=\"#ffff00\">"+prePriceSoilder+"</font>白银购买<font color=\"#ffff00\">"+buyCurrentNumber+"</font>铜钱？";
			} else if (type == 1) { // 购买粮食
				str = "您确定花费<font color=\"#ffff00\">"+prePriceSoilder+"</font>白银购买<font color=\"#ffff00\">"+buyCurrentNumber+"</font>粮食？";
			}
			
			confirmDialog(str,BUY_TYPE_SILIVER);
			
		}
	}

	@Override
	protected void addContentView() {

	}

	@Override
	public void onConfirm(int requestCode) {
		BuyMarketResourceMessageReq req = new BuyMarketResourceMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setType((byte) requestCode);
		req.setBuyType((byte) type);
		req.setBuyNum(buyCurrentNumber);
		
		sendAndWait(req);
		
	}

	@Override
	protected String confirmMessage(int amount) {
		return null;
	}


}
