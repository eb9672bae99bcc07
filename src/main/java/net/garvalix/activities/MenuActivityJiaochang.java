/*
 * Lists a manor's soldiers by category (idle, wounded, upgradable, upgrading) and lets the user
 * heal, disband or upgrade them. Left-panel buttons set an activity status code and request the
 * matching list with a SchoolSoldierMessageReq type, and the shared SchoolSoldierMessageAdapter
 * shows the list. The bottom buttons and row clicks branch on that status code. They either send a
 * request, open a confirm dialog, or start a dialog activity whose result returns through
 * resultLis. Server replies reach onRemoteMessageReceive, which mostly reloads a list and uses
 * mWaitCode to tell which flow a cost reply belongs to. Guided-task states from ModelSM decide
 * which views get a hint mask.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.SchoolSoldierInfo;
import com.garvalix.common.po.SoldierMakeResultInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageResp;
import com.garvalix.common.vo.SoldierCureMessageReq;
import com.garvalix.common.vo.SoldierCureMessageResp;
import com.garvalix.common.vo.SoldierCureNeedMessageReq;
import com.garvalix.common.vo.SoldierCureNeedMessageResp;
import com.garvalix.common.vo.SoldierDisbandMessageReq;
import com.garvalix.common.vo.SoldierDisbandMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeMessageResp;

import java.util.Date;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentSoldierUpgrade;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.SchoolSoldierMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.po.BuildingEvent;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuOnlyList;

public class MenuActivityJiaochang extends MenuActivityBase implements
		AdapterView.OnItemClickListener {

	public static final boolean enable_ticker = true;
	/**
	 * Request codes go to startActivityForResult or confirmDialog and are matched in resultLis.
	 * The WAIT_ codes go to sendAndWait and are compared with mWaitCode when a reply arrives.
	 * ACTION_DISBAND and ACTION_DISBAND_ALL also serve as wait codes. The values 127 to 137 sit
	 * above the status codes 123 to 126, so no two codes are equal.
	 */
	private static final int ACTION_HEAL = 127;
	private static final int ACTION_HEAL_ALL = 128;
	private static final int WAIT_HEAL = 129;
	private static final int WAIT_HEAL_ALL = 130;
	private static final int ACTION_DISBAND = 131;
	private static final int ACTION_DISBAND_ALL = 132;
	private static final int ACTION_UPGRADE = 133;
	private static final int ACTION_UPGRADE_ALL = 134;
	private static final int ACTION_UPGRADE_CANCEL = 135;
	private static final int ACTION_DISBAND_ALL_WOUL = 136;
	private static final int WAIT_DISBAND_WOULDED = 137;
	/**
	 * Row last clicked. It is read again when the cure-cost reply for WAIT_HEAL arrives, so it
	 * must still describe that row by then.
	 */
	private SchoolSoldierInfo soldierInfo;
	private DelayButton btn1;
	private DelayButton btn2;
	private View wrapper1;
	/**
	 * Soldier id saved when the single-heal dialog opens; the ACTION_HEAL result uses it as the
	 * soldier to heal or disband.
	 */
	private int healType;
	/**
	 * Soldier id saved when the idle-disband dialog opens; the ACTION_DISBAND result sends it.
	 */
	private int disbandType;
	private ButtonListView btnList;
	private Dialog confirm;
	private SchoolSoldierMessageAdapter schoolSoldierMessageAdapter;
	/**
	 * Stays true until the upgradable tab is picked during the archer level-up task. onTick then
	 * moves the mask from the left button to the archer row.
	 */
	public boolean tickFlag = true;

	@Override
	protected void onTick() {
		// Runs on each tick. In the archer task it masks left button 2 first, then list row 1.
		// getChildAt returns null for a child that is not laid out, so each mask waits until its
		// view exists.
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.archer.lvup")) {
			if (tickFlag) {
				View view = btnList.getChildAt(2);
				if (view != null) {
					maskView(view, 2, "点击返回");
				}
			} else {
				View view = this.getList().getChildAt(1);
				if (view != null) {
					maskView(view, 3, "点击弓兵");
				}
			}
		} else if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.property.up")) {
			if (getBtnRight() != null) {
				maskView(this.getBtnRight(), 0, "点击返回");
			}
		} else if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.science.lvup")) {
			View view = getBtnRight();
			if (view != null) {
				maskView(view, 0, "点击返回");
			}
		}
	}

	/**
	 * Status codes saved with setActivityStatusCode; onClick and onItemClick branch on the current
	 * one.
	 */
	public static final int STAUS_FREE = 123;
	public static final int STAUS_WOUL = 124;

	public static final int STAUS_UPGRABLE = 125;

	public static final int STAUS_UPGRING = 126;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initAdapters();
		this.observeMessageType(SchoolSoldierMessageResp.class);
		this.observeMessageType(SoldierCureMessageResp.class);
		this.observeMessageType(SoldierCureNeedMessageResp.class);
		this.observeMessageType(SoldierDisbandMessageResp.class);
		this.observeMessageType(SoldierMakeMessageResp.class);
		this.observeMessageType(GiftReceiveMessageResp.class);

		// initContentList reads wrapper1, btn1, btn2 and schoolSoldierMessageAdapter, so connViews
		// and setContentPannel must already have run through addContentView.
		initContentList();

	}

	/**
	 * Opens on the wounded tab. It shows the heal-all wrapper, hides the disband-all button (8 is
	 * View.GONE, 0 is View.VISIBLE) and asks for the type 1 list.
	 */
	private void initContentList() {
		wrapper1.setVisibility(0);
		btn1.setText("全部治疗");
		btn2.setText("全部遣散");
		btn2.setVisibility(8);

		SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
		req.setManorId(RtUserData.getManorId());
		req.setType((short) 1);
		send(req);
		this.sendAndWait(req);
		setActivityStatusCode(STAUS_WOUL);
		schoolSoldierMessageAdapter.setEmptyString("无伤兵");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (btnList != null) {
			btnList.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (btnList != null) {
			btnList.onResume();
		}
	}

	@Override
	protected void updateTaskStatus() {
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.cure.wounded")) {
			if (this.getContentPannel() != null) {
				maskView(getList(), 3, "治疗士兵");
			}
		} else if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.property.up")) {
			if (getBtnRight() != null) {
				maskView(this.getBtnRight(), 0, "点击返回");
			}
		} else if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.science.lvup")) {
			View view = getBtnRight();
			if (view != null) {
				maskView(view, 0, "点击返回");
			}
		} else {
			hideMask();
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {

		// Only replies that pass responseOK are handled. Each handled branch returns after its
		// work.
		if (this.responseOK(msg)) {
			if (msg instanceof SoldierCureMessageResp) {
				SoldierCureMessageResp resp = (SoldierCureMessageResp) msg;
				Toast.makeText(this, "治疗完成", Toast.LENGTH_LONG).show();
				// While the guide is at task.cure.woundedDone, finishing a cure also claims the
				// guide gift for task 231. The GiftReceiveMessageResp branch below shows it and
				// moves the guide to task.property.up.
				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.cure.woundedDone")) {
					NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
					req.setTaskId((short) 231);
					req.setLiegeId(RtUserData.getLiegeId());
					send(req);
				}
				// Reloads the wounded list (type 1) so the healed counts show.
				SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
				req.setManorId(RtUserData.getManorId());
				req.setType((short) 1);
				sendAndWait(req);
				return;
			} else if (msg instanceof GiftReceiveMessageResp) {

				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.cure.woundedDone")) {
					GiftReceiveMessageResp resp = (GiftReceiveMessageResp) msg;
					showPackage(resp, this);
					ModelSM.getTaskSM().setState("task.property.up");
					return;
				}
			} else if (msg instanceof SoldierCureNeedMessageResp) {
				SoldierCureNeedMessageResp resp = (SoldierCureNeedMessageResp) msg;
				// The same cost reply serves two flows. Heal-all opens the confirm dialog with the
				// total cost. A single heal opens DialogActivityEditHeal for the saved row, capped
				// at its soldier count and priced with the returned cost.
				if (mWaitCode == WAIT_HEAL_ALL) {
					createConfirmHeal(resp.getCureCost());
				} else if (mWaitCode == WAIT_HEAL) {
					Intent i = new Intent(this, DialogActivityEditHeal.class);
					Bundle b = new Bundle();
					b.putString("desc", soldierInfo.getSoldier());
					b.putString("title", soldierInfo.getSoldier());
					b.putInt("uplimit", soldierInfo.getSoldierNum());
					b.putInt("heal_type", soldierInfo.getSoldierId());
					b.putInt("price", resp.getCureCost());
					healType = soldierInfo.getSoldierId();
					i.putExtras(b);
					startActivityForResult(i, ACTION_HEAL);
				}
				return;
			} else if (msg instanceof SoldierDisbandMessageResp) {
				// A wounded disband waits on WAIT_DISBAND_WOULDED and reloads the wounded list.
				// Any other disband wait code reloads the idle list (type 0).
				if (mWaitCode == WAIT_DISBAND_WOULDED) {
					SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
					req.setManorId(RtUserData.getManorId());
					req.setType((short) 1);
					this.sendAndWait(req);
				} else {
					SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
					req.setManorId(RtUserData.getManorId());
					req.setType((short) 0);
					this.sendAndWait(req);
				}
				return;
			} else if (msg instanceof SoldierMakeMessageResp) {
				// Each result marks its building with status 6 and fills its event from the reply.
				// leftTimes is used as both left and total time. Event type 109 and the start time
				// stamp when the local clock starts counting.
				List<SoldierMakeResultInfo> list = ((SoldierMakeMessageResp) msg)
						.getSoldierMakeResultInfoList();
				for (SoldierMakeResultInfo info : list) {
					// getById's result is used without a null check, so each building id in the
					// reply must already be known to ModelBuildings.
					ModelSingleBuilding sb = ModelBuildings.getById(info
							.getBuildingInfoId());
					sb.setStatus(6);
					BuildingEvent be = sb.getBuildingEvent();
					be.setBuildingInfoId(info.getBuildingInfoId());
					be.setLeftTime(info.getLeftTimes());
					be.setTotalNum(info.getMakeSoldierNum());
					be.setTotalTime(info.getLeftTimes().intValue());
					be.setStartTime(new Date());
					be.setEventType(109L);
					be.setQueueId(info.getQueueId());
					be.setFromSoldierType(info.getFromSoldierId());
					be.setToSoldierType(info.getToSoldierId());
				}
				// Redraws the camps with the new building states, then reloads the upgradable list
				// (type 4).
				FakeGameArea.getInstance().updateCampStatus();

				SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
				req.setManorId(RtUserData.getManorId());
				req.setType((short) 4);
				this.sendAndWait(req);
				return;
			} else if (msg instanceof SoldierMakeCancelMessageResp) {
				Toast.makeText(this, "取消升级成功", Toast.LENGTH_LONG).show();
				SoldierMakeCancelMessageResp resp = ((SoldierMakeCancelMessageResp) msg);

				List<SoldierMakeResultInfo> list = resp
						.getSoldierMakeResultInfoList();
				// A cancel resets every listed building to status 0 before the camps are redrawn.
				for (SoldierMakeResultInfo info : list) {
					ModelSingleBuilding sb = ModelBuildings.getById(info
							.getBuildingInfoId());
					sb.setStatus(0);
				}
				FakeGameArea.getInstance().updateCampStatus();
				return;
			}

		}
	}

	private void initAdapters() {
		// The adapter is a singleton, so it is given this activity as its context each time the
		// screen is created.
		SchoolSoldierMessageAdapter.getInstance().setContext(this);
		getList().setOnItemClickListener(this);
	}

	@Override
	protected void addContentView() {
		// connViews must come first, because setupBottomButtons and the panels use the buttons it
		// finds. resultLis is registered so dialog results reach this screen.
		setContentView(new MenuOnlyList(this));
		connViews();
		setTitleView();
		setLeftPannel();
		setContentPannel();

		this.setupBottomButtons();
		this.addResultListener(resultLis);
	}

	private void setupBottomButtons() {
		getBtnLeft().setText("全部遣散");
	}

	private void connViews() {
		// btn1 is the second-left (heal-all) button and btn2 the left (disband-all) button.
		// onClick tells them apart by view id.
		btn1 = (DelayButton) findViewById(R.id.btnLeft2);
		btn2 = getBtnLeft();
		wrapper1 = getBtnLeft2Wrapper();
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
	}

	private void setContentPannel() {
		this.getContentPannel()
				.setBackgroundResource(R.drawable.common_menu_left_bg);
		// schoolSoldierMessageAdapter is the same singleton the list uses, so setting its empty
		// text changes what the list shows.
		getList().setAdapter(SchoolSoldierMessageAdapter.getInstance());
		SchoolSoldierMessageAdapter.getInstance()
				.addReferenceListView(getList());
		schoolSoldierMessageAdapter = SchoolSoldierMessageAdapter.getInstance();
	}

	/**
	 * Looks the list up in the content panel on every call, so it works only after
	 * setContentPannel has set up that panel.
	 */
	ListView getList() {
		return (ListView) getContentPannel().findViewById(R.id.list);
	}

	private void setLeftPannel() {
		btnList = ((ButtonListView) findViewById(R.id.button_list));
		// The labels come from a string array. The listener compares a clicked label with single
		// string resources, so each array entry must match one of them exactly.
		String namesRes[] = getResources().getStringArray(R.array.jiaochang_array);
		
		btnList.addBtns(this, namesRes, listener);
	}

	private void setTitleView() {
		this.getTitleView().setText(R.string.jiaochang);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			String text = ((TextView) v).getText().toString();
			Log.i("dev", "看看text:" + text);
			// The request starts as type 0. A label that matches no branch still sends this
			// idle-list request, with the status code unchanged and the disband button visible.
			SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
			req.setManorId(RtUserData.getManorId());
			req.setType((short) 0);
			btn2.setVisibility(View.VISIBLE);
			if (resEqStr(R.string.xianbing, text)) {
				hideMask();
				wrapper1.setVisibility(View.GONE);
				btn2.setVisibility(8);
				req.setType((short) 0);
				setActivityStatusCode(STAUS_FREE);
				schoolSoldierMessageAdapter.setEmptyString("无闲兵");

			} else if (resEqStr(R.string.shangbing, text)) {
				// Re-masks the list if the guide is in the cure task, since this tab is where that
				// task continues.
				updateTaskStatus();
				wrapper1.setVisibility(View.VISIBLE);
				btn1.setText("全部治疗");
				btn2.setText("全部遣散");
				btn2.setVisibility(View.GONE);
				req.setType((short) 1);
				setActivityStatusCode(STAUS_WOUL);
				schoolSoldierMessageAdapter.setEmptyString("无伤兵");

			} else if (resEqStr(R.string.keshengjibing, text)) {
				hideMask();
				wrapper1.setVisibility(View.GONE);
				btn2.setVisibility(8);
				req.setType((short) 4);
				setActivityStatusCode(STAUS_UPGRABLE);
				schoolSoldierMessageAdapter.setEmptyString("无可升级士兵");

				// Flips the archer-task hint from the tab button to the archer row.
				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.archer.lvup")) {
					tickFlag = false;
				}
			} else if (resEqStr(R.string.zhengzaishengji, text)) {
				hideMask();
				wrapper1.setVisibility(View.GONE);
				btn2.setVisibility(8);
				req.setType((short) 3);
				setActivityStatusCode(STAUS_UPGRING);
				schoolSoldierMessageAdapter.setEmptyString("无正在升级士兵");

			}
			// Every tab click reloads a list, even when the same tab is clicked again.
			sendAndWait(req);
		}
	};

	private View getBtnLeft2Wrapper() {
		return findViewById(R.id.btnLeft2_wrapper);
	}

	private boolean noSoldier;

	@Override
	public void onClick(View v) {
		// The empty check uses the list currently shown, which is the one for the current status
		// code.
		noSoldier = false;
		if (SchoolSoldierMessageAdapter.getInstance().data.size() == 0) {
			noSoldier = true;
		}
		int status = this.getActivityStatusCode();
		// Idle status handles only the left (disband-all) button. Wounded status handles both
		// buttons, and the other statuses ignore bottom-button clicks.
		if (status == STAUS_FREE) {
			// 闲兵
			if (v.getId() == R.id.btnLeft) {
				if (!noSoldier) {
					confirmDialog("遣散士兵不返回任何资源,您确认遣散全部闲兵？", ACTION_DISBAND_ALL);
				} else {
					alertMessage("没有闲兵可以遣散");
				}
			}
		} else if (status == STAUS_WOUL) {

			if (v.getId() == R.id.btnLeft2) {
				if (noSoldier) {
					alertMessage("没有伤兵需要治疗");
				} else {
					// Asks first for the heal-all cost (cure type 1). The reply opens the
					// coin-or-gold confirm dialog.
					SoldierCureNeedMessageReq req = new SoldierCureNeedMessageReq();
					req.setCureType((short) 1);
					req.setManorId(RtUserData.getManorId());
					this.sendAndWait(req, WAIT_HEAL_ALL);
				}
			} else if (v.getId() == R.id.btnLeft) {
				if (noSoldier) {
					alertMessage("没有伤兵可以遣散");
				} else {
					confirmDialog("遣散士兵不返回任何资源,您确认遣散全部伤兵？",
							ACTION_DISBAND_ALL_WOUL);
				}
			}
		}
	}

	private AbstractActivity.ResultListener resultLis = new AbstractActivity.ResultListener() {

		@Override
		public void onResult(int requestCode, int resultCode, Intent data) {
			// A cancelled dialog sends nothing.
			if (resultCode == RESULT_CANCELED) {

			} else {
				if (requestCode == ACTION_HEAL_ALL) {
					SoldierCureMessageReq req = new SoldierCureMessageReq();
					req.setCureType((short) 1);
					req.setManorId(RtUserData.getManorId());
					sendAndWait(req);
				} else if (requestCode == ACTION_HEAL) {
					// count falls back to 0 when missing. Result codes 100 and 101 heal with
					// request type 0 or 1, and 102 disbands that many wounded soldiers of the
					// saved id.
					int amount = data.getIntExtra("count", 0);
					if (resultCode == 100) {
						SoldierCureMessageReq req = new SoldierCureMessageReq();
						req.setCureNum(amount);
						req.setCureType((short) 0);
						req.setSoldierId(healType);
						req.setManorId(RtUserData.getManorId());
						req.setType((short) 0);
						sendAndWait(req);
					} else if (resultCode == 101) {

						SoldierCureMessageReq req = new SoldierCureMessageReq();
						req.setCureNum(amount);
						req.setCureType((short) 0);
						req.setType((short) 1);
						req.setSoldierId(healType);
						req.setManorId(RtUserData.getManorId());
						sendAndWait(req);
					} else if (resultCode == 102) {
						SoldierDisbandMessageReq req = new SoldierDisbandMessageReq();
						req.setType((short) 1);
						req.setManorId(RtUserData.getManorId());
						req.setLiegeId(RtUserData.getLiegeId());
						req.setDisbandType((short) 0);
						req.setSoldierId(healType);
						req.setDisbandNum(amount);
						// WAIT_DISBAND_WOULDED makes the disband reply reload the wounded list,
						// not the idle one.
						sendAndWait(req,WAIT_DISBAND_WOULDED);

					}
				} else if (requestCode == ACTION_DISBAND_ALL) {
					// Disband type 1 with no soldier id disbands all idle soldiers. The reply
					// reloads the idle list because its wait code is not WAIT_DISBAND_WOULDED.
					SoldierDisbandMessageReq req = new SoldierDisbandMessageReq();
					req.setType((short) 0);
					req.setManorId(RtUserData.getManorId());
					req.setLiegeId(RtUserData.getLiegeId());
					req.setDisbandType((short) 1);
					sendAndWait(req, ACTION_DISBAND_ALL);
					// 遣散全部
				} else if (requestCode == ACTION_DISBAND) {
					SoldierDisbandMessageReq req = new SoldierDisbandMessageReq();
					req.setType((short) 0);
					req.setManorId(RtUserData.getManorId());
					req.setLiegeId(RtUserData.getLiegeId());
					req.setDisbandType((short) 0);
					req.setSoldierId(disbandType);
					req.setDisbandNum(data.getIntExtra("count", 0));
					sendAndWait(req, ACTION_DISBAND);
				} else if (requestCode == ACTION_UPGRADE) {

				} else if (requestCode == ACTION_UPGRADE_ALL) {

				} else if (requestCode == ACTION_DISBAND_ALL_WOUL) {
					// Same as disband-all but with request type 1 for wounded soldiers; the reply
					// reloads the wounded list.
					SoldierDisbandMessageReq req = new SoldierDisbandMessageReq();
					req.setType((short) 1);
					req.setManorId(RtUserData.getManorId());
					req.setLiegeId(RtUserData.getLiegeId());
					req.setDisbandType((short) 1);
					MenuActivityJiaochang.this.sendAndWait(req, WAIT_DISBAND_WOULDED);
				} else if (requestCode == ACTION_UPGRADE_CANCEL) {

				}
			}
		}
	};

	/**
	 * Heals all wounded with cure type 1 and soldier id 0. The confirm dialog passes type 0 from
	 * its coin button and 1 from its gold button.
	 */
	private void healAllSoldier(int type) {
		SoldierCureMessageReq req = new SoldierCureMessageReq();
		req.setCureType((short) 1);
		req.setType((short) type);
		req.setSoldierId(0);
		req.setManorId(RtUserData.getManorId());
		sendAndWait(req);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row equal to -1 is skipped. Every other row is cast to SchoolSoldierInfo.
		Object item = parent.getItemAtPosition(position);
		if (!item.equals(-1)) {
			soldierInfo = (SchoolSoldierInfo) parent
					.getItemAtPosition(position);
			int status = this.getActivityStatusCode();
			if (status == STAUS_FREE) {
				// 闲兵
				disbandType = soldierInfo.getSoldierId();
				Intent i = new Intent(this, DialogActivityEditDisband.class);
				Bundle b = new Bundle();
				b.putString("desc", "遣散" + soldierInfo.getSoldier());
				b.putInt("uplimit", soldierInfo.getSoldierNum());
				b.putInt("key_soldier_type", soldierInfo.getSoldierId());
				b.putString("title", soldierInfo.getSoldier());
				i.putExtras(b);
				startActivityForResult(i, ACTION_DISBAND);
			} else if (status == STAUS_WOUL) {
				// A wounded row first asks the cost for one soldier. The WAIT_HEAL reply then
				// opens the heal dialog for this row.
				SoldierCureNeedMessageReq req = new SoldierCureNeedMessageReq();
				req.setManorId(RtUserData.getManorId());
				req.setCureType((short) 0);
				req.setCureNum(1);
				req.setSoldierId(soldierInfo.getSoldierId());
				this.sendAndWait(req, WAIT_HEAL);
			} else if (status == STAUS_UPGRABLE) {
				// 可升级
				Intent i = new Intent(this,
						DialogActivitySoldierUpgrade.class);
				// The upgrade dialog gets the row's count, name and soldier id as start arguments.
				// The upgrading status has no row action.
				ArgumentSoldierUpgrade arg = new ArgumentSoldierUpgrade();
				arg.setNum(soldierInfo.getSoldierNum());
				arg.setName(soldierInfo.getSoldier());
				arg.setFromSoldierType(soldierInfo.getSoldierId());
				i.putExtra("start_arguments", arg);
				startActivityForResult(i, ACTION_UPGRADE);
			}
		}
	}

	private void createConfirmHeal(int cost) {
		// Cancels any earlier dialog so that only one confirm dialog is shown at a time.
		if (confirm != null) {
			confirm.cancel();
		}
		confirm = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		confirm.setContentView(R.layout.activity_jiaochang_heal_but_disband_confirm_dialog);
		DelayButton cancel = (DelayButton) confirm.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirm.dismiss();
			}
		});
		DelayButton coin = (DelayButton) confirm.findViewById(R.id.coin);
		coin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				healAllSoldier(0);
				confirm.dismiss();
			}
		});
		DelayButton gold = (DelayButton) confirm.findViewById(R.id.gold);
		gold.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				healAllSoldier(1);
				confirm.dismiss();
			}
		});
		TextView text = (TextView) confirm.findViewById(R.id.text);
		// The gold figure is cost / 10000 + 1 in integer division. For example, 25000 gives 2 + 1
		// = 3, 10000 gives 2, and 0 still gives 1.
		text.setText("确认花费" + cost + "铜钱(" + ((cost / 10000) + 1) + "黄金)治疗全部士兵?");
		confirm.show();
	}
}
