/*
 * Shows a dialog for assigning idle soldiers of one type to a general, driven by an
 * ArgumentPeibing read from the intent. addContentView builds the views, then runs setupInfo,
 * setupValueInput and setupEnterCancel. A text field and a seek bar mirror each other, and mChange
 * stops the seek bar from rewriting the text while the text is being edited. Confirm sends a
 * GeneralArmyMessageReq and advances the tutorial task state. A successful GeneralArmyMessageResp
 * triggers three refresh requests and finishes the activity, and finish always reports RESULT_OK.
 */
package net.garvalix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.GeneralArmyMessageReq;
import com.garvalix.common.vo.GeneralArmyMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageReq;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageReq;

import net.garvalix.activities.arguments.ArgumentPeibing;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.sg.world.SoldierData;
import net.garvalix.view.DelayButton;

public class DialogActivityEditFenpei extends DialogActivityBase{
	TextView info; // 说明
	TextView power; // 武力
	TextView defence; // 防御
	TextView movingSpeed; // 移动速度；
	TextView attactRate; // 攻击范围；
	TextView life; // 最大生命
	ImageView icon; // 左上角图标
	DelayButton enter; // 确认键
	DelayButton cancel; // 取消键
	TextView errorMsg;
	SeekBar seekbar;
	/**
	 * Set to false in beforeTextChanged and back to true at the end of afterTextChanged. This
	 * keeps the progress set from the typed text from writing a value back into the editor.
	 */
	boolean mChange = true;
	/**
	 * Computed in setupValueInput. It is the upper bound used by verifyEditorValue, by the confirm
	 * check and for scaling the seek bar.
	 */
	int mSoldierNum; // 本将领可以管理的最大数量士兵数
	EditText editor;
	
	ArgumentPeibing mArg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// mArg is read first because every setup step and request below depends on it.
		mArg = getIntent().getParcelableExtra("start_arguments");
		super.onCreate(savedInstanceState);
		observeMessageType(GeneralArmyMessageResp.class);
	}
	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_peibing;
	}
	
	private void setupView(){
		info = (TextView)findViewById(R.id.desc);
		icon = (ImageView)findViewById(R.id.icon);
		power = (TextView)findViewById(R.id.power);
		defence = (TextView) findViewById(R.id.defence);
		movingSpeed = (TextView) findViewById(R.id.moving_speed);
		attactRate = (TextView) findViewById(R.id.attact_rate);
		life = (TextView) findViewById(R.id.life);
		errorMsg = (TextView)findViewById(R.id.error_message);
		editor = (EditText)findViewById(R.id.inputNumber);
		seekbar = (SeekBar)findViewById(R.id.inputSeekbar);
		enter = (DelayButton)findViewById(R.id.sure);
		cancel = (DelayButton)findViewById(R.id.cancel);
		
		setupInfo();
		setupValueInput();
		setupEnterCancel();
	}
	
	private void setupEnterCancel(){
		cancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				finish();
			}
		});
		
		enter.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				int value = verifyEditorValue();
				// verifyEditorValue returns 0 for any invalid input, so no request is sent in that
				// case.
				if (value > 0 && value <= mSoldierNum) {
					
					GeneralArmyMessageReq req = new GeneralArmyMessageReq();
					req.setGeneralId(mArg.getGeneralId());
					req.setSoldierId(mArg.getSoldierId());
					req.setSoldierNum(value);
					
					sendAndWait(req);
				}
				
				// The tutorial state advances on every confirm tap, whether or not a request was
				// sent.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiang")){
					ModelSM.getTaskSM().setState("task.first.wujiangDone");
				}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.config.peibing")){
					ModelSM.getTaskSM().setState("task.config.peibingDone");
				}
			}
		});
	}
	
	@Override 
	protected void updateTaskStatus(){
		// Both tutorial states put the same hint mask on the confirm button; any other state
		// removes the mask.
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiang")){
			View view =enter;
			if(view!=null){
				maskView(view,Gravity.NO_GRAVITY,"点击配兵");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.config.peibing")){
			View view =enter;
			if(view!=null){
				maskView(view,Gravity.NO_GRAVITY,"点击配兵");
			}
		}else{
			hideMask();
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof GeneralArmyMessageResp) {
				Toast.makeText(this, "配兵成功", Toast.LENGTH_SHORT).show();
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")){
					ModelSM.getTaskSM().setState("task.task");
				}
				// Three refresh requests are sent with send before finishing; their replies are
				// not observed by this dialog.
				GeneralAttributeMessageReq req = new GeneralAttributeMessageReq();//属性详情窗口中的加点界面，那个也需要更新值；
				req.setId(mArg.getGeneralId());
				send(req);
				
				SchoolSoldierMessageReq req2 = new SchoolSoldierMessageReq();// 发请求，来更新此界面的信息；
				req2.setManorId(RtUserData.getManorId());
				req2.setType((short) 0);
				send(req2);
				GeneralMessageReq reqGeneral = new GeneralMessageReq();//发请求来更新将领列表的信息
				reqGeneral.setManorId(RtUserData.getManorId());
				send(reqGeneral);
				finish(); 
			}
		}
	}
	
	@Override
	public void finish(){
		// Every way out, including the cancel button, returns RESULT_OK with the starting intent.
		setResult(Activity.RESULT_OK, getIntent());
		super.finish();
	}
	
	private void setupInfo(){
		// The soldier id also serves as the index into soldier_desc_array.
		info.setText(Html.fromHtml(setTitieText2StyleToString(ModelSoldier.getSoldierName(mArg.getSoldierId()))+"<br>"+getResources().getStringArray(R.array.soldier_desc_array)[mArg.getSoldierId()]));
		SoldierData.Item item = SoldierData.getSoldierData(mArg.getSoldierId());
		power.setText(item.power);
		defence.setText(item.defence);
		movingSpeed.setText(item.movingSpeed);
		attactRate.setText(item.attactRate);
		life.setText(item.life);
		
		icon.setBackgroundResource(getIconDrawableByCode(mArg.getSoldierFaceId()));
	}
	
	private void setupValueInput(){
		Log.i("fenpei", "士兵的数量："+mArg.getUplimit() );
		Log.i("fenpei", "将领的兵数："+mArg.getSoldierNum());
		
		// Example: with getUplimit 50 and getSoldierNum 20, mSoldierNum is 70 when getSameSoldier
		// is 0 and 50 otherwise.
		if( mArg.getSameSoldier() == 0){// 此将领没有和该士兵直接关联时；
			mSoldierNum = mArg.getUplimit() + mArg.getSoldierNum();
		}else{
			mSoldierNum = mArg.getUplimit();
		}
		// The editor starts at the smaller of getSoldierUplimit and mSoldierNum.
		if( mArg.getSoldierUplimit()>mSoldierNum){
			editor.setText(new StringBuilder(String.valueOf(mSoldierNum)).toString());
		}else{
			editor.setText(new StringBuilder(String.valueOf(mArg.getSoldierUplimit())).toString());
		}
		
		// Progress is getSoldierUplimit as a percentage of mSoldierNum, capped at 100: 30 of 70
		// gives 42. If mSoldierNum is 0, the float division gives Infinity, which is capped at
		// 100, or NaN for 0/0, which casts to 0.
		if((int) (mArg.getSoldierUplimit()*1.0f/mSoldierNum*100)>100){
			seekbar.setProgress(100);
		}else{
			seekbar.setProgress((int) (mArg.getSoldierUplimit()*1.0f/mSoldierNum*100));
		}
		
		editor.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				mChange = false;
				 
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Writing the capped value with setText inside afterTextChanged runs this watcher
				// again, and the second pass finds a value within the limit.
				int value = verifyEditorValue();
				if(value>mArg.getSoldierUplimit()){
					editor.setText(new StringBuilder(String.valueOf(mArg.getSoldierUplimit())).toString());
					seekbar.setProgress((int)(mArg.getSoldierUplimit()*1.0f/mSoldierNum * 100));
				}else{
					seekbar.setProgress((int)(verifyEditorValue()*1.0f/mSoldierNum * 100));
				}
				mChange = true;
			}
		});
		
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(mChange){
					// Progress is mapped back to a count: mSoldierNum 70 at progress 50 gives 35,
					// capped at getSoldierUplimit.
					int num = (int)(mSoldierNum*1.0f*progress/100);
					if(num>mArg.getSoldierUplimit()){
						editor.setText(new StringBuilder(String.valueOf(mArg.getSoldierUplimit())).toString());
					}else{
						editor.setText(""+(int)(mSoldierNum*1.0f*progress/100));
					}
				}
			}
		});
	}
	
	/**
	 * 验证输入框里面的值的合法性，如果合法正确的返回，如果不合法，那么返回0， 并给出相应的提示语
	 * @return
	 */
	private int verifyEditorValue(){
		int value = 0;
		String str = editor.getText().toString();
		// The regex rejects empty text, signs and spaces. A digit string too large for int throws
		// NumberFormatException, which is caught below and reported as a format error.
		if(!str.matches("\\d+")){
			errorMsg.setText("格式不正确");
		}else{
			try{
				int val = Integer.parseInt(str);
				if(val < 0){
					errorMsg.setText("数值不能为负数");
				}else if(val > mSoldierNum){
					errorMsg.setText("没有这么多闲兵");
				}else{
					errorMsg.setText("");
					value = val;
				}
			}catch(Exception e){
				errorMsg.setText("格式不正确");
			}
		}
		return value;
	}
	@Override
	protected void addContentView() {
		setupView();
	}

}
