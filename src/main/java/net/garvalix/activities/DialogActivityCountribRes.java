/*
 * Donates copper coins and food to the country. `onCreate` requests the current totals with type
 * 1. The reply fills three text panels and passes today's remaining allowance to the base class's
 * edit/seek-bar pairs. `sureEvent` reads both editors and sends a commit request with type 1, zero
 * gold and the two amounts, or refuses when both amounts are zero. A successful commit reply shows
 * a toast and closes with `RESULT_OK`.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garvalix.common.country.vo.CountryContributeCommitMessageReq;
import com.garvalix.common.country.vo.CountryContributeCommitMessageResp;
import com.garvalix.common.country.vo.CountryContributeMessageReq;
import com.garvalix.common.country.vo.CountryContributeMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogAcitvityWithEditaAndSeekBarBase;
import net.garvalix.rt.RtUserData;

/**
 * 捐献资源对话框
 */
public class DialogActivityCountribRes extends DialogAcitvityWithEditaAndSeekBarBase {

	@Override
	protected void initView() {
		// Shows zeros in every panel until the info reply arrives.
		freshMessage(0, 0, 0, 0, 0, 0);
	}

	@Override
	protected void sureEvent() {
		// An empty or non-numeric field counts as 0.
		int coinNum = getEditorNum(ed_1);
		int foodNum = getEditorNum(ed_2);
		// A donation needs at least one nonzero amount; for example coin 500 with food 0 is sent.
		if (coinNum == 0 && foodNum == 0) {
			Toast.makeText(this, "至少有一个项不为0", Toast.LENGTH_SHORT).show();
		} else {
			CountryContributeCommitMessageReq req = new CountryContributeCommitMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setType((short) 1);
			// Gold is always zero here; this dialog donates only coins and food.
			req.setGoldNum(0);
			req.setCoinNum(coinNum);
			req.setFoodNum(foodNum);
			sendAndWait(req);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof CountryContributeMessageResp) {
				CountryContributeMessageResp resp = (CountryContributeMessageResp) msg;
				freshMessage(resp.getGuokuCoin(), resp.getGuokuFood(), resp.getZijiCoin(), resp.getZijiFood(),
						resp.getDayCoin(), resp.getDayFood());
				// Hands the daily remaining coin and food amounts to the edit/seek-bar pairs.
				setEditedWithSeekBar(ed_1, bar_1, resp.getDayCoin());
				setEditedWithSeekBar(ed_2, bar_2, resp.getDayFood());
			} else if (msg instanceof CountryContributeCommitMessageResp) {
				// 捐献成功
				Toast.makeText(this, "捐献成功", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	// 更新界面信息
	private void freshMessage(int c_coin, int c_food, int haveCoin, int have_food, int left_coin, int left_food) {
		tv1.setText("【国家资源】\n铜钱" + c_coin + "\t\t\t粮食" + c_food);
		tv2.setText("【个人资源】\n铜钱" + haveCoin + "\t\t\t粮食" + have_food);
		tv3.setText("【您今日还可捐献】\n铜钱" + left_coin + "\t\t\t粮食" + left_food);
		// The base layout's fourth text line is unused in this dialog, so it is hidden.
		tv4.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitleView().setText("捐献资源");
		observeMessageType(CountryContributeMessageResp.class);
		observeMessageType(CountryContributeCommitMessageResp.class);
		CountryContributeMessageReq req = new CountryContributeMessageReq();
		req.setType((byte) 1);
		req.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(req);
	}
}
