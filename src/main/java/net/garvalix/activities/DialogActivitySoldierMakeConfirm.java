/*
 * Confirms how many soldiers to recruit at a building and returns the count to the caller. From
 * the intent extras and the liege's coin, food and free population it computes the affordable
 * maximum (limit). A seek bar in percent and a number field are kept in step, and each change
 * recomputes the cost and turns the three action buttons on or off. A click finishes with result
 * code 100, 101 or 102 and the checked count under KEY_NUMBER. During the archer-recruit tutorial
 * step it suggests 50 and masks the first button.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvalix.common.country.vo.LiegeMessageResp;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.SoldierData;
import net.garvalix.view.DelayButton;

public class DialogActivitySoldierMakeConfirm extends DialogActivityBase  {

	/**
	 * Its value is stored in buildingType; KEY_BUILDING_TYPE is stored in buildingType1.
	 */
	public static final String KEY_BUILDING_LOC = "key-building-loc";
	public static final String KEY_SOLDIER_TYPE = "key-soldier-type";
	public static final String KEY_BUILDING_TYPE = "key-building-type";
	public static final String KEY_NUMBER = "key-number";

	
	private TextView consumeCoins;
	private TextView consumeFood;
	private TextView consumeTime;
	private DelayButton btn1,btn2,btn3,btnCancel;
	int buildingType;

	int buildingType1;
	int soldierType;
	/**
	 * Largest recruitable count; verifyEditorValue accepts only 1 to limit.
	 */
	int limit;
	DialogEvildoer evildoer;
	/**
	 * False while the number field is being edited, so setProgress from afterTextChanged does not
	 * write the field back. Seek bar drags update the field only once an edit has set this to
	 * true.
	 */
	boolean mChange = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		buildingType = getIntent().getIntExtra(KEY_BUILDING_LOC, -1);
		soldierType = getIntent().getIntExtra(KEY_SOLDIER_TYPE, -1);
		buildingType1 = getIntent().getIntExtra(KEY_BUILDING_TYPE, -1);
		
		// Both extras are required; -1 is their missing default.
		if(buildingType == -1){
			throw new RuntimeException("招募时要传建筑类型过去");
		}
		if(soldierType == -1){
			throw new RuntimeException("招募时要传兵种型过去");
		}
		buildContent();
	}

	private void buildContent(){
		setContentView(R.layout.activity_zhaomu_input);
		
		connectViews();
		SoldierData.Item soldier = SoldierData.getSoldierData(soldierType);
		
		TextView resource = (TextView) findViewById(R.id.resource);
		TextView population = (TextView) findViewById(R.id.population);
		
		LiegeMessageResp liegeInfo = ModelLiege.getInstance();
		
		// Example: coin 1000 at 30 each gives 33, and food 500 at 20 each gives 25, so resAvail is
		// 25. Population 180 of 200 at 1 each gives 20, so limit is 20.
		int coinAvail = liegeInfo.getCoinNum() / toInt(soldier.takeCoin);
		int foodAvail = liegeInfo.getFoodNum() / toInt(soldier.takeFood);
		
		int resAvail = Math.min(coinAvail, foodAvail);
		int populationAvail = (liegeInfo.getPopulationLimit() - liegeInfo.getPopulationNum()) / toInt(soldier.takePopulation);
		
		limit = Math.min(resAvail, populationAvail);
		String resText = setAttributeTextColorToString("资源可招", resAvail+"");
		
		// Negative when population is over its limit; only the displayed value is clamped.
		populationAvail = populationAvail < 0? 0 : populationAvail;
		String popText = setAttributeTextColorToString("人口可招", populationAvail+"");
		
		resource.setText(Html.fromHtml(resText));
		
		population.setText(Html.fromHtml(popText));
		
		bindInputs();
	}

	private void bindInputs(){
		getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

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
					// Percent times limit, truncated: progress 50 with limit 25 gives 12.
					int s = (int) (getSeekBarPrecents() * limit);
					getEditor().setText(Integer.toString(s));
					calculateConsume();
				}
			}
		});
		
		getEditor().addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				mChange = false;
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				int count = verifyEditorValue();
				if(count < 0){
					getSeekBar().setProgress(0);
				}
				else{
					// The inverse mapping: count 12 with limit 25 gives progress 48.
					getSeekBar().setProgress((int) (count * 100.0f / limit));
				}
				calculateConsume();
				mChange = true;
			}
		});

		// Starts at the maximum; with nothing affordable the inputs and buttons are disabled and
		// an error is shown.
		if(limit > 0){
			getEditor().setText(limit+"");
			getSeekBar().setProgress(100);
			calculateConsume();
		}else{
			getSeekBar().setEnabled(false);
			getEditor().setEnabled(false);
			
			enableButtons(false);
			getErrorMsg().setText("资源欠缺，无法招募");
		}
		
		// Tutorial step: recruiting archers at building type 7 suggests 50 units
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")){
			if(buildingType1 == 7){
				getEditor().setText(String.valueOf(50));
			}
		}
		
	}
	private void enableButtons(boolean yes){
		btn1.setEnabled(yes);
		btn2.setEnabled(yes);
		btn3.setEnabled(yes);
	}
	
	private float getSeekBarPrecents(){
		float perc = getSeekBar().getProgress() * 1.0f / 100;
		return perc;
	}

	private void connectViews(){
		consumeCoins = (TextView) findViewById(R.id.consumeCoins);
		consumeFood = (TextView) findViewById(R.id.consumeFood);
		consumeTime = (TextView) findViewById(R.id.consumeTime);
		btn1 = (DelayButton) findViewById(R.id.btn1);
		btn2 = (DelayButton) findViewById(R.id.btn2);
		btn3 = (DelayButton) findViewById(R.id.btn3);
		
		btnCancel = (DelayButton) findViewById(R.id.cancel);
		
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		// -1 is sent when the field is invalid, though calculateConsume keeps the buttons disabled
		// in that case.
		Intent i = new Intent();
		i.putExtra(KEY_NUMBER, verifyEditorValue());
		
		switch(v.getId()){
		case R.id.btn1:
			// The three codes tell the caller which button was used; cancel sets 0, and every path
			// finishes.
			setResult(100, i);
			break;
		case R.id.btn2:
			setResult(101, i);
			break;
		case R.id.btn3:
			setResult(102, i);
			break;
		case R.id.cancel:
			setResult(0);
		default:
			break;			
		}
		
		finish();
	}
	
	private void calculateConsume(){
		
		// Costs scale linearly with the count; any invalid count shows zeros and disables the
		// buttons.
		if(verifyEditorValue() > 0){
			int num = verifyEditorValue();
			SoldierData.Item soldier = SoldierData.getSoldierData(soldierType);
			consumeCoins.setText(num * toInt(soldier.takeCoin) + "");
			// Per-unit time is converted to seconds, multiplied by the count and formatted back.
			consumeTime.setText(secToString(timeStrToSec(soldier.takeTime) * num));
			consumeFood.setText(num * toInt(soldier.takeFood) + "");
			enableButtons(true);
		}else{
			consumeCoins.setText("0");
			consumeTime.setText("0");
			consumeFood.setText("0");
			enableButtons(false);
		}
	}
	
	/**
	 * Returns a value in 1 to limit, or -1 for zero, negative, too large or non-numeric input;
	 * each call also rewrites the error text.
	 */
	private int verifyEditorValue(){
		String strValue = getEditor().getText().toString();
		try{
			int v = Integer.parseInt(strValue);
			if(v > 0 && v <= limit){
				getErrorMsg().setText("");
				return v;
			}else{
				if(v <= 0)
					getErrorMsg().setText("数目不能为零");
				else
					getErrorMsg().setText("数目超过了最大值");
			}
		}catch(NumberFormatException e){
			getErrorMsg().setText("请输入正确的数目");
		}
		
		return -1;
	}
	/**
	 * Looked up on every call rather than cached.
	 */
	private EditText getEditor(){
		EditText et = (EditText) findViewById(R.id.inputNumber);
		return et;
	}
	
	private SeekBar getSeekBar(){
		return (SeekBar) findViewById(R.id.seekbar);
	}
	
	private TextView getErrorMsg(){
		return (TextView) findViewById(R.id.errorMessage);
	}
	
	@Override
	protected void addContentView() {
	}
	@Override
	protected void updateTaskStatus() {
		// Tutorial step: explains the three recruit buttons in a dialog and masks the first one.
		Log.i("recruit", "buildingType:"+buildingType);
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")){
			if(buildingType1 == 7){
				String text = setAttributeTextColorToString("直接招募:", "所有士兵直接由当前兵营进行招募；<br>") +
							  setAttributeTextColorToString("全部平均:", "所有士兵平均分配到当前封地的所有可招募这类士兵的兵营招募；<br>") +
							  setAttributeTextColorToString("空闲平均:", "所有士兵平均分配到当前封地的所有可招募这类士兵的空闲兵营招募。");
				evildoer = new DialogEvildoer(this, text);
				evildoer.show();
				
				if(btn1 != null){
					maskView(btn1, 0, "直接招募");
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// The tutorial dialog is dismissed here so it does not outlive the activity.
		if(evildoer != null){
			evildoer.dismiss();
		}
		super.onDestroy();
	}
	
}
