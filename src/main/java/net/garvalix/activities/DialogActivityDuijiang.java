/*
 * Shows a dialog where the player types an activation code and redeems it for a reward.
 * addContentView wires both buttons to this activity's onClick. onCreate subscribes to
 * KeyGiftReceiveMessageResp so that onRemoteMessageReceive gets the reply. The confirm button
 * sends a KeyGiftReceiveMessageReq carrying the liege id and the trimmed code, but only when the
 * code is exactly 11 characters long. A successful reply shows a toast and closes the dialog with
 * RESULT_OK; cancel closes it the same way.
 */
package net.garvalix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageReq;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageResp;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

/**
 *         用于兑奖码激活的Activity
 */
public class DialogActivityDuijiang extends DialogActivityBase{

	DelayButton mReceive;
	DelayButton mBack;
	EditText mActivationNum;

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_duijiang;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subscribes to the response class that onRemoteMessageReceive checks for.
		observeMessageType(KeyGiftReceiveMessageResp.class);
	}
	@Override
	protected void addContentView() {
		mReceive = (DelayButton) findViewById(R.id.sure);
		mBack = (DelayButton) findViewById(R.id.cancel);
		mActivationNum = (EditText) findViewById(R.id.duijiang_activation_num);
		mReceive.setOnClickListener(this);
		mBack.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			// Cancel also returns RESULT_OK with the launching intent, so the caller cannot tell a
			// cancel from a redemption by the result code alone.
			this.setResult(Activity.RESULT_OK, getIntent());
			this.finish();
			
			break;
		case R.id.sure:
			//发送远程消息，如果发送成功，提示成功。
			String num = getActivationNum();
			// Only the length is checked, after trimming: " 12345678901 " passes, and letters are
			// not rejected here.
			if(num.length()==11){
				KeyGiftReceiveMessageReq req = new KeyGiftReceiveMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setKey(num);
				sendAndWait(req);
			}else{
				Toast.makeText(this, "激活码位数错误，请重新输入！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	private String getActivationNum(){
		return mActivationNum.getText().toString().trim();
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// A failed response, or any other observed message type, leaves the dialog open without
		// feedback from this method.
		if (responseOK(msg)) {// 如果没有错误
			if (msg instanceof KeyGiftReceiveMessageResp) {// 兑奖激活码使用成功
				Toast.makeText(this, "激活码使用成功获得奖励。",
						Toast.LENGTH_SHORT).show();
				this.setResult(Activity.RESULT_OK, getIntent());
				this.finish();
				return;
			}
		} 
		
	}
	
	
}
