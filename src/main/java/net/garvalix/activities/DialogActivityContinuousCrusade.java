/*
 * Sets up a timed continuous crusade in four steps. On open it asks for today's available hours
 * and shows them. The button validates bandit level, duration and growth into `num1`–`num3`, then
 * opens the general picker. The picker's result stores the chosen general ids and manor, and sends
 * a cost query. The cost reply is shown in a confirm dialog, and confirming sends the real request
 * built from the stored fields and the checkboxes. A successful start reply closes the dialog with
 * `RESULT_OK`. The `num` fields must keep their values from validation until confirmation, since
 * both later requests read them.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.vo.ContinueLoinsDayTimeMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsDayTimeMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDialogMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsDialogMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDispMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.view.DelayButton;

/**
 * 
 * 连续讨伐页面
 */
public class DialogActivityContinuousCrusade extends DialogActivityBase {
	
	
	/**
	 * These are bound to layout ids `checkBox2`–`checkBox4`, and on confirm they become indices 0,
	 * 1 and 2 in the equipment-quality list.
	 */
	CheckBox checkBox1,checkBox2,checkBox3;
	EditText editText1,editText2,editText3;
	DelayButton mAction;
	/**
	 * Validated inputs: bandit level (1–10), crusade hours (1–8) and general growth (40–99). They
	 * are set in `action` and read again by the cost query and the confirm request.
	 */
	int num1,num2,num3;
	/**
	 * General ids returned by the picker. Until a pick comes back the array is empty, so a request
	 * would carry no generals.
	 */
	private long[] ids = new long[0];
	/**
	 * Manor chosen in the picker. If the result omits it, the current `ModelManor` id is used
	 * instead.
	 */
	private int mManorId = 0;
	

	TextView timelong;
	
	@Override
	protected void addContentView() {
		checkBox1 = (CheckBox)findViewById(R.id.checkBox2);
		checkBox2 = (CheckBox)findViewById(R.id.checkBox3);
		checkBox3 = (CheckBox)findViewById(R.id.checkBox4);
		editText1 = (EditText)findViewById(R.id.editText1);
		editText2 = (EditText)findViewById(R.id.editText2);
		editText3 = (EditText)findViewById(R.id.editText3);
		mAction = (DelayButton)findViewById(R.id.occupy);
		
		timelong = (TextView) findViewById(R.id.time_long);
		
		mAction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				action();
			}
		});

	}
	private static final int GENERAL_LIST_RETURN = 10;
	private static final int NEED_GOLD = 11;

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_continuous_crusade;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(ContinueLoinsDialogMessageResp.class);
		observeMessageType(ContinueLoinsMessageResp.class);
		observeMessageType(ContinueLoinsDispMessageResp.class);
		observeMessageType(ContinueLoinsDayTimeMessageResp.class);
		
		ContinueLoinsDayTimeMessageReq req = new ContinueLoinsDayTimeMessageReq();
		sendAndWait(req);
	}
	
	/**
	 * Each check returns early with a toast, so the picker opens only when all three values are in
	 * range. Bad text parses to 0 and fails the first check.
	 */
	private void action(){
		num1 = getIntFromEdit(editText1.getText().toString());
		if(num1<1 || num1>10){
			Toast.makeText(DialogActivityContinuousCrusade.this, "山贼等级只能1～10之间的数字！", Toast.LENGTH_SHORT).show();
			return;
		}
		num2 = getIntFromEdit(editText2.getText().toString());
		if(num2<1 || num2>8){
			Toast.makeText(DialogActivityContinuousCrusade.this, "讨伐时长只能1～8之间的数字！", Toast.LENGTH_SHORT).show();
			return;
		}
		num3 = getIntFromEdit(editText3.getText().toString());
		if(num3<40 || num3>99){
			Toast.makeText(DialogActivityContinuousCrusade.this, "将领成长值只能40～99之间的数字！", Toast.LENGTH_SHORT).show();
			return;
		}
		ArgumentPickGeneral mArg = new ArgumentPickGeneral();				
		// The picker is opened with action 5 and its result arrives in `onActivityResult` under
		// `GENERAL_LIST_RETURN`.
		mArg.setAction(5);
		Intent intent = new Intent(DialogActivityContinuousCrusade.this,
				DialogActivityPickGeneral.class);
		intent.putExtra("start_arguments", mArg);
		startActivityForResult(intent, GENERAL_LIST_RETURN);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// This status is checked before `responseOK`, and the message is cast directly to
		// `ContinueLoinsMessageResp` to read the VIP level and hour limit for the alert.
		if (msg.getRespStatus() == -160) {
			ContinueLoinsMessageResp resp = (ContinueLoinsMessageResp) msg;
			alertMessage("您VIP等级为" + resp.getVipId() + "级，今日的连续讨伐时限为"
					+ resp.getLoinsTime() + "小时！");
		} else {
			if (responseOK(msg)) {
				if (msg instanceof ContinueLoinsDialogMessageResp) {
					ContinueLoinsDialogMessageResp resp = (ContinueLoinsDialogMessageResp) msg;
					// The cost comes from the server reply, while the hours come from the local
					// `num2` validated earlier.
					String message = "本次连续讨伐将花费(" + resp.getSilverNum()
							+ ")白银或（" + resp.getGoldNum()
							+ "）黄金（白银优先扣除），持续（" + num2
							+ "）小时，在此期间将领将不可用，取消连续讨伐黄金不返还。是否进行连续讨伐？";
					// Passing `NEED_GOLD` routes the user's confirmation back to `onConfirm`.
					confirmDialog(message, NEED_GOLD);
				} else if (msg instanceof ContinueLoinsMessageResp) {
					Log.i("tan","开始讨伐成功！");
					Toast.makeText(DialogActivityContinuousCrusade.this, "将领出征成功！", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK, getIntent());
					finish();
				} else if (msg instanceof ContinueLoinsDayTimeMessageResp) {
					ContinueLoinsDayTimeMessageResp resp = (ContinueLoinsDayTimeMessageResp) msg;
					timelong.setText(setAttributeTextColor("\t今日可讨伐时长", 
							resp.getTimes()+"小时"));
				}
			}
		}
	}

	@Override
	protected void onConfirm(int request) {
		switch (request) {
		case NEED_GOLD:
			// 点击确定发送确定讨伐协议
 			List<Integer> list = new ArrayList<Integer>();
			// Each checked box adds its fixed index; with none checked the list is sent empty.
			if (checkBox1.isChecked()) {
				list.add(0);
			}
			if (checkBox2.isChecked()) {
				list.add(1);
			}
			if (checkBox3.isChecked()) {
				list.add(2);
			}
			List<Integer> generalIds = new ArrayList<Integer>();
			for (int i = 0; i < ids.length; i++) {
				// The picker's long ids are narrowed to int for the request.
				generalIds.add((int) ids[i]);
			}
			ContinueLoinsMessageReq req = new ContinueLoinsMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			Log.i("tan","时长："+num2);
			req.setRandId(num1);
			req.setTimeHour(num2);
			req.setEquipCombQua(list);
			req.setReleaseRandDown(num3);
			req.setGeneralIdList(generalIds);
			req.setManorId(mManorId);
			sendAndWait(req);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case GENERAL_LIST_RETURN:// 选择将领成功，弹窗提示所需银币
				ids = data.getLongArrayExtra("list");
				mManorId = data.getIntExtra("manorId",
						ModelManor.getInstane().getId());
				// This only asks for the cost; the crusade itself starts after the user confirms
				// the returned price.
				ContinueLoinsDialogMessageReq req = new ContinueLoinsDialogMessageReq();
				req.setRandId(num1);
				req.setTimeHour(num2);
				sendAndWait(req);
				break;
			}
		}
	}
	
	/**
	 * Empty, whitespace-only, non-numeric or out of int range input yields 0, which the range
	 * checks then reject.
	 */
	private int getIntFromEdit(String str){
		int n=0;
		if(str.length()<1){
			n=0;
			return n;
		}
		str = str.trim();
		try {
			n = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			n = 0;
		}
		return n;
	}
}
