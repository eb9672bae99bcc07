/*
 * Lets the player start a timed practice for a general, paid in coin or gold, or cancel a practice
 * that is already running. onCreate converts the remaining seconds to milliseconds and chooses the
 * mode: MODE_UNDO while time remains, otherwise MODE_DO. In MODE_DO, plus and minus change the
 * hour count in the input, and the main button opens a dialog to pick coin or gold. In MODE_UNDO,
 * the same button asks to cancel, and onTick counts down the shown time. onConfirm turns the three
 * action codes into requests. Successful start or cancel responses set RESULT_OK and finish, while
 * a general list response only rebuilds the views.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.GeneralPractiseCancelMessageReq;
import com.garvalix.common.vo.GeneralPractiseCancelMessageResp;
import com.garvalix.common.vo.GeneralPractiseMessageReq;
import com.garvalix.common.vo.GeneralPractiseMessageResp;

import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.view.DelayButton;

public class DialogActivityGeneralXiulian extends DialogActivityBase{
	/**
	 * Request codes passed to onConfirm from the coin, gold and cancel confirmations.
	 */
	public static final int ACTION_GOLD = 56;
	public static final int ACTION_COIN = 57;
	public static final int ACTION_CANCEL = 59;
	
	public static final int MODE_DO = 1;//修炼
	public static final int MODE_UNDO = 2;//修炼中
	public static boolean enable_ticker = true;
	public TextView tv;
	
	/**
	 * Milliseconds of practice left, decreased by onTick.
	 */
	private long leftTime;
		
	ArgumentGeneral mArg;
	private Dialog mComfirmPractise;
	private int mode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mArg = getIntent().getParcelableExtra("start_arguments");
		// Example: 90 seconds left becomes 90000 ms, which selects MODE_UNDO. Zero or negative
		// selects MODE_DO.
		leftTime = mArg.getLeftTime() * 1000L;
		if(leftTime > 0)
			mode = MODE_UNDO;
		else
			mode = MODE_DO;
		super.onCreate(savedInstanceState);
		observeMessageType(GeneralPractiseMessageResp.class);
		observeMessageType(GeneralMessageResp.class);
		observeMessageType(GeneralPractiseCancelMessageResp.class);
	}
	
	@Override
	protected void addContentView() {
		setupViews();
	}
	
	@Override
	protected int overrideContentView() {
		return R.layout.activity_wujiang_xiulian;
	}
	
	@Override
	protected void onTick() {
			// tv is only set by setupViews in MODE_UNDO, so nothing is counted down in MODE_DO.
			// Setting the status to free when time runs out stops the finished branch from running
			// again.
			if (tv != null && mArg.getStatus()!=ModelGeneral.STATUS_FREE) {
				if(leftTime > 0) {
					// Each call shows the time and then subtracts 1000 ms. With 2000 left, two
					// ticks show 2 and 1 seconds, and the third shows the finished text, switches
					// to MODE_DO, requests the general list and rebuilds the views.
					tv.setText("剩余时间: "+secToString((int) leftTime/1000));
					leftTime -= 1000;
				}
				else {
					tv.setText("修炼结束");
					mArg.setStatus(ModelGeneral.STATUS_FREE);
					mode = MODE_DO;
					loadGeneralInfo();
					setupViews();
				}
			}
	}
	
	/**
	 * The GeneralMessageResp that answers this request leads onRemoteMessageReceive to call
	 * setupViews again.
	 */
	void loadGeneralInfo() {
		GeneralMessageReq reqGeneral = new GeneralMessageReq();
		reqGeneral.setManorId(RtUserData.getManorId());
		sendAndWait(reqGeneral);
	}
	
	private void setupViews() {
		getGeneralIcon().setBackgroundResource(getIconDrawableByCode(mArg.getFaceId()));
		getGeneralInfo().setText(Html.fromHtml(mArg.getGeneralInfoText()));
		getPractiseInfo().setText(Html.fromHtml(mArg.getXiulianText()));
		// MODE_DO shows the hour input block and hides the countdown text. The other mode reverses
		// this, relabels the main button and replaces the practice info with fixed rules text.
		if(mode == MODE_DO) {
			getPlusBtn().setOnClickListener(this);
			getMinusBtn().setOnClickListener(this);
			getLeftBtn().setOnClickListener(this);
			
			getTimeText().setVisibility(View.GONE);
			getTimeBlock().setVisibility(View.VISIBLE);
			getLeftBtn().setVisibility(View.VISIBLE);
		} else {
			getLeftBtn().setText("取消修练");
			getLeftBtn().setOnClickListener(this);
			
			getTimeBlock().setVisibility(View.GONE);
			
			getTimeText().setVisibility(View.VISIBLE);
			// Keeps the countdown view so that onTick can write to it.
			tv = getTimeText();
			tv.setTextColor(Color.WHITE);
			StringBuffer source = new StringBuffer();
			source.append("规则说明：<br>");
			source.append("&nbsp;1.武将等级的提高，修炼的花费和效果会对应变化。<br>");
			source.append("&nbsp;2.武将可以花费铜钱和黄金进行修炼，修炼时武将无法操作。<br>");
			source.append("&nbsp;3.取消对武将的修炼，将不会返还任何资源。<br>");
			getPractiseInfo().setText(Html.fromHtml(source.toString()));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cached practice dialog is dismissed when the activity goes away.
		if(mComfirmPractise != null) {
			mComfirmPractise.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.minus:
			// The lowest value written is 1: 0, 1 or unparsable input all write 1, and 5 writes 4.
			int value = getEditorValue();
			if(value <= 1) value = 2;
			getEditor().setText(""+(value-1));
			break;
		case R.id.plus:
			// Negative or unparsable input writes 1. Otherwise the value goes up by one.
			value = getEditorValue();
			if(value < 1) value = 0;
			getEditor().setText(""+(value+1));
			break;
		case R.id.xiulian:
			// One button id serves both modes, so the mode decides between starting and
			// cancelling.
			if(mode == MODE_DO)
				comfirmPractise();
			else
				confirmCancelPractise();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onConfirm(int request) {
		// Coin sends practise type 0 and gold sends type 1. The hours are read from the input when
		// the user confirms, not when the dialog was opened.
		if(request == ACTION_COIN) {
			GeneralPractiseMessageReq req = new GeneralPractiseMessageReq();
			req.setGeneralId(mArg.getGeneralId());
			req.setLiegeId(RtUserData.getLiegeId());
			req.setPractiseType((short)0);
			req.setHours(getEditorValue());
			sendAndWait(req);
		} else if(request == ACTION_GOLD) {
			GeneralPractiseMessageReq req = new GeneralPractiseMessageReq();
			req.setGeneralId(mArg.getGeneralId());
			req.setLiegeId(RtUserData.getLiegeId());
			req.setPractiseType((short)1);
			req.setHours(getEditorValue());
			sendAndWait(req);
		} else if(request == ACTION_CANCEL) {
			GeneralPractiseCancelMessageReq cancelPractise = new GeneralPractiseCancelMessageReq();
			cancelPractise.setGeneralId(mArg.getGeneralId());
			sendAndWait(cancelPractise);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if(responseOK(msg)) {
			if(msg instanceof GeneralPractiseMessageResp) {
				Toast.makeText(this, "开始修炼", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
			} else if(msg instanceof GeneralMessageResp) {
				setupViews();
			} else if(msg instanceof GeneralPractiseCancelMessageResp) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}
	
	public void confirmCancelPractise() {
		String message = "您确定要取消【"+mArg.getGeneralName()+"】的修炼吗？<br>注:取消修炼将只能获得之前修炼的经验，不返回修炼的资源。";
		confirmDialog(message, ACTION_CANCEL);
	}
	
	public void comfirmPractise() {
		// The dialog and its cancel listener are created once and reused. The coin and gold
		// listeners and the text are set again on every call.
		if(mComfirmPractise == null) {
			mComfirmPractise = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			mComfirmPractise.setContentView(R.layout.activity_general_xiulian_confirm_dialog);
			
			DelayButton cancel = (DelayButton)mComfirmPractise.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mComfirmPractise.dismiss();
				}
			});
		}
		
		DelayButton coin = (DelayButton)mComfirmPractise.findViewById(R.id.coin);
		coin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm(ACTION_COIN);
				mComfirmPractise.dismiss();
			}
		});
		
		DelayButton gold = (DelayButton)mComfirmPractise.findViewById(R.id.gold);
		gold.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm(ACTION_GOLD);
				mComfirmPractise.dismiss();
			}
		});
		
		TextView tv = (TextView)mComfirmPractise.findViewById(R.id.text);
		// Costs and experience are the hour count times each per-hour figure. For example, 3 hours
		// at 100 coin per hour shows 300 coin.
		tv.setText(Html.fromHtml(
				"确定要让"+ coloredText(mArg.getGeneralName()) +"修炼"+
				coloredText(""+getEditorValue())+"小时吗？" +
				"<br>修炼将消耗"+
				coloredText(""+(getEditorValue()*mArg.getPractiseNeedCoin()))+"铜钱或者"+
				coloredText(""+(getEditorValue()*mArg.getPractiseNeedGold()))+"黄金，提升"+
				coloredText(""+(getEditorValue()*mArg.getPractiseExperience()))+"经验。"
			)
		);
		mComfirmPractise.show();
	}
	
	private View getGeneralIcon() {
		return findViewById(R.id.icon);
	}
	
	private LinearLayout getTimeBlock() {
		return (LinearLayout)findViewById(R.id.timeBlock);
	}
	
	private TextView getTimeText() {
		return (TextView)findViewById(R.id.timeText);
	}
	
	private String coloredText(String text) {
		// Wraps text in a yellow font tag, which Html.fromHtml renders as colour.
		return String.format("<font color=\"#ffff00\">%s</font>", text);
	}
	
	public TextView getGeneralInfo() {
		return (TextView)findViewById(R.id.desc);
	}
	
	public TextView getPractiseInfo() {
		return (TextView)findViewById(R.id.info);
	}
	
	public DelayButton getLeftBtn() {
		return (DelayButton)findViewById(R.id.xiulian);
	}
	
	public Button getMinusBtn() {
		return (Button)findViewById(R.id.minus);
	}
	
	public Button getPlusBtn() {
		return (Button)findViewById(R.id.plus);
	}
	
	public EditText getEditor() {
		return (EditText)findViewById(R.id.input);
	}
	
	/**
	 * Any parse failure, such as empty, non-numeric or out-of-range text, yields 0.
	 */
	public int getEditorValue() {
		EditText editor = getEditor();
		String valueString = editor.getText().toString();
		int value = 0;
		try {
			value = Integer.parseInt(valueString);
		} catch(Exception ex) {
		}
		return value;
	}
}
