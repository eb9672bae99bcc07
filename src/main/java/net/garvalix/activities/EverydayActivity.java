/*
 * Shows a daily sign-in screen: on creation it asks the server for the user's sign-in state and
 * the day's notice, then fills three reward slots from the returned prop list, starting at the
 * current streak day and wrapping after day 15. Server replies arrive in onRemoteMessageReceive,
 * which stores continuedays and todaystatus. The sign-in button and the slot clicks read those
 * fields to build their requests. Tapping a slot opens a dialog describing that prop, and a
 * successful sign-in sets RESULT_OK and closes the screen.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.login.po.ProInfo;
import com.garvalix.common.login.vo.EveryDaySignInMessageReq;
import com.garvalix.common.login.vo.EveryDaySignInMessageResp;
import com.garvalix.common.login.vo.EveryDaySignMessageReq;
import com.garvalix.common.login.vo.EveryDaySignMessageResp;
import com.garvalix.common.login.vo.EveryDaySignProMessageReq;
import com.garvalix.common.login.vo.EveryDaySignProMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.LogDayNoticeMessageReq;
import com.garvalix.common.vo.LogDayNoticeMessageResp;

import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

/**
 * 每日签到activity
 */
public class EverydayActivity extends AbstractActivity {

	/**
	 * The three arrays are parallel: reward slot i uses propImageId[i] for its icon, pronnumID[i]
	 * for its count and pronnumdetail[i] for its day label.
	 */
	static int[] propImageId = { R.id.day1, R.id.day2, R.id.day3 };

	static int[] pronnumID = { R.id.day1num, R.id.day2num, R.id.day3num };

	// 道具对应的签到天数文字
	static int[] pronnumdetail = { R.id.daysdetails_1, R.id.daysdetails_2,
			R.id.daysdetails_3 };

	// 点击道具之后的描述
	Dialog dialogPropMessage;

	// 签到情况标志 -1未判断 0未签到 1已签到
	byte todaystatus = -1;

	// 签到天数
	byte continuedays = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.everydayenter);
		// 观察道具详情的响应
		this.observeMessageType(EveryDaySignProMessageResp.class);
		// 观察签到情况的响应
		this.observeMessageType(EveryDaySignMessageResp.class);
		// 观察签到的反馈
		this.observeMessageType(EveryDaySignInMessageResp.class);
		// 观察每日公告的响应
		this.observeMessageType(LogDayNoticeMessageResp.class);

		// 获得当前签到情况
		EveryDaySignMessageReq req = new EveryDaySignMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		// Until this request's reply is handled, continuedays and todaystatus keep their -1
		// defaults, and the click handlers would pass those values on as they are.
		this.sendAndWait(req);

		// 获得本日公告消息
		LogDayNoticeMessageReq q = new LogDayNoticeMessageReq();
		send(q);
		setThisButton();
		adjustMainFrameSize();
	}

	@Override
	protected void destoryViews() {
		// The dialog exists only after a prop slot was tapped, so it may still be null here.
		if (this.dialogPropMessage != null) {
			this.dialogPropMessage.dismiss();
		}
		unbindReferences(this, R.id.rootView);		
	}
	
	
	@Override
	public void onClick(View v) {
		// 点击图片获取物品
		for (byte i = 0; i < propImageId.length; i++) {
			if (v.getId() == propImageId[i]) {
				EveryDaySignProMessageReq req = new EveryDaySignProMessageReq();
				// Slot i stands for day continuedays + i, wrapped past 15 as in the reply handler;
				// for example, continuedays 14 and i 2 give 16, sent as day 1.
				int days = continuedays + i; 
				if(days>15){
					days = days-15;
				}
				req.setDays((byte)days);
				sendAndWait(req);

				return;
			}
		}
	}

	/**
	 * 设置关闭签到界面按钮
	 */
	private void setThisButton() {
		// 关闭当前界面
		DelayButton close = (DelayButton) this.findViewById(R.id.closethis);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				EverydayActivity.this.finish();
			}
		});
		// 签到
		DelayButton btnReward = (DelayButton) this.findViewById(R.id.qiandao);
		btnReward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 判断签到的状态
				if (EverydayActivity.this.todaystatus == 1) {
					// Whether today is already signed is decided locally from todaystatus, so no
					// request is sent in that case.
					Toast.makeText(EverydayActivity.this, "今日已签到", Toast.LENGTH_SHORT)
							.show();
				} else {
					EveryDaySignInMessageReq req = new EveryDaySignInMessageReq();
					req.setLiegeId(RtUserData.getLiegeId());
					// The current streak count is sent as the day being claimed.
					req.setDays(EverydayActivity.this.continuedays);
					EverydayActivity.this.sendAndWait(req);
				}
			}
		});
	}

	/**
	 * 对话框显示签到信息
	 * 
	 * @param resp
	 */
	private void propMessgeDialog(EveryDaySignProMessageResp resp) {
		// A new Dialog is built on every tap; the field holds only the latest one, which
		// destoryViews dismisses.
		this.dialogPropMessage = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.dialogPropMessage
				.setContentView(R.layout.dilalog_everydayrewardmsg);
		TextView tv2 = (TextView) this.dialogPropMessage
				.findViewById(R.id.daypropname);
		tv2.setText(resp.getSignProDetailInfo().getProp_name() + "  数量："
				+ resp.getSignProDetailInfo().getProp_num());
		TextView tv3 = (TextView) this.dialogPropMessage
				.findViewById(R.id.daypropdesc);
		tv3.setText(resp.getSignProDetailInfo().getProp_memo());
		ImageView face = (ImageView) this.dialogPropMessage
				.findViewById(R.id.propimageid);
		face.setImageDrawable(getResources().getDrawable(getIconDrawableByCode(resp.getSignProDetailInfo().getProp_face().shortValue())));

		DelayButton btn = (DelayButton) this.dialogPropMessage
				.findViewById(R.id.cancel);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				EverydayActivity.this.dialogPropMessage.dismiss();
			}
		});

		this.dialogPropMessage.show();
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are dropped without any feedback.
		if (this.responseOK(msg)) {
			if (msg instanceof LogDayNoticeMessageResp) {
				LogDayNoticeMessageResp sp = (LogDayNoticeMessageResp) msg;
				TextView tv = (TextView) this.findViewById(R.id.everycontext);
				// The notice content is rendered as HTML markup, not plain text.
				tv.setText(Html.fromHtml(sp.getContent()));
			} else if (msg instanceof EveryDaySignInMessageResp) {
				// 签到
				Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
			} else if (msg instanceof EveryDaySignProMessageResp) {
				// 显示某一物品介绍对话框
				EveryDaySignProMessageResp resp = (EveryDaySignProMessageResp) msg;
				propMessgeDialog(resp);
			} else if (msg instanceof EveryDaySignMessageResp) {
				// 得到签到的情况
				EveryDaySignMessageResp resp = (EveryDaySignMessageResp) msg;
				List<ProInfo> propList = resp.getProlistInfos();
				Log.e("SL", "proplist size:" + propList.size());
				// 根据签到的天数显示道具
				this.continuedays = resp.getEveryDaySignInfo().getDays();
				this.todaystatus = resp.getEveryDaySignInfo().getSignStatus();

				short faceIdTemp = -1;
				// The loop wraps this working copy only, so continuedays stays unwrapped and
				// onClick applies its own wrap.
				int continuedaysTemp = continuedays;
				for (byte i = 0; i < 3; i++) {
					// 超过15天后从第1天重新开始
					if(continuedaysTemp>15){
						continuedaysTemp = 1;
					}
					// The list is indexed by day minus one, so the days used here run from 1 to
					// 15; with continuedays 15 the slots show days 15, 1 and 2.
					ProInfo info = propList.get(continuedaysTemp-1);
					// 记录第一个道具的图标
					if(i == 0){
						// The first slot's icon is kept so it can be drawn as the foreground over
						// the animated circle below.
						faceIdTemp = info.getProp_face();
						
					}
					ImageView iv = (ImageView) this
							.findViewById(propImageId[i]);
					iv.setBackgroundResource(getIconDrawableByCode(info.getProp_face().shortValue()));
					iv.setOnClickListener(this);
					// 设置个数以及天数
					TextView tv = (TextView) this
							.findViewById(pronnumID[i]);
					
					String num = String.valueOf(info.getProp_num());
					
			
					tv.setText(num);

					TextView detailtex = (TextView) this
							.findViewById(pronnumdetail[i]);
					detailtex.setText("第"+(continuedaysTemp)+"天");
					continuedaysTemp++;
				}

				Log.e("SL", "CONTINUEDAYS"+continuedays);
				// 根究签到的状态确定控件的显示信息,显示播放动画
				ImageView view = (ImageView) this.findViewById(propImageId[0]);
				ImageView iv = (ImageView) this.findViewById(propImageId[0]);
				// If today is unsigned, slot 0 gets an animated circle background with its prop
				// icon on top. The cast needs everyday_circle to be an AnimationDrawable. If today
				// is signed, the claimed marker is drawn over the slot's icon background.
				if (todaystatus == 0) {
					iv.setBackgroundResource(R.drawable.everyday_circle);
					iv.setImageDrawable(getResources().getDrawable(getIconDrawableByCode(faceIdTemp)));
					AnimationDrawable ad = (AnimationDrawable) iv
							.getBackground();
					// A running animation is stopped, and an idle one is stopped and started so it
					// plays from its first frame.
					if (ad.isRunning()) {
						ad.stop();
					} else {
						ad.stop();
						ad.start();
					}
				}else if(todaystatus ==1){
					iv.setImageDrawable(getResources().getDrawable(R.drawable.hasreward));
				}
			}
		}
	}
}
