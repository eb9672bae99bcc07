/*
 * Turns taps on the game area into menus, popups and server requests. handleMessage decodes each
 * message's what value into a city id or a manor slot and stores it in target_city or
 * target_building. A building tap opens a menu activity or one of the popup dialogs built in
 * initDialog, which one depending on the guide task and the building's type and status. Popup
 * buttons start confirm or prop-use activities with request codes. onResult later maps request and
 * result codes to requests sent through game.sendAndWait. getCurrentBuilding reads
 * target_building, so a tap must be handled before any popup button or result is acted on.
 */
package net.garvalix.sg.handler;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.vo.FightRtnSceneMessageReq;
import com.garvalix.common.vo.BuildingCancelMessageReq;
import com.garvalix.common.vo.BuildingRemoveCancelMessageReq;
import com.garvalix.common.vo.BuildingRemoveMessageReq;
import com.garvalix.common.vo.BuildingSpeedupMessageReq;
import com.garvalix.common.vo.BuildingUpdateMessageReq;
import com.garvalix.common.vo.LiegeScienceCancelMessageReq;
import com.garvalix.common.vo.SoldierMakeCancelMessageReq;

import net.garvalix.activities.DialogAcitivityPropUse;
import net.garvalix.activities.DialogActivityCityInfoPopup;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.MenuActivityBubinying;
import net.garvalix.activities.MenuActivityFengdiInfo;
import net.garvalix.activities.MenuActivityFuLuYing;
import net.garvalix.activities.MenuActivityGongbinying;
import net.garvalix.activities.MenuActivityJianzhu;
import net.garvalix.activities.MenuActivityJiaochang;
import net.garvalix.activities.MenuActivityJiuGuan;
import net.garvalix.activities.MenuActivityQibinying;
import net.garvalix.activities.MenuActivityShiChang;
import net.garvalix.activities.MenuActivityShuYuan;
import net.garvalix.activities.MenuActivityZhancheying;
import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.ConfirmIntents;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelCity;
import net.garvalix.sg.world.ModelMap;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.po.BuildingEvent;
import net.garvalix.view.DelayButton;

/**
 * Acts both as the message Handler the game area posts taps to and as the listener that receives
 * its activity results.
 */
public class FakeGameEventHandler extends Handler implements AbstractActivity.ResultListener {
	/**
	 * Used in onResult as a result code, apart from EVENT_CHANGEMAP_WARTOWORLD, which is matched
	 * there as a request code.
	 */
	public static final int EVENT_REFRESH_MANOR = 889;
	public static final int EVENT_RETREAT = 890;
	public static final int EVENT_RETREAT_QUENE = 891;
	public static final int EVENT_CHANGEMAP_WARTOWORLD = 892;

	/**
	 * Request code for the activity that builds on an empty slot; onResult has no branch for it.
	 */
	public static final int ACTIVTY_CREATE = 123;

	/**
	 * Action codes. ACTION_DOWNGRADE_BUILDING_CONFIRM and ACTION_SPEEDUP_BUILIDING_CONFIRM also
	 * come back as request codes in onResult; the others here are only stored in event.
	 */
	public static final int ACTION_CANCEL_BUILDING_DOWNGRADE = 542;
	public static final int ACTION_CANCEL_BUILDING_UPGRADE = 543;
	public static final int ACTION_SPEEDUP_BUILDING_UPGRADE = 544;
	public static final int ACTION_SPEEDUP_BUILDING_DOWNGRADE = 545;
	public static final int ACTION_SWITCH_MANOR = 546;
	public static final int ACTION_DOWNGRADE_BUILDING_CONFIRM = 547;
	public static final int ACTION_BREAKGRADE_BUILDING_CONFIRM = 548;
	public static final int ACTION_SPEEDUP_BUILIDING_CONFIRM = 549;
	public static final int ACTION_DOWN_SPEEDUP_BUILING_CONFIRM = 550;
	public static final int ACTION_SPEEDUP_TECH_UPGRADE_CONFIRM = 551;
	public static final int ACTION_CAMPEVENT_SPEEDUP_UPGRADE = 552;
	/**
	 * Passed to confirmDialog as request codes. onResult sends the matching cancel request for any
	 * non-zero result code other than 101.
	 */
	private static final int CANCEL_MAKE = 553;
	private static final int CANCEL_UPGRADE = 554;
	private static final int CANCEL_TECH_UPGRADE = 555;

	public static final int ACTION_SPEEDUP_TECH_UPGRADE_INSIDE = 1551;

	/**
	 * Last tapped manor slot. 1 maps to ModelBuildings.dating and 6 or more to
	 * ModelBuildings.buildings[slot - 6].
	 */
	private int target_building = 0;
	/**
	 * City id taken from the last city tap, saved and restored with the bundle.
	 */
	private int target_city = 0;
	private FakeGameArea game;
	/**
	 * Last action code. Button listeners set it before they open a prop-use or confirm screen, and
	 * onResult overwrites it with every incoming request code.
	 */
	private int event;
	/**
	 * Set once, after the first war-to-world map switch, so waitForRemoteResponse runs only on
	 * that first switch in the process.
	 */
	public static boolean bIsFirstLoadMap = false;
	public static boolean bIsFirstLoadWorldMap = false;
	/**
	 * Built once by initDialog and reused for every tap; showDialog moves them to the touch point
	 * each time.
	 */
	Dialog dialogPopupFromFreeBuilding;
	Dialog dialogPopupFromFreeDating;
	Dialog dialogPopupFromUpgradingBuilding;
	Dialog dialogPopupFromDowngradingBuilding;
	Dialog dialogSoilderUpgrading;
	Dialog dialogScienceUpgrading;

	// 处理建筑被点击的回调事件
	View.OnClickListener dialogDowngradingBuildingListener = new View.OnClickListener() {
		// Serves the popup of a building whose status is 3.
		@Override
		public void onClick(View v) {
			TextView btn = (TextView) v;
			// Branches on the button label, so these strings must match the labels set in
			// initDialog exactly.
			String btnText = (String) btn.getText();
			ModelSingleBuilding build = getCurrentBuilding();
			if (btnText.equals("详细信息")) {
				showBuildingDetail(build.getType(), build.getLevel());
			} else if (btnText.equals("取消降级")) {
				// Request 108 leads to onResult case 108, which sends
				// BuildingRemoveCancelMessageReq for the current building.
				game.confirmDialog("要取消正在降级的建筑吗",
						108);
			} else if (btnText.equals("加速降级")) {
				// Started with startActivity, so no request code travels with it; event holds the
				// action, and the building's info id goes in as the object id.
				event = FakeGameEventHandler.ACTION_DOWN_SPEEDUP_BUILING_CONFIRM;
				int id = getCurrentBuilding().getBuildingInfoId();
				ArgumentUseableProp arg = new ArgumentUseableProp();
				arg.setType(6);
				arg.setDesc("加速降级");
				arg.setObjectId(id);
				arg.setModuleType(0);
				Intent i = new Intent(game, DialogAcitivityPropUse.class);
				i.putExtra("start_arguments", arg);
				game.startActivity(i);
			}
			// Runs after every branch, so the popup closes whichever button was pressed.
			dialogPopupFromDowngradingBuilding.dismiss();
			
			game.visableBuildTag();
		}
	};
	// 处理建筑被点击的回调事件
	View.OnClickListener dialogUpgradingBuildingListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Serves the popup shown for statuses 1 and 2.
			TextView btn = (TextView) v;
			String btnText = (String) btn.getText();
			ModelSingleBuilding build = getCurrentBuilding();
			if (btnText.equals("详细信息")) {
				showBuildingDetail(build.getType(), build.getLevel());
			} else if (btnText.equals("取消升级")) {
				// Request 107 leads to onResult case 107, which sends BuildingCancelMessageReq
				// with the liege id and the building's info id.
				game.confirmDialog("要取消正在升级的建筑吗",
						107);
			} else if (btnText.equals("加速升级")) {
				// ACTION_SPEEDUP_BUILIDING_CONFIRM is also a case in onResult, where it sends
				// BuildingSpeedupMessageReq with prop id 1.
				event = FakeGameEventHandler.ACTION_SPEEDUP_BUILIDING_CONFIRM;
				int id = getCurrentBuilding().getBuildingInfoId();
				ArgumentUseableProp arg = new ArgumentUseableProp();
				arg.setType(6);
				arg.setDesc("加速升级");
				arg.setObjectId(id);
				arg.setModuleType(0);
				Intent i = new Intent(game, DialogAcitivityPropUse.class);
				i.putExtra("start_arguments", arg);
				game.startActivity(i);
			}
			game.visableBuildTag();
			dialogPopupFromUpgradingBuilding.dismiss();
		}
	};

	private View.OnClickListener dialogScienceEventListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Serves the popup shown for status 5.
			TextView btn = (TextView) v;
			String btnText = (String) btn.getText();
			ModelSingleBuilding build = getCurrentBuilding();
			if (btnText.equals("研究加速")) {
				// Unlike the building speed-up, no object id is set, and module type 1 is used.
				event = ACTION_SPEEDUP_TECH_UPGRADE_CONFIRM;
				ArgumentUseableProp arg = new ArgumentUseableProp();
				arg.setType(6);
				arg.setDesc("加速研究");
				arg.setModuleType(1);
				
				Intent i = new Intent(game, DialogAcitivityPropUse.class);
				i.putExtra("start_arguments", arg);
				game.startActivity(i);
			} else if (btnText.equals("详细信息")) {
				showBuildingDetail(build.getType(), build.getLevel());
			} else if (btnText.equals("取消研究")) {
				// Confirm request CANCEL_TECH_UPGRADE comes back to onResult and sends
				// LiegeScienceCancelMessageReq with the liege and manor ids.
				event = CANCEL_TECH_UPGRADE;
				game.confirmDialog("取消研究，将返回研究消耗资源的75%",CANCEL_TECH_UPGRADE);
			}
			dialogScienceUpgrading.dismiss();
			game.visableBuildTag();
		}
	};
	private View.OnClickListener dialogSoilderEventListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Serves the popup shown for statuses 4 and 6.
			TextView btn = (TextView) v;
			String btnText = (String) btn.getText();
			ModelSingleBuilding build = getCurrentBuilding();
			if (btnText.equals("详细信息")) {
				showBuildingDetail(build.getType(), build.getLevel());
			} else if (btnText.equals("招募加速")) {
				event = ACTION_CAMPEVENT_SPEEDUP_UPGRADE;
				ArgumentUseableProp arg = new ArgumentUseableProp();
				// Uses type 7 and module type 2, unlike the type 6 used by the building and
				// science speed-ups.
				arg.setType(7);
				arg.setDesc("加速征兵");
				arg.setModuleType(2);
				Intent i = new Intent(game, DialogAcitivityPropUse.class);
				i.putExtra("start_arguments", arg);
				game.startActivity(i);
			} else if (btnText.equals("取消招募")) {
				ModelSingleBuilding currBuilding = getCurrentBuilding();
				BuildingEvent be = currBuilding.getBuildingEvent();
				// Queue type 0 asks about CANCEL_MAKE and 1 about CANCEL_UPGRADE; any other queue
				// type shows nothing. onResult turns the code back into request type 0 or 1 on the
				// same queue id.
				if (be.getQueueType() == 0) {
					event = FakeGameEventHandler.CANCEL_MAKE;
					game.confirmDialog("取消造兵，将返回招募消耗资源的75%",
							FakeGameEventHandler.CANCEL_MAKE);
				} else if (be.getQueueType() == 1) {
					event = FakeGameEventHandler.CANCEL_UPGRADE;
					game.confirmDialog("取消升级，将返回升级消耗资源的75%",
							FakeGameEventHandler.CANCEL_UPGRADE);
				}
			}
			dialogSoilderUpgrading.dismiss();
			game.visableBuildTag();
		}
	};
	private View.OnClickListener dialogFreeBuildingListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Shared by both free-building popups, the plain one and the one shown for slot 1.
			TextView btn = (TextView) v;
			String btnText = (String) btn.getText();
			ModelSingleBuilding build = getCurrentBuilding();
			// Worked out before branching because both the upgrade and the removal confirmations
			// need the icon.
			int faceId = game.getIconDrawableByCode(getCurrentBuilding()
					.getFaceId());
			if (btnText.equals("升级")) {
				// Types 1, 2 and 3 cap at level 15, all others at 10. A type 2 building at level
				// 12 goes on to the upgrade screen, while a type 5 at level 10 only gets the
				// toast.
				if(build.getType() == 1 || build.getType() == 2 || build.getType() == 3) {
					if (build.getLevel() >= 15) {
						Toast.makeText(game, "已经是最高等级", Toast.LENGTH_SHORT).show();
						dialogPopupFromFreeBuilding.dismiss();
						dialogPopupFromFreeDating.dismiss();
						game.visableBuildTag();
						return;
					}
				}else if (build.getLevel() >= 10) {
						Toast.makeText(game, "已经是最高等级", Toast.LENGTH_SHORT).show();
						dialogPopupFromFreeBuilding.dismiss();
						dialogPopupFromFreeDating.dismiss();
						game.visableBuildTag();
						return;
				}
				// info[0] becomes the confirm title.
				String[] info = ModelBuildings.buildUpgradeInfo(game,
						build.getType(), build.getLevel());
				// getUpGradeExpend picks a string-array resource for the type. The entry at index
				// level is split on '|'; for example, a level 3 building reads entry 3.
				int type = ModelBuildings.getUpGradeExpend(build.getType());
				int lv = build.getLevel();
				String[] strs = game.getResources().getStringArray(type)[lv]
						.split("\\|");
				// Types 5 to 8 store their fields in another order: field 4 goes in as the
				// requirement, then 1, 2 and 3 as coin, food and time, and the title gets "升级"
				// appended. Other types pass fields 1 to 4 as they stand.
				if (build.getType() == 5 || build.getType() == 6
						|| build.getType() == 7 || build.getType() == 8) {
					game.startActivityForResult(ConfirmIntents
							.confirmUpgrade(game, info[0] + "升级", faceId,
									setUpGradeExpendText(strs[4], strs[1],
											strs[2], strs[3])),
							100);
				} else {
					// Request 100 comes back to onResult case 100, which asks for level + 1.
					game.startActivityForResult(
							ConfirmIntents.confirmUpgrade(game, info[0],
									faceId,
									setUpGradeExpendText(strs[1], strs[2],
											strs[3], strs[4])),
							100);
				}
			} else if (btnText.equals("详细信息")) {
				showBuildingDetail(build.getType(), build.getLevel());
			} else if (btnText.equals("拆除")) {
				String[] info = ModelBuildings.buildDetailInfo(game,
						build.getType(), build.getLevel());
				// Request 101 has two outcomes in onResult. Result 101 asks again to remove one
				// level via ACTION_DOWNGRADE_BUILDING_CONFIRM, and result -1 opens prop use for
				// full removal.
				game.startActivityForResult(
						ConfirmIntents
								.confirmDowngrade(
										game,
										info[0],
										faceId,
										TextUtils
												.setTitieTextStyleToString("拆除一级<br>")
												+ "&nbsp;&nbsp;&nbsp;建筑只能返还75%的资源<br><br>"
												+ TextUtils
														.setTitieTextStyleToString("彻底拆除<br>")
												+ "&nbsp;&nbsp;&nbsp;将瞬间拆除建筑，但需要一个火药桶，并且不返还任何资源"),
						101);
			} else if (btnText.equals("返回")) {
				dialogPopupFromFreeDating.dismiss();
				game.visableBuildTag();
			}
			// Both dialogs are dismissed, since this listener cannot tell which of the two it was
			// called from.
			dialogPopupFromFreeBuilding.dismiss();
			dialogPopupFromFreeDating.dismiss();
			
			game.visableBuildTag();
		}
	};

	/**
	 * Dialogs are created right away, so game must already be usable as a Context.
	 */
	public FakeGameEventHandler(FakeGameArea game) {
		this.game = game;
		initDialog();
	}

	public void setEvent(int event) {
		this.event = event;
	}

	/**
	 * Slot 1 gives the dating building and slots 6 and up give buildings[slot - 6], e.g. slot 8
	 * gives buildings[2]. Slots 0 and 2 to 5 return null.
	 */
	public ModelSingleBuilding getCurrentBuilding() {
		ModelSingleBuilding build = null;
		if (target_building > 5) {
			build = ModelBuildings.buildings[target_building - 6];
		} else if (target_building == 1) {
			build = ModelBuildings.dating;
		}
		return build;
	}

	public int getTargetBuildingId() {
		return target_building;
	}

	public int getEvent() {
		return event;
	}

	/**
	 * The alreadySave flag tells fromBundle that these values were written here.
	 */
	public void toBundle(Bundle bundle) {
		bundle.putInt(Key.target_building, target_building);
		bundle.putInt(Key.target_city, target_city);
		bundle.putBoolean(Key.alreadySave, true);
	}

	public void fromBundle(Bundle bundle) {
		// Restores only a bundle marked by toBundle and then clears the mark, so a second call on
		// the same bundle changes nothing.
		if (bundle.getBoolean(Key.alreadySave)) {
			bundle.putBoolean(Key.alreadySave, false);
			target_building = bundle.getInt(Key.target_building);
			target_city = bundle.getInt(Key.target_city);
		}
	}

	/**
	 * Returns an HTML-styled summary: the requirement, then coin (second argument), food and time.
	 * needTime must be an integer count of seconds; anything else makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public String setUpGradeExpendText(String lv, String needIcon,
			String needFood, String needTime) {
		FakeGameArea.log("needCoin %s need food %s needTime %s ", needIcon,
				needFood, needTime);
		String strText = TextUtils.setAttributeTextColorToString("升级前提",
				lv + "<br><br>")
				+ TextUtils.setTitieTextStyleToString("升级消耗资源<br>")
				+ TextUtils.setAttributeTextColorToString(
						"&nbsp;&nbsp;&nbsp;铜钱", needIcon)
				+ TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;粮食",
						needFood)
				+ TextUtils
						.setAttributeTextColorToString("&nbsp;&nbsp;时间",
								game.secToString(Integer.parseInt(needTime))
										+ "<br>");
		return strText;
	}

	private void showBuildingDetail(int buildType, int level) {
		// A level of 0 or less is looked up as level 1, so the detail lookup always gets a valid
		// level.
		if (level <= 0) {
			level = 1;
		}
		String[] info = ModelBuildings.buildDetailInfo(game, buildType, level);
		// Reads the icon from getCurrentBuilding, so this needs target_building to be slot 1 or 6
		// and up.
		int faceId = game
				.getIconDrawableByCode(getCurrentBuilding().getFaceId());
		// Types 2 and 3 get a confirm screen, types 4 to 8 their own menus with the slot in
		// "building_id_from", type 1 the fief info menu, and others the generic screen. Every path
		// uses request 103, which no onResult branch matches.
		if (3 == buildType) {
			game.startActivityForResult(
					ConfirmIntents.confirm(game, "房屋信息", faceId, info[0],
							info[1]),
					103);
		} else if (2 == buildType) {
			game.startActivityForResult(
					ConfirmIntents.confirm(game, "农场信息", faceId, info[0],
							info[1]),
					103);
		}
		// 书院
		else if (4 == buildType) {
			Intent i = new Intent(game, MenuActivityShuYuan.class);
			i.putExtra("building_id_from", target_building);
			game.startActivityForResult(i,
					103);
		}
		// 步兵营
		else if (5 == buildType) {
			Intent i = new Intent(game, MenuActivityBubinying.class);
			i.putExtra("building_id_from", target_building);
			game.startActivityForResult(i,
					103);
		}
		// 骑兵营
		else if (6 == buildType) {
			Intent i = new Intent(game, MenuActivityQibinying.class);
			i.putExtra("building_id_from", target_building);
			game.startActivityForResult(i,
					103);
		}
		// 弓兵营
		else if (7 == buildType) {
			Intent i = new Intent(game, MenuActivityGongbinying.class);
			i.putExtra("building_id_from", target_building);
			game.startActivityForResult(i,
					103);
		}
		// 战车营
		else if (8 == buildType) {
			Intent i = new Intent(game, MenuActivityZhancheying.class);
			i.putExtra("building_id_from", target_building);
			game.startActivityForResult(i,
					103);
		}
		// 官邸
		else if (1 == buildType) {
			Intent i = new Intent(game, MenuActivityFengdiInfo.class);
			game.startActivityForResult(i, 103);
		} else
			simpleShowBuildingDetail("详细信息", info);
	}

	/**
	 * Uses a fixed icon instead of the building's face icon.
	 */
	private void simpleShowBuildingDetail(String title, String[] info) {
		game.startActivityForResult(
				ConfirmIntents.confirm(game, title,
						R.drawable.activity_garea_junzhu_icon, info[0], info[1]),
				103);
	}

	/**
	 * Each array fills the left, centre and right buttons in order, so index 1 lands on centerBtn,
	 * the button showDialog reveals and masks for the guide.
	 */
	private void initDialog() {
		String[] scienceUpButtons = { "研究加速", "详细信息", "取消研究" };
		dialogScienceUpgrading = createDialog(scienceUpButtons,
				dialogScienceEventListener);

		String[] soilderUpButtons = { "招募加速", "详细信息", "取消招募" };
		dialogSoilderUpgrading = createDialog(soilderUpButtons,
				dialogSoilderEventListener);
		String[] freeBuildingButtons = { "升级", "详细信息", "拆除" };
		dialogPopupFromFreeBuilding = createDialog(freeBuildingButtons,
				dialogFreeBuildingListener);
		String[] datingFreeButtons = { "升级", "详细信息", "返回" };
		dialogPopupFromFreeDating = createDialog(datingFreeButtons,
				dialogFreeBuildingListener);
		String[] upgradingBuildingButtons = { "加速升级", "详细信息", "取消升级" };
		dialogPopupFromUpgradingBuilding = createDialog(
				upgradingBuildingButtons, dialogUpgradingBuildingListener);
		String[] downgradingBuildingButtons = { "加速降级", "详细信息", "取消降级" };
		dialogPopupFromDowngradingBuilding = createDialog(
				downgradingBuildingButtons, dialogDowngradingBuildingListener);
		dialogPopupFromUpgradingBuilding = createDialog(
				upgradingBuildingButtons, dialogUpgradingBuildingListener);
	}

	/**
	 * The content box is placed so its horizontal middle sits on the touch point and its top lies
	 * 48 dp above it. If dpToPx gives 380 and 96, a touch at (400,300) places it at (210,204).
	 */
	private void showDialog(final Dialog d) {
		final View v = d.findViewById(R.id.dialogContent);
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) v
				.getLayoutParams();
		final View btnView = v.findViewById(R.id.centerBtn);
		// During these two guide tasks the guide mask stops updating until the dismiss listener
		// sets the flag back.
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")||
				ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")){
			game.needUpdateGuideMask = false;
		}
		// Listeners are replaced on every show, because the same Dialog objects are reused for
		// every building.
		d.setOnShowListener(new DialogInterface.OnShowListener(){
			public void onShow(DialogInterface dialog) {
				btnView.setVisibility(View.VISIBLE);
				// Masks the centre button only when the active task fits the tapped building, type
				// 7 for the archer task and type 4 for the science task; otherwise any earlier
				// mask is hidden.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")&&getCurrentBuilding().getType()==7){
					if(btnView != null)
						game.maskViewDialog(d,btnView, 0, "点击招募");
				}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")&&getCurrentBuilding().getType()==4){
					if(btnView != null)
							game.maskViewDialog(d,btnView, 0, "升级科技");
				}else{
					//hide the mask for previous tips.
					game.hideMask();
				}
			}});
		// On dismiss, tells the native side which guide task is active, hides the centre button
		// again and turns mask updates back on.
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")){
					game.sendToNative(11L, 116L, -1L, -1L, -1L, -1L, -1L);
				}
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")){
					game.sendToNative(10L, 116L, -1L, -1L, -1L, -1L, -1L);
				}
				btnView.setVisibility(View.GONE);
				game.needUpdateGuideMask = true;
			}
			
		});
		game.getResources();
		
		float w = game.dpToPx(190);
		float h = game.dpToPx(48);
		params.x = (int) (game.getTouchX() - w / 2);
		params.y = (int) (game.getTouchY() - h);
		Log.e("s----------","touch position x:"+game.getTouchX()+" y:"+game.getTouchY());
		FakeGameArea.log("view size %d %d", v.getWidth(), v.getHeight());
		d.show();
		v.setVisibility(View.VISIBLE);
	}

	/**
	 * Makes a translucent full-screen dialog with no title that closes on a touch outside it.
	 */
	private Dialog createDialog(String[] buttons,
			android.view.View.OnClickListener listener) {
		final Dialog dg = new Dialog(game,
				android.R.style.Theme_Translucent_NoTitleBar);
		dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dg.setCanceledOnTouchOutside(true);
		View v = View.inflate(game,
				R.layout.activity_fake_game_area_building_popup, null);
		int[] ids = { R.id.leftBtn, R.id.centerBtn, R.id.rightBtn };
		// Bounded by both lengths, so labels beyond three are ignored and buttons without a label
		// keep the layout's text.
		for (int i = 0; i < buttons.length && i < ids.length; i++) {
			DelayButton btn = (DelayButton) v.findViewById(ids[i]);
			btn.setText(buttons[i]);
			btn.setOnClickListener(listener);
		}
		// A tap on the popup's background, outside the buttons, closes it and brings back the
		// building tags.
		v.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dg.dismiss();
				game.visableBuildTag();
			}
		});
		dg.setContentView(v);
		return dg;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.e("点击建筑位置", "" + msg.what);
		long target = msg.what;
		// What value 1235 carries an int[4] of x, y, width and height, which is used to rebuild
		// the guide mask.
		if (target == 1235) {
			int[] array = (int[]) msg.obj;
			Log.d("test","In FakeGameEventHandler , the x:"+array[0]+", y:"+array[1]+",w:"+array[2]+",h:"+array[3]);
			int x = array[0];
			int y = array[1];
			int w = array[2];
			int h = array[3];
			game.delMask();
			game.maskView(game, x,y,w,h);
		} else {

			// Bit 0x2000 marks a city, and the rest is the city id: 0x2007 gives city 7. This
			// check comes first, so a value with both bits goes here. A value with 0x1000 set but
			// not 0x2000 is ignored, and any other value is a manor slot.
			if ((target & 0x2000) != 0) {
				target_city = (int) (target - 0x2000);
				processCityEvents(target_city);
			} else if ((target & 0x1000) == 0) {

				target_building = (int) target;
				processManorEvents(target_building);
			}
		}
	}

	
	void processCityEvents(int target) {
		ModelCity city = ModelMap.getCityById(target);
		// A null lookup shows an alert and opens nothing.
		if (city == null) {
			game.alertMessage("地图信息还在加载");
		} else {
			ArgumentCity arg = new ArgumentCity();
			arg.setCityId(city.getCityId());
			arg.setCountryId(city.getCountryId());
			Intent intent = new Intent(game, DialogActivityCityInfoPopup.class);
			intent.putExtra("start_arguments", arg);
			game.startActivity(intent);
		}
	}

	void processManorEvents(int target) {
		// While one of these guide tasks is active, only its slot responds; for example, under
		// "task.bar.recruit" only slot 4 does anything.
		if ((ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")&&target!=4)
				||(ModelSM.getTaskSM().getActiveStatePath().equals("task.prisoner.camp")&&target!=3)
				||(ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")&&target!=5)
				||(ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")&&target!=11)
				||(ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")&&target!=12)
				||(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")&&target!=10)) {
			// the active guide task waits on a different building
		} else {
			// Slots 2 to 5 open fixed menus. Slots 1 and 6 to 17 go to processCustomBuildingEvent,
			// and any other slot is ignored.
			switch (target) {
			case 1:
				processCustomBuildingEvent(target);
				break;
			case 2:
				game.startActivity(new Intent(game, MenuActivityShiChang.class));
				break;
			case 3:
				game.startActivity(new Intent(game, MenuActivityFuLuYing.class));
				break;
			case 4:
				game.startActivity(new Intent(game, MenuActivityJiuGuan.class));
				break;
			case 5:
				game.startActivity(new Intent(game, MenuActivityJiaochang.class));
				break;
			default:
				if (target > 5
						&& target < 18) {
					processCustomBuildingEvent(target);
				}
				break;
			}
		}

	}

	private void processCustomBuildingEvent(int target) {
		ModelSingleBuilding build = getCurrentBuilding();
		Log.d("test","In FakeGameEventHandler , the target is:"+target);
		// These three tasks only accept slots 3, 4 and 5, which processManorEvents never sends
		// here, so under them nothing happens.
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")
				||ModelSM.getTaskSM().getActiveStatePath().equals("task.prisoner.camp")
				||ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")){
			Log.d("test","In FakeGameEventHandler , return back");
		}else if((ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")&&target!=11)
				||(ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")&&target!=12)
				||(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")&&target!=10)){
			// the active guide task waits on a different building
		}else if (build.getType() == 0) {
			Intent i = new Intent(game, MenuActivityJianzhu.class);
			i.putExtra("target", target);
			game.startActivityForResult(i,
					ACTIVTY_CREATE);
		} else if (build.getStatus() == 0) {
			// Slot 1 gets the popup whose third button is "返回" in place of "拆除".
			if (target == 1)
				showDialog(dialogPopupFromFreeDating);
			else
				showDialog(dialogPopupFromFreeBuilding);
		} else if (build.getStatus() == 1) {
			showDialog(dialogPopupFromUpgradingBuilding);
		} else if (build.getStatus() == 3) {
			showDialog(dialogPopupFromDowngradingBuilding);
		} else if (build.getStatus() == 2) {
			showDialog(dialogPopupFromUpgradingBuilding);
		} else if (build.getStatus() == 5) {
			showDialog(dialogScienceUpgrading);

		} else if (build.getStatus() == 4 || 6 == build.getStatus()) {
			showDialog(dialogSoilderUpgrading);
		}
	}

	protected void onConfirm(int request) {

	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		// Stored before checking, so event holds the request code even when nothing else happens;
		// a result code of 0 does nothing else.
		event = requestCode;
		if (resultCode != 0) {
			// Result 101 is handled only together with request 101.
			if (101 == resultCode) {
				switch (requestCode) {
				case 101:
					game.confirmDialog("拆除一级建筑只能返还75%的资源。"
							+ "确定要拆除一级吗？",
							FakeGameEventHandler.ACTION_DOWNGRADE_BUILDING_CONFIRM);
					break;
				}
			} else if (requestCode == FakeGameEventHandler.CANCEL_TECH_UPGRADE) {
				LiegeScienceCancelMessageReq req = new LiegeScienceCancelMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setManorId(RtUserData.getManorId());
				game.sendAndWait(req);
			} else if (requestCode == FakeGameEventHandler.CANCEL_MAKE
					|| requestCode == FakeGameEventHandler.CANCEL_UPGRADE) {
				ModelSingleBuilding bulid = getCurrentBuilding();
				BuildingEvent be = bulid.getBuildingEvent();
				SoldierMakeCancelMessageReq req = new SoldierMakeCancelMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setManorId(RtUserData.getManorId());
				req.setQueueSoldierMakeId(be.getQueueId());
				Log.e("SL", "" + be.getQueueId());
				// Request type 0 cancels making soldiers and 1 cancels an upgrade, matching the
				// queue type checked in the soldier popup.
				req.setType((short) (requestCode == FakeGameEventHandler.CANCEL_MAKE ? 0
						: 1));
				game.sendAndWait(req);
			} else if (-1 == resultCode) {
				switch (requestCode) {
				case 99:
					// Takes the new building type from the "targetType" extra, or 2 if the extra
					// is missing.
					int target = data.getIntExtra("targetType", 2); // 来源
					getCurrentBuilding().setType(target);
					break;
				case 100:
					BuildingUpdateMessageReq updateReq = new BuildingUpdateMessageReq();
					// Asks for the next rank: a level 4 building sends rank 5.
					updateReq.setBuildingRank((short) (getCurrentBuilding()
							.getLevel() + 1));
					updateReq.setLiegeId(RtUserData.getLiegeId());
					updateReq.setBuildingInfoId(getCurrentBuilding()
							.getBuildingInfoId());
					game.sendAndWait(updateReq);
					break;
				case 101:
					event = ACTION_BREAKGRADE_BUILDING_CONFIRM;
					int id = getCurrentBuilding().getBuildingInfoId();
					ArgumentUseableProp arg = new ArgumentUseableProp();
					arg.setType(17);
					arg.setDesc("彻底拆除");
					arg.setObjectId(id);
					arg.setModuleType(9);
					Intent i = new Intent(game, DialogAcitivityPropUse.class);
					i.putExtra("start_arguments", arg);
					game.startActivity(i);
					break;
				case ACTION_DOWNGRADE_BUILDING_CONFIRM:
					BuildingRemoveMessageReq downGrade = new BuildingRemoveMessageReq();
					downGrade.setBuildingInfoId(getCurrentBuilding()
							.getBuildingInfoId());
					// Sends the current level as the rank being removed.
					downGrade.setBuildingRank((short) getCurrentBuilding()
							.getLevel());
					game.sendAndWait(downGrade);
					break;
				case 107:
					BuildingCancelMessageReq cancleupgrade = new BuildingCancelMessageReq();
					cancleupgrade.setLiegeId(RtUserData.getLiegeId());
					cancleupgrade.setBuildingInfoId(getCurrentBuilding()
							.getBuildingInfoId());
					game.sendAndWait(cancleupgrade);
					break;
				case 108:
					BuildingRemoveCancelMessageReq cancleDowngrade = new BuildingRemoveCancelMessageReq();
					cancleDowngrade.setBuildingInfoId(getCurrentBuilding()
							.getBuildingInfoId());
					game.sendAndWait(cancleDowngrade);
					break;
				case ACTION_SPEEDUP_BUILIDING_CONFIRM:
					BuildingSpeedupMessageReq reqSpeedupUpgrade = new BuildingSpeedupMessageReq();
					reqSpeedupUpgrade.setBuildingInfoId(getCurrentBuilding()
							.getBuildingInfoId());
					reqSpeedupUpgrade.setPropId(1);
					reqSpeedupUpgrade.setLiegeId(RtUserData.getLiegeId());
					game.sendAndWait(reqSpeedupUpgrade);
					break;
				case EVENT_CHANGEMAP_WARTOWORLD:
					// Sends the fight-return request and switches to the map without waiting for a
					// reply; only the first switch calls waitForRemoteResponse.
					FightRtnSceneMessageReq req = new FightRtnSceneMessageReq();
					req.setLiegeId(RtUserData.getLiegeId());
					req.setFightId(game.getFightId());
					game.sendAndWait(req);
					game.switchToMap();
					if (!bIsFirstLoadMap){
						game.waitForRemoteResponse();
						bIsFirstLoadMap = true;
					}
					break;
				}
			} else if (resultCode == EVENT_REFRESH_MANOR) {
				// Reloads the manor and switches to scene 1.
				game.refreshManor();
				game.switchSence(1L, true);
			}
		}
	}

	/**
	 * Each key starts with the class name, keeping it apart from other keys in the same Bundle.
	 */
	interface Key {
		String target_building = "FakeGameEventHandler.target_building";
		String target_city = "FakeGameEventHandler.target_city";
		String alreadySave = "FakeGameEventHandler.alreadySave";
	}
}
