/*
 * Shows a dialog for upgrading a number of soldiers from one type to a higher one, and sends the
 * upgrade request to the server. onCreate picks the target type, fills the views from the soldier
 * data tables, and links a seek bar with a number field for the amount. The upgrade button opens a
 * confirmation dialog with totals. Its result comes back to the listener, which builds and sends a
 * SoldierMakeMessageReq. The server reply updates the affected buildings and closes the dialog
 * with RESULT_OK, while the shared arg object holds the source and target types and the count
 * limit used throughout.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.SoldierMakeResultInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.SoldierMakeMessageReq;
import com.garvalix.common.vo.SoldierMakeMessageResp;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentConfirm4Buttons;
import net.garvalix.activities.arguments.ArgumentSoldierUpgrade;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.sg.world.SoldierData;
import net.garvalix.view.CheckableButtonList;
import net.garvalix.view.DelayButton;

public class DialogActivitySoldierUpgrade extends DialogActivityBase {
	/**
	 * Start arguments from the intent. Its target type is set in onCreate and changed again when a
	 * list button is checked, and its num is the upper bound for the amount.
	 */
	ArgumentSoldierUpgrade arg;
	CheckableButtonList soldierTypes;
	/**
	 * Request code for the confirmation dialog started by the upgrade button.
	 */
	public static final int ACTION_CONFIRM = 875;
	/**
	 * Amount inputs bound in bindInputs and kept in step by setEditedWithSeekBar; getInputValue
	 * reads the amount from the text field.
	 */
	SeekBar seekbar;
	EditText editText;

	protected void addContentView() {
		// see onCreate
	}
	@Override
	protected void updateTaskStatus() {
		// While the tutorial state path is task.archer.lvup, the upgrade button is masked with a
		// tap prompt; any other state removes the mask.
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.archer.lvup")){
			View view=findViewById(R.id.upgrade);
			if(view!=null)
				maskView(view, 0, "点击升级");
		}else{
			hideMask();
		}
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry an ArgumentSoldierUpgrade under start_arguments, because every
		// later step dereferences arg.
		arg = (ArgumentSoldierUpgrade) getIntent().getParcelableExtra(
				"start_arguments");

		// 如果是最后一个兵种，不可升级
		if (arg.getFromSoldierType() % 4 == 0) {
			// Target equals source here, which the upgrade button treats as nothing to do. For
			// example, type 8 gives 8 % 4 == 0 and stays 8, while type 5 becomes 6 in the else
			// branch.
			arg.setToSoldierType(arg.getFromSoldierType());
			confirmDialog("不能升级", 0);
		}else
			arg.setToSoldierType(arg.getFromSoldierType() + 1);

		// The layout must be set before initViews, since each init step looks its views up by id.
		setContentView(R.layout.activity_dialog_upgrade_soldier);
		initViews();
		setResultListener();
		// Both reply types are routed to onRemoteMessageReceive: the upgrade reply and the
		// tutorial gift reply.
		observeMessageType(SoldierMakeMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
	}

	private void setResultListener() {
		addResultListener(new AbstractActivity.ResultListener() {
			@Override
			public void onResult(int requestCode, int resultCode, Intent data) {
				// Runs when the confirmation dialog returns. A cancel sends nothing; any other
				// result code builds an upgrade request with type 1 from the current source and
				// target types.
				if (resultCode != RESULT_CANCELED) {
					SoldierMakeMessageReq req = new SoldierMakeMessageReq();
					req.setManorId(RtUserData.getManorId());
					req.setLiegeId(RtUserData.getLiegeId());

					req.setFromSoldierId(arg.getFromSoldierType());
					req.setToSoldierId(arg.getToSoldierType());
					req.setType((short) 1);

					// 士兵升级数量(在升级前士兵的数量基础上）
					int num = arg.getFromSoldierType();
					// The amount comes from getInputValue, so it is clamped to 0..arg.getNum().
					num = getInputValue();
					req.setMakeSoldierNum(num);

					req.setBuildingInfoId(arg.getBuildingId());

					// The confirmation choice maps to makeType: 100 to 1, 101 to 3, 102 to 2. Any
					// other code leaves makeType unset.
					switch (resultCode) {
					case 100:
						req.setMakeType((short) 1);
						// Only during the task.archer.lvup tutorial step does the first choice
						// also send a gift claim; its GiftReceiveMessageResp is handled in
						// onRemoteMessageReceive.
						if(ModelSM.getTaskSM().getActiveStatePath().equals("task.archer.lvup")){
							NewGuideGiftReceiveMessageReq guideReq = new NewGuideGiftReceiveMessageReq();
							guideReq.setTaskId((short)236);
							guideReq.setLiegeId(RtUserData.getLiegeId());
							send(guideReq);
						}
						break;
					case 101:
						req.setMakeType((short) 3);
						break;
					case 102:
						req.setMakeType((short) 2);
						break;
					}
					// The answer to this request arrives as SoldierMakeMessageResp in
					// onRemoteMessageReceive.
					sendAndWait(req);
				}
			}
		});
	}

	private void initViews() {
		// initValues needs arg's target type, which onCreate sets before this runs; the list
		// listener later reruns initValues alone.
		initSoldierTypes();
		initTitleView();
		initCancelButton();
		initValues();
		bindInputs();
		initUpgradeButton();
	}

	private void initUpgradeButton() {
		final Intent intent = new Intent(this,
				DialogActivitySoldierUpgradeConfirm.class);

		DelayButton btnUpgrade = (DelayButton) findViewById(R.id.upgrade);
		btnUpgrade.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing happens for the last type in a line, where onCreate made the target
				// equal to the source.
				if (arg.getToSoldierType() == arg.getFromSoldierType())
					return;
				int num = getInputValue();
				SoldierData.Item from = SoldierData.getSoldierData(arg.getFromSoldierType());
				SoldierData.Item detail = SoldierData.getSoldierData(arg.getToSoldierType());
				ArgumentConfirm4Buttons confirm = new ArgumentConfirm4Buttons();
				confirm.setTitle("士兵升级确认");
				confirm.setInfo(setAttributeTextColorToString("升级兵种","<br>"+from.soldierType+"->"+detail.soldierType));
				

				// Totals are the per-unit cost difference times the amount. For example, food 10
				// for the source, 25 for the target and amount 4 give 25*4 - 10*4 = 60.
				StringBuffer tx = new StringBuffer();
				// 升级数量
				tx.append(setAttributeTextColorToString("升级数量","") + num + "<br>");
				// 消耗资源
				tx.append(setAttributeTextColorToString("消耗资源","")+"<br>");
				// 粮食 铜钱 人口
				tx.append(setAttributeTextColorToString("粮食", (toInt(detail.takeFood)*num-toInt(from.takeFood)*num)+ ""));
				tx.append(setAttributeTextColorToString("&nbsp;&nbsp;铜钱", (toInt(detail.takeCoin)*num-toInt(from.takeCoin)*num) + ""));
				tx.append(setAttributeTextColorToString("&nbsp;&nbsp;人口", (toInt(detail.takePopulation)*num-toInt(from.takePopulation)*num) + "")+"<br>");
				// 升级消耗总时间
				tx.append(setAttributeTextColorToString("升级消耗总时间",""));
				// Time is converted to seconds, scaled the same way, and formatted back for
				// display.
				tx.append(secToString(timeStrToSec(detail.takeTime)*num-timeStrToSec(from.takeTime)*num));
				confirm.setDetail(tx.toString());
				confirm.setIcon(ModelSoldier
						.getSoldierFaceIdByType(arg.getToSoldierType()));

				intent.putExtra("start_arguments", confirm);
				// The result returns through the listener added in setResultListener.
				startActivityForResult(intent, ACTION_CONFIRM);
			}
		});

	}

	/**
	 * Clamps the typed amount to 0..arg.getNum(). With num 20, the text 35 gives 20, -3 gives 0,
	 * and empty or non-numeric text gives 0.
	 */
	private int getInputValue() {
		try {
			int ret = Integer.parseInt(editText.getText().toString());
			if (ret > arg.getNum())
				return arg.getNum();
			if (ret < 0)
				return 0;
			return ret;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void setEditedWithSeekBar(final EditText editText,
			final SeekBar bar, final int SeekBarValueMax) {
		// Starts at the maximum, so by default the whole available count is selected; with max 0
		// the field is disabled.
		bar.setMax(SeekBarValueMax);
		bar.setProgress(SeekBarValueMax);

		if (SeekBarValueMax > 0) {
			editText.setEnabled(true);
		} else {
			editText.setEnabled(false);
		}

		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only user drags write the text. setProgress calls from the text watcher report
				// fromUser false, so the two listeners don't loop.
				if (fromUser) {

					editText.setText(progress + "");
				}

			}
		});

		// Set before the watcher is added, so this initial text does not run afterTextChanged.
		editText.setText(SeekBarValueMax + "");
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (bar != null) {
					String str = s.toString();

					int progress;

					// Empty text moves the bar to 0 but leaves the field empty.
					if (s.length() == 0) {
						progress = 0;
					} else {

						// Text that does not parse as an int is treated as above the maximum.
						try {
							progress = Integer.valueOf(str);
						} catch (NumberFormatException e) {
							progress = Integer.MAX_VALUE;
						}

						if (progress > SeekBarValueMax) {
							// Rewriting the text runs afterTextChanged again with the maximum,
							// which then passes. For example, max 20 and input 25 end with text 20
							// and progress 20.
							editText.setText(SeekBarValueMax + "");
							progress = SeekBarValueMax;

						}
					}

					bar.setProgress(progress);

				}

			}
		});
	}

	private void bindInputs() {
		seekbar = (SeekBar) findViewById(R.id.inputSeekbar);
		editText = (EditText) findViewById(R.id.inputNumber);

		// The amount is capped by the count passed in through arg.
		int max = arg.getNum();
		setEditedWithSeekBar(editText, seekbar, max);
	}

	private void initValues() {
		// Shows the target type's stats and the per-unit costs as target minus source, so
		// rerunning it after a list check refreshes everything. The required camp level is the
		// target soldier level * 3 + 1, so level 2 needs 7.
		SoldierData.Item from = SoldierData.getSoldierData(arg.getFromSoldierType());
		SoldierData.Item detail = SoldierData.getSoldierData(arg.getToSoldierType());

		((TextView) findViewById(R.id.power)).setText(detail.power);
		((TextView) findViewById(R.id.defence)).setText(detail.defence);
		((TextView) findViewById(R.id.moving_speed)).setText(detail.movingSpeed);
		((TextView) findViewById(R.id.attact_rate)).setText(detail.attactRate);
		((TextView) findViewById(R.id.life)).setText(detail.life);

		// 增加人口
		int take_population = toInt(detail.takePopulation)
				- toInt(from.takePopulation);
		((TextView) findViewById(R.id.take_population)).setText("" + take_population);

		// 消耗铜钱数
		int take_coins = toInt(detail.takeCoin) - toInt(from.takeCoin);
		((TextView) findViewById(R.id.take_coins)).setText("" + take_coins);

		// 消耗粮草数
		int take_food = toInt(detail.takeFood) - toInt(from.takeFood);
		((TextView) findViewById(R.id.take_food)).setText("" + take_food);

		// 消耗时间
		((TextView) findViewById(R.id.take_time)).setText(secToString(timeStrToSec(detail.takeTime)
				- timeStrToSec(from.takeTime)));

		// 升级所需条件
		int condition_level = SoldierData.getSoldierLevel(arg
				.getToSoldierType()) * 3 + 1;

		// 获取所需建筑
		String conditionBuilding = ModelBuildings.getCampBySoldierId(arg
				.getToSoldierType());

		((TextView) findViewById(R.id.condition)).setText(conditionBuilding
				+ "(" + condition_level + "级)");

	}

	private void initCancelButton() {
		DelayButton btn = (DelayButton) findViewById(R.id.cancel);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel reports RESULT_CANCELED to the caller without sending anything.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	private void initTitleView() {
		TextView tv = (TextView) findViewById(R.id.desc);
		StringBuffer tx = new StringBuffer();

		// The description shows the current source type's stats, while the icon below shows the
		// target type's face.
		SoldierData.Item item = SoldierData.getSoldierData(arg.getFromSoldierType());

		// 当前兵种
		tx.append(setAttributeTextColorToString("当前兵种",item.soldierType));

		// 攻击力
		tx.append(setAttributeTextColorToString("&nbsp;&nbsp;攻击力",item.power));
		
		// 防御力
		tx.append(setAttributeTextColorToString("&nbsp;&nbsp;防御力",item.defence));

		// 移动速度
		tx.append(setAttributeTextColorToString("&nbsp;&nbsp;移动速度",item.movingSpeed)+"<br>");
		
		
		// 生命力
		tx.append(setAttributeTextColorToString("生命力", item.life));

		// 攻击速度
		tx.append(setAttributeTextColorToString("&nbsp;&nbsp;攻击速度", item.attactRate));

		// 人口
		tx.append(setAttributeTextColorToString("&nbsp;&nbsp;人口",item.takePopulation));

		// Html.fromHtml turns the &nbsp; and <br> markup from setAttributeTextColorToString into
		// styled text.
		tv.setText(Html.fromHtml(tx.toString()));

		View icon = findViewById(R.id.icon);
		icon.setBackgroundResource(getIconDrawableByCode(ModelSoldier
				.getSoldierFaceIdByType(arg.getToSoldierType())));
	}

	private void initSoldierTypes() {
		soldierTypes = (CheckableButtonList) findViewById(R.id.soldierTypeList);
		// The list shows the types returned for the source type. Checking button index i makes the
		// target source + i + 1, so source 5 and index 1 give 7.
		String[] types = ModelSoldier.getUpgradableTypes(arg
				.getFromSoldierType());
		soldierTypes.addButtons(types);

		soldierTypes.setItemListener(new CheckableButtonList.ItemCheckedListener() {

			@Override
			public void onItemChecked(CheckableButtonList parent, View v,
					int index) {
				arg.setToSoldierType(arg.getFromSoldierType() + index + 1);
				initValues();
			}
		});
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are ignored, and the dialog stays open.
		if (!responseOK(msg))
			return;

		if (msg instanceof SoldierMakeMessageResp){
			SoldierMakeMessageResp message = (SoldierMakeMessageResp)msg;
			List<SoldierMakeResultInfo> list = message.getSoldierMakeResultInfoList();
			// Each result entry updates the building it names; then the camp status is refreshed
			// once and the dialog closes with RESULT_OK.
			for(SoldierMakeResultInfo info : list){
				ModelSingleBuilding sb  = ModelBuildings.getById(info.getBuildingInfoId());
				sb.getBuildingEvent();
				sb.loadSoldierMakeResultInfo(info);
			}
			FakeGameArea.getInstance().updateCampStatus() ;
			Toast.makeText(FakeGameArea.getInstance(), "开始升级士兵", 1).show() ;
			setResult(RESULT_OK);
			finish();
		}else if(msg instanceof GiftReceiveMessageResp)
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.archer.lvup")){
			// Gift replies are handled only during the archer tutorial step. After showing the
			// package, the tutorial moves on to task.science.lvup.
			GiftReceiveMessageResp resp=(GiftReceiveMessageResp)msg;
			showPackage(resp, this);
			ModelSM.getTaskSM().setState("task.science.lvup");
		}
	}
}
