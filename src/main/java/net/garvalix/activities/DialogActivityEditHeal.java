/*
 * Shows a dialog for healing wounded soldiers of one type, with an extra button to disband them.
 * onCreate reads the soldier name, type and unit price, builds the info HTML, fills the views
 * after super.onCreate and shows the cost of the initial amount. beforeConfirm shows a full-screen
 * second dialog that offers payment in copper or gold. Each choice ends the activity through
 * setResultAndFinish with 100 or 101, and a confirmed disband ends it with 102. While the task
 * state is "task.cure.wounded", masks guide the player to the heal button and then to the copper
 * button.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import net.garvalix.activities.base.DialogInputActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.view.DelayButton;

public class DialogActivityEditHeal extends DialogInputActivity{

	public static final String KEY_DESC="desc";
	public static final String KEY_TITLE="title";
	public static final String KEY_PRICE="price";
	public static final String KEY_HEAL_TYPE="heal_type";
	/**
	 * The request code passed to confirmDialog and matched again in onConfirm.
	 */
	public static final int ACTION_DISBAND = 78;
	String title="";
	String soldierName;
	int soldierType =-1;
	int price=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle b = getIntent().getExtras();
		soldierName = b.getString(KEY_TITLE);
		soldierType = b.getInt(KEY_HEAL_TYPE);
		// soldierType comes from the extras and indexes soldier_desc_array, so it must be a valid
		// index; the initial -1 is always overwritten, by 0 if the key is missing.
		title = "<b>"+soldierName+"</b><br>"+ getResources().getStringArray(R.array.soldier_desc_array)[soldierType];
		price = b.getInt(KEY_PRICE);
		super.onCreate(savedInstanceState);
		setupView();
		onValueChanged(getEditorNum());
	}

	private void setupView(){
		getTitleView().setText(R.string.zhiliao);
		getInfoView().setText(Html.fromHtml(title));
		getIconView().setBackgroundResource(getIconDrawableByCode(ModelSoldier.getSoldierFaceIdByType(soldierType)));
		// uplimit is inherited from the base dialog and is shown here as the number of wounded
		// soldiers.
		getDetailView().setText(Html.fromHtml("<b>伤兵数量:</b>"+uplimit+"个<br><br>"));
		getEnterBtn().setText(R.string.zhiliao);
		
		findViewById(R.id.disband_wrapper).setVisibility(View.VISIBLE);
		setupDisband();
		// The payment dialog is built once here and reused each time beforeConfirm shows it.
		createConfirmHeal();
	}

	private void setupDisband(){
		DelayButton disbandBtn = (DelayButton)findViewById(R.id.disband);
		disbandBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog("您确认遣散"+getEditorNum()+"士兵？",ACTION_DISBAND);
			}
		});
	}
	
	@Override
	protected void updateTaskStatus(){
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")){
			if(getEnterBtn()!=null)
			maskView(getEnterBtn(),Gravity.NO_GRAVITY,"治疗士兵");
		}else{
			hideMask();
		}
	}
	
	@Override 
	protected void onConfirm(int request){
		super.onConfirm(request);
		// Only ACTION_DISBAND is handled; other request codes get only the superclass behaviour.
		switch(request){
		case ACTION_DISBAND:
			setResultAndFinish(102);
		}
	}
	
	private Dialog confirm ;
	/**
	 * 确认治疗
	 */
	private void createConfirmHeal(){
		// 创建一个确认对话框
		confirm = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		confirm.setContentView(R.layout.activity_jiaochang_heal_but_disband_confirm_dialog);
		DelayButton cancel = (DelayButton)confirm.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm.dismiss();
			}
		});
		final DelayButton coin = (DelayButton)confirm.findViewById(R.id.coin);
		coin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the copper payment advances the tutorial state; gold does not.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")){
					ModelSM.getTaskSM().setState("task.cure.woundedDone");
				}
				setResultAndFinish(100);
			}
		});
		DelayButton gold = (DelayButton)confirm.findViewById(R.id.gold);
		gold.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResultAndFinish(101);
			}
		});
		confirm.setOnShowListener(new DialogInterface.OnShowListener(){
			@Override
			public void onShow(DialogInterface dialog) {
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")){
					if(coin!=null){
						maskViewDialog(confirm,coin,1,"治疗士兵");
					}
				}
			}
		});
		confirm.setOnDismissListener(new DialogInterface.OnDismissListener(){
			@Override
			public void onDismiss(DialogInterface dialog) {
				// When the payment dialog closes during the tutorial, its mask is removed and the
				// heal button is masked again.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")){
					delMask();
					if(getEnterBtn()!=null)
					maskView(getEnterBtn(),Gravity.NO_GRAVITY,"治疗士兵");
				}
			}
		});
	}
	
	@Override
	protected boolean beforeConfirm(){
		// The text is refilled with the current amount before each show, because the dialog object
		// is reused.
		TextView tv = (TextView)confirm.findViewById(R.id.text);
		tv.setText(confirmMessage(getEditorNum()));
		confirm.show();
		return true;
	}

	/**
	 * 当数量值改变时
	 * @param value 当前数量
	 */
	@Override
	protected void onValueChanged(long value) {
		TextView tv = (TextView)findViewById(R.id.priceText);
		// Gold uses integer division plus one: price 5 with 3000 soldiers costs 15000 copper and
		// 15000/10000+1 = 2 gold, so any cost under 10000 copper shows 1 gold.
		tv.setText(Html.fromHtml("<b>治疗总消耗:</b>"+price*value+"铜钱;  <b>黄金总消耗：</b>"+(price*value/10000+1))+"黄金");
	}

	@Override
	protected String confirmMessage(int amount) {
		// Uses the same copper and gold formula as onValueChanged, but with an int amount.
		return "确认花费"+price*amount+"铜钱("+(price*amount/10000+1)+"黄金)治疗"+soldierName+"?";
	}

	@Override
	protected void addContentView() {
		
	}
	
	
}
