/*
 * Lets the player split a general's assignable points among power, intellect and capacity, then
 * sends that split to the server. The ArgumentGeneral read in onCreate supplies the base stats and
 * the point pool. reset copies the pool into remain and zeroes the three allocations; each button
 * in onClick then moves points between remain and one allocation, and updatePoints redraws the
 * counters. Confirming sends a GeneralAssignMessageReq; a successful response requests fresh data
 * and closes the screen. The shuffle button opens a prop-use screen, and a non-cancelled result
 * reloads the general's attributes, whose response refills the pool through reset.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.GeneralAssignMessageReq;
import com.garvalix.common.vo.GeneralAssignMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageReq;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralMessageReq;

import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

public class DialogActivityGeneralResignAttribute extends DialogActivityBase {
	
	public static final int ACTION_CONFIRM_REASSIGN = 347;
	public static final int ACTION_PROPS_REVERT = 349;

	/**
	 * remain + power + intellect + capacity always equals the assignable mark last loaded into
	 * mArg, because every onClick branch only moves points between these four fields.
	 */
	int remain;
	int power;
	int intellect;
	int capacity;
	ArgumentGeneral mArg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// mArg is assigned before super.onCreate because addContentView, every click handler and
		// every response handler read it.
		mArg = getIntent().getParcelableExtra("start_arguments");
		super.onCreate(savedInstanceState);
		// These are the two response types that onRemoteMessageReceive reacts to.
		observeMessageType(GeneralAssignMessageResp.class);
		observeMessageType(GeneralAttributeMessageResp.class);
	}
	
	/**
	 * Asks the prop-use screen to act on this general, passing type 24, module type 5 and the
	 * general id; the outcome comes back through onActivityResult under ACTION_PROPS_REVERT.
	 */
	private void useProps() {
		ArgumentUseableProp arg = new ArgumentUseableProp();
		arg.setType(24);
		arg.setDesc("武将洗点");
		arg.setObjectId(mArg.getGeneralId());
		arg.setModuleType(5);
		
		Intent i = new Intent(this, DialogAcitivityPropUse.class);
		i.putExtra("start_arguments", arg);
		startActivityForResult(i, ACTION_PROPS_REVERT);
	}

	/**
	 * Any allocation that has not been confirmed is discarded, and the whole pool goes back into
	 * remain.
	 */
	private void reset() {
		remain = mArg.getAssignableMark();
		power = 0;
		intellect = 0;
		capacity = 0;
		updatePoints();
	}
	
	void reloadCurrentGeneralInfo() {
		GeneralAttributeMessageReq req = new GeneralAttributeMessageReq();
		req.setId(mArg.getGeneralId());
		sendAndWait(req);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result is only logged. Any other result for ACTION_PROPS_REVERT fetches the
		// general's attributes again.
		if(resultCode == RESULT_CANCELED) {
			Log.e("SL", "RESULT_CANCELED1");
		} else {
			if(requestCode == ACTION_PROPS_REVERT) {
				//洗点成功
				reloadCurrentGeneralInfo();
			}
		}
	}

	private void updatePoints() {
		getTotalPoints().setText(""+remain);
		getAssignPowerPoints().setText(""+power);
		getAssignIntellectPoints().setText(""+intellect);
		getAssignCapacityPoints().setText(""+capacity);
		
		// Base stats get a trailing "+" so that each one reads together with the allocated count
		// shown beside it.
		getPowerPoints().setText(mArg.getPower() + "+");
		getIntellectPoints().setText(mArg.getIntellect() + "+");
		getCapacityPoints().setText(mArg.getCapacity() + "+");
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_wujiang_shuxinfenpei;
	}
	/**
	 * Builds a new full-screen confirm dialog on each call. OK sends the assignment and, if the
	 * task state machine is at "task.property.up", moves it to "task.property.upDone" before
	 * dismissing.
	 */
	public void beginnerDialog(){
		final Dialog confirmDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		confirmDialog.setContentView(R.layout.common_confirm_dialog);
		
		DelayButton cancel = (DelayButton) confirmDialog
				.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
		DelayButton sure = (DelayButton) confirmDialog.findViewById(R.id.ok);
		sure.setText("确定");
		sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onConfirm(ACTION_CONFIRM_REASSIGN);
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.property.up")){
			    	   ModelSM.getTaskSM().setState("task.property.upDone");
				}
						confirmDialog.dismiss();
			}
		});
		TextView tv = (TextView) confirmDialog.findViewById(R.id.text);
		tv.setText(Html.fromHtml("确定分配？"));
		confirmDialog.show();
	}
	
	private void setupViews() {
		// reset runs first so that the counters show the pool before any button can change it.
		reset();
		
		// All ten point and shuffle buttons share the activity's onClick, which tells them apart
		// by view id.
		getReAssignBtn().setOnClickListener(this);
		getIncPowerBtn().setOnClickListener(this);
		getIncIntellectBtn().setOnClickListener(this);
		getIncCapacityBtn().setOnClickListener(this);
		getDecPowerBtn().setOnClickListener(this);
		getDecIntellectBtn().setOnClickListener(this);
		getDecCapacityBtn().setOnClickListener(this);
		getFillPowerBtn().setOnClickListener(this);
		getFillIntellectBtn().setOnClickListener(this);
		getFillCapacityBtn().setOnClickListener(this);
		
		getInfoText().setText(Html.fromHtml(mArg.getGeneralInfoText()));
		getGeneralIcon().setBackgroundResource(getIconDrawableByCode(mArg.getFaceId()));
		
		// While the task state path is "task.property.up", an explanatory DialogEvildoer pops up
		// over the screen.
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.property.up")){
	        String text= "将领的武力值增加士兵的攻击力；智力值增加士兵的防御力；统御值增加带兵数。分配点数可以通过洗髓丹重置进行分配，请主公合理谨慎地分配。";
	        DialogEvildoer evildoer=new DialogEvildoer(this, text);
	        evildoer.show();
	        
		}
		getEnterBtn().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// In that task state the local beginnerDialog is used. Otherwise the base
				// confirmDialog receives the same request code.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.property.up")){
		           DialogActivityGeneralResignAttribute.this.beginnerDialog();
		           Log.d("test", "In DialogActivityGeneralResignAttribute Using BeginnerDialog()");
				}else{
					confirmDialog( "确定分配?" ,ACTION_CONFIRM_REASSIGN );
				}
			}
		});
		getCancleBtn().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel sends no assignment. It only fires a manor general request without
				// waiting and closes the screen.
				GeneralMessageReq reqGeneral = new GeneralMessageReq();
				reqGeneral.setManorId(RtUserData.getManorId());
				send(reqGeneral);
				finish();
			}
		});
	}

	@Override
	protected void onConfirm(int request) {
		// The request carries only the newly allocated points, not the base stats. Any other
		// request code is ignored.
		if(request == ACTION_CONFIRM_REASSIGN) {
			GeneralAssignMessageReq req = new GeneralAssignMessageReq();
			req.setGeneralId(mArg.getGeneralId());
			req.setPower(power);
			req.setIntellect(intellect);
			req.setCapacity(capacity);
			sendAndWait(req);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are dropped silently.
		if(responseOK(msg)) {
			if(msg instanceof GeneralAssignMessageResp) {
				Toast.makeText(this, "分配成功", Toast.LENGTH_SHORT).show();
				//刷新各个数据
				GeneralAttributeMessageReq req = new GeneralAttributeMessageReq();
				req.setId(mArg.getGeneralId());
				send(req);
				GeneralMessageReq reqGeneral = new GeneralMessageReq();
				reqGeneral.setManorId(RtUserData.getManorId());
				sendAndWait(reqGeneral);
				finish();
			} else if(msg instanceof GeneralAttributeMessageResp) {
				GeneralAttributeMessageResp resp = (GeneralAttributeMessageResp)msg;
				// The server values replace the base stats and the pool in mArg. reset then zeroes
				// the allocations, so after a prop reset the new pool can be assigned again.
				mArg.setPower(resp.getPower());
				mArg.setIntellect(resp.getIntellect());
				mArg.setCapacity(resp.getCapacity());
				mArg.setAssignableMark(resp.getAssignableMark());
				reset();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			// Shuffle returns early and skips updatePoints, because no points change here.
			case R.id.shuffle:
				this.useProps();
				return;
			case R.id.inc_power:
				// Only moves a point when one is left, so remain never goes below zero.
				if(remain > 0) {
					--remain;
					++power;
					getAssignPowerPoints().setText(""+power);
					getTotalPoints().setText(""+remain);
				}
				break;
			case R.id.dec_power:
				// Each dec branch requires a positive allocation, so no allocation ever turns
				// negative.
				if(power > 0) {
					--power;
					++remain;
				}
				break;
			case R.id.remain_to_power:
				// Moves the whole pool at once. For example, remain 3 and power 2 become remain 0
				// and power 5.
				if(remain > 0) {
					power += remain;
					remain = 0;
				}
				break;
			case R.id.inc_intelligence:
				if(remain > 0) {
					--remain;
					++intellect;
				}
				break;
			case R.id.dec_intelligence:
				if(intellect > 0) {
					--intellect;
					++remain;
				}
				break;
			case R.id.remain_to_intelligence:
				if(remain > 0) {
					intellect += remain;
					remain = 0;
				}
				break;
			case R.id.inc_capacity:
				if(remain > 0) {
					--remain;
					++capacity;
				}
				break;
			case R.id.dec_capacity:
				if(capacity > 0) {
					--capacity;
					++remain;
				}
				break;
			case R.id.remain_to_capacity:
				if(remain > 0) {
					capacity += remain;
					remain = 0;
				}
				break;
			default:
				break;
		}
		// Redraws every counter after any branch that did not return early.
		updatePoints();
	}
	
	ImageView getGeneralIcon() {
		// Each getter calls findViewById again; no view references are cached.
		return (ImageView)findViewById(R.id.icon);
	}
	
	TextView getInfoText() {
		return (TextView)findViewById(R.id.desc);
	}
	
	DelayButton getReAssignBtn() {
		return (DelayButton)findViewById(R.id.shuffle);
	}
	
	@Override
	protected DelayButton getEnterBtn(){
		return (DelayButton)findViewById(R.id.reassign_points);
	}
	
	protected DelayButton getCancleBtn(){
	    return (DelayButton)findViewById(R.id.cancel);
	}
	
	TextView getTotalPoints() {
		return (TextView)findViewById(R.id.total_points);
	}
	
	TextView getPowerPoints() {
		return (TextView)findViewById(R.id.power_points);
	}
	
	TextView getIntellectPoints() {
		return (TextView)findViewById(R.id.intelligence_points);
	}
	
	TextView getCapacityPoints() {
		return (TextView)findViewById(R.id.capicity_points);
	}
	
	TextView getAssignPowerPoints() {
		return (TextView)findViewById(R.id.assign_power_points);
	}
	
	TextView getAssignIntellectPoints() {
		return (TextView)findViewById(R.id.assign_intelligence_points);
	}
	
	TextView getAssignCapacityPoints() {
		return (TextView)findViewById(R.id.assign_capicity_points);
	}
	
	Button getIncPowerBtn() {
		return (Button)findViewById(R.id.inc_power);
	}
	
	Button getIncIntellectBtn() {
		return (Button)findViewById(R.id.inc_intelligence);
	}
	
	Button getIncCapacityBtn() {
		return (Button)findViewById(R.id.inc_capacity);
	}
	
	Button getDecPowerBtn() {
		return (Button)findViewById(R.id.dec_power);
	}
	
	Button getDecIntellectBtn() {
		return (Button)findViewById(R.id.dec_intelligence);
	}
	
	Button getDecCapacityBtn() {
		return (Button)findViewById(R.id.dec_capacity);
	}
	
	DelayButton getFillPowerBtn() {
		return (DelayButton)findViewById(R.id.remain_to_power);
	}
	
	DelayButton getFillIntellectBtn() {
		return (DelayButton)findViewById(R.id.remain_to_intelligence);
	}
	
	DelayButton getFillCapacityBtn() {
		return (DelayButton)findViewById(R.id.remain_to_capacity);
	}

	@Override
	protected void addContentView() {
		setupViews();
	}
}
