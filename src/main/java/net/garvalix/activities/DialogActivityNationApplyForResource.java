/*
 * Shows a dialog that, depending on the "type" intent extra, either requests coin and food for the
 * player or donates gold. onCreate subscribes to two response types and sends a query request. The
 * query response fills the totals line and the daily limits, and binds the edit fields to the seek
 * bars. The confirm action builds a commit request from the seek-bar progress. A successful commit
 * response returns RESULT_OK and closes the dialog.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CountryContributeCommitMessageReq;
import com.garvalix.common.country.vo.CountryContributeCommitMessageResp;
import com.garvalix.common.country.vo.CountryContributeMessageReq;
import com.garvalix.common.country.vo.CountryContributeMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogAcitvityWithEditaAndSeekBarBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;

public class DialogActivityNationApplyForResource extends DialogAcitvityWithEditaAndSeekBarBase {
	int mType = 1; // 1是申请资源 2是黄金捐献

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so that mType is already set if the base setup calls
		// initView, which branches on it.
		this.mType = getIntent().getIntExtra("type", 1);
		super.onCreate(savedInstanceState);
		observeMessageType(CountryContributeMessageResp.class);
		observeMessageType(CountryContributeCommitMessageResp.class);
		CountryContributeMessageReq msg = new CountryContributeMessageReq();
		msg.setLiegeId(RtUserData.getLiegeId());
		// Mode 1 maps to wire type 0 and any other mode maps to 2, so a missing extra (default 1)
		// sends 0 and an extra of 2 sends 2.
		if (this.mType == 1) {
			msg.setType((byte) 0);
		} else {
			msg.setType((byte) 2);
		}
		sendAndWait(msg);
	}

	@Override
	protected void initView() {

		// Both lines stay blank until the query response arrives and fills them.
		tv1.setText("");
		tv3.setText("");
		tv4.setVisibility(View.GONE);
		if (this.mType == 1) {
			tv2.setText("【申请资源】\n" + "每个国民每日可以申请获得资源进行发展，会对应扣除国库的资源量。只有大将军和丞相可以在邮件内政公文和君主信息中进行批准资源的操作。");
		} else {
			// Gold mode retitles the dialog, relabels the food row and hides both confirm-info
			// blocks, leaving bar_2 as the only input used.
			getTitleView().setText("黄金捐献");
			TextView food = (TextView) findViewById(R.id.food_text);
			food.setText("黄金数量：");
			((LinearLayout) findViewById(R.id.confirm_info_one)).setVisibility(View.GONE);
			((RelativeLayout) findViewById(R.id.confirm_info_two)).setVisibility(View.GONE);
			tv2.setText("【黄金捐献】\n" + "黄金捐献可以快速增加国库资源，1黄金可以增加国库10000铜钱和30000粮食。");

		}

	}

	@Override
	protected void sureEvent() {
		// In request mode, a commit is rejected only when both bars are zero, so either coin or
		// food alone is enough. In gold mode only bar_2 is checked.
		if ((mType == 1 && bar_1.getProgress() == 0 && bar_2.getProgress() == 0) || (mType == 2 && bar_2.getProgress() == 0)) {
			Toast.makeText(this, "您输入的资源不能为零！", Toast.LENGTH_SHORT).show();
		} else {
			CountryContributeCommitMessageReq msg = new CountryContributeCommitMessageReq();
			msg.setLiegeId(RtUserData.getLiegeId());
			msg.setToLiegeId(0);
			// Request mode sends coin from bar_1 and food from bar_2 with gold 0. Gold mode reuses
			// bar_2 as the gold count, so a bar at 5 sends gold 5, coin 0 and food 0.
			if (mType == 1) {
				msg.setCoinNum(bar_1.getProgress());
				msg.setFoodNum(bar_2.getProgress());
				msg.setType((short) 0);
				msg.setGoldNum(0);
			} else {
				msg.setCoinNum(0);
				msg.setFoodNum(0);
				msg.setType((short) 2);
				msg.setGoldNum(bar_2.getProgress());
			}
			sendAndWait(msg);
		}

	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are dropped without any message to the user.
		if (responseOK(msg)) {
			if (msg instanceof CountryContributeMessageResp) {
				CountryContributeMessageResp cmsg = (CountryContributeMessageResp) msg;
				// The text contains HTML line breaks and non-breaking spaces, so it must go
				// through Html.fromHtml.
				String str1 = "［国库资源］<br>" + setAttributeTextColorToString("铜钱", "" + cmsg.getGuokuCoin()) + "&nbsp;&nbsp;&nbsp;&nbsp;"
						+ setAttributeTextColorToString("粮食", "" + cmsg.getGuokuFood());
				tv1.setText(Html.fromHtml(str1));
				if (mType == 1) {
					// Edit fields are prefilled with the remaining daily amounts before being tied
					// to their bars with those same amounts.
					ed_1.setText(Integer.toString(cmsg.getDayCoin()));
					ed_2.setText(Integer.toString(cmsg.getDayFood()));
					String str = "［您今日还可以申请资源］<br>" + setAttributeTextColorToString("铜钱", "" + cmsg.getDayCoin()) + "&nbsp;&nbsp;&nbsp;&nbsp;"
							+ setAttributeTextColorToString("粮食", "" + cmsg.getDayFood());
					tv3.setText(Html.fromHtml(str));
					setEditedWithSeekBar(ed_1, bar_1, cmsg.getDayCoin());
					setEditedWithSeekBar(ed_2, bar_2, cmsg.getDayFood());
				} else {
					// The "<br>" sits inside the value argument, so the line break falls right
					// after the daily gold figure.
					String str = setAttributeTextColorToString("当天可捐献黄金", cmsg.getDayGoldNum() + "<br>") + setAttributeTextColorToString("黄金", "" + cmsg.getGoldNum());
					tv3.setText(Html.fromHtml(str));
					ed_2.setText(Integer.toString(cmsg.getDayGoldNum()));
					setEditedWithSeekBar(ed_2, bar_2, cmsg.getDayGoldNum());
				}

			} else if (msg instanceof CountryContributeCommitMessageResp) {
				// Both modes end with RESULT_OK and the original intent; only the toast text
				// differs.
				if (this.mType == 1) {
					Toast.makeText(this, "已提交申请！！", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK, getIntent());
					finish();
				} else {
					Toast.makeText(this, "黄金捐献成功！", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK, getIntent());
					finish();
				}
			}
		}

	}
}
