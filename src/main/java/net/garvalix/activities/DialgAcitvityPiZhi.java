/*
 * Shows a dialog for granting coin and food to the player whose liege id comes in the "playid"
 * extra. onCreate asks the server for type 4 contribute info. The response fills in the treasury
 * amounts and today's remaining allowance and passes those remaining values to the base class's
 * editor and seek-bar pairs. sureEvent sends a type 4 commit with gold fixed at 0, and a
 * successful commit shows a toast and closes the dialog.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CountryContributeCommitMessageReq;
import com.garvalix.common.country.vo.CountryContributeCommitMessageResp;
import com.garvalix.common.country.vo.CountryContributeMessageReq;
import com.garvalix.common.country.vo.CountryContributeMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogAcitvityWithEditaAndSeekBarBase;
import net.garvalix.rt.RtUserData;

public class DialgAcitvityPiZhi extends DialogAcitvityWithEditaAndSeekBarBase{
	
	/**
	 * These zeros are what initView displays until the server's CountryContributeMessageResp
	 * arrives.
	 */
	private int country_Coin = 0;
	private int country_food = 0;
	private int left_Coin = 0;
	private int left_Food = 0;
	
	private TextView countryNum;
	private TextView leftNum;
	/**
	 * Liege id of the recipient. It stays -1 only if onCreate has not read the extra yet.
	 */
	int objectPlayer = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(CountryContributeMessageResp.class);
		observeMessageType(CountryContributeCommitMessageResp.class);
		objectPlayer = getIntent().getExtras().getInt("playid");
		
		//国家信息
		CountryContributeMessageReq req = new CountryContributeMessageReq();
		req.setType( (byte) 4);
		req.setLiegeId(objectPlayer);
		sendAndWait(req);
	}
	
	private void freshMessage(int c_coin, int c_food, int left_coin, int left_food){
		countryNum.setText("铜钱"+c_coin + "\t\t\t粮食" + c_food);
		leftNum.setText("铜钱"+left_coin + "\t\t\t粮食" + left_food);
		
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if(responseOK(msg)){
			if (msg instanceof CountryContributeMessageResp) {
				CountryContributeMessageResp resp = (CountryContributeMessageResp) msg;
				freshMessage(resp.getGuokuCoin(), resp.getGuokuFood(), resp.getDayCoin(), resp.getDayFood());
				// Today's remaining coin and food are passed to the coin and food editor/seek-bar
				// pairs.
				setEditedWithSeekBar(ed_1, bar_1, resp.getDayCoin());
				setEditedWithSeekBar(ed_2, bar_2, resp.getDayFood());
			} else if (msg instanceof CountryContributeCommitMessageResp) {
				Toast.makeText(this, "批资成功", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	@Override
	protected void initView() {
		countryNum = tv2;
		leftNum = tv4;
		getTitleView().setText("批资");
		tv1.setText("【批资】\n大将军和丞相可以对本国国民进行批资的操作，批资和申请资源上限是一致的。\n\n【国库资源】");
		tv3.setText("\n【您今日还可批资】");
		
		freshMessage(country_Coin, country_food, left_Coin, left_Food);
	}

	@Override
	protected void sureEvent() {
		// An empty or non-numeric field counts as 0.
		int coinNum = getEditorNum(ed_1);
		int foodNum = getEditorNum(ed_2);
		
		// When both amounts are zero nothing is sent and the dialog stays open.
		if (coinNum==0&&foodNum==0) {
			Toast.makeText(this, "至少有一个项不为0", Toast.LENGTH_SHORT).show();
		}else {
			CountryContributeCommitMessageReq req = new CountryContributeCommitMessageReq();
			// The sender is the current user's liege, and the recipient is objectPlayer from the
			// intent.
			req.setLiegeId(RtUserData.getLiegeId());
			req.setType((short) 4);
			req.setGoldNum(0);
			req.setCoinNum(coinNum);
			req.setFoodNum(foodNum);
			req.setToLiegeId(this.objectPlayer);
			sendAndWait(req);
		}
	}

}
