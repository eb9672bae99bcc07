/*
 * Smoke-tests that each game screen can be started under Robolectric with the extras its opener
 * would put, and that it survives its first rounds of server answers. Each test first prepares the
 * shared state its group of screens reads: replies held on GameHost.server, MemCache entries, or a
 * notified event. It then passes a batch of Intents to build, which drives every activity through
 * its lifecycle, lets GameHost.follow run a few rounds, and closes the activity again. Failures
 * are collected, not thrown, so one broken screen does not hide the others, and each test fails
 * once at the end listing all of them.
 */
package net.garvalix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import com.garvalix.common.fight.po.LoginsGeneralsInfo;
import com.garvalix.common.login.po.EveryDaySignInfo;
import com.garvalix.common.login.po.ProInfo;
import com.garvalix.common.login.vo.EveryDaySignMessageResp;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.transaction.po.SaleEquipmentInfo;
import com.garvalix.common.vo.ManorListMessageResp;

import net.garvalix.activities.*;
import net.garvalix.activities.arguments.*;
import net.garvalix.activities.base.ActivityDialogRename;
import net.garvalix.activities.base.ConfirmDialogActivity4Buttons;
import net.garvalix.activities.base.ConfirmIntents;
import net.garvalix.activity_wujiang.DialogAcitvityPeiBingManager;
import net.garvalix.activity_wujiang.DialogActivityEquipeManager;
import net.garvalix.activity_wujiang.MenuAcitivityWujiangEquipment;
import net.garvalix.activity_wujiang.MenuAcitivityWujiangShuxing;
import net.garvalix.activity_wujiang.MenuAcvityWujiangPeiPing;
import net.garvalix.dangle.R;
import net.garvalix.dialog.FightRetreatDialog;
import net.garvalix.dialog.FightTargetDialog;
import net.garvalix.nface.Proxy;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.data.MemCache;

/**
 * Each screen, started with the extras its opener puts, builds its views and takes the server's
 * first answers. sgMain, ServerSelectDialog, CountrySelectActiviyt and FakeGameArea are built by
 * GameHost.enterGame() itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** The main screen's menus (FakeGameMenuClickListener) and its buildings (FakeGameEventHandler). */
	@Test
	public void menuScreensBuildTheirViews() throws Exception {
		// The game is entered before the answers are prepared, because the fief below takes its id
		// from RtUserData and the event goes through Proxy.
		GameHost.enterGame();
		// EverydayActivity shows the rewards of the next days from a 15-day list.
		ProInfo prop = new ProInfo();
		prop.setProp_face((short) 1);
		prop.setProp_num(1);
		EveryDaySignInfo signed = new EveryDaySignInfo();
		signed.setDays((byte) 1);
		signed.setSignStatus((byte) 0);
		// Collections.nCopies gives a read-only list of fifteen references to the one prop, so
		// every day in the list shows the same reward.
		GameHost.server.hold(EveryDaySignMessageResp.class, "ProlistInfos", Collections.nCopies(15, prop));
		GameHost.server.hold(EveryDaySignMessageResp.class, "EveryDaySignInfo", signed);
		// MenuActivityFengdiLiebiao lists the lord's fiefs.
		ManorInfo fief = new ManorInfo();
		// The fief carries the lord's own manor id, so the listed fief matches the manor that the
		// game was entered with.
		fief.setManorId(RtUserData.getManorId());
		fief.setManorName("封地");
		fief.setRank((short) 1);
		GameHost.server.hold(ManorListMessageResp.class, "ManorInfoList", Arrays.asList(fief));
		// MenuActivityShuYuan reads the building the player tapped on the main screen.
		Proxy.notifyEvent(10);
		// Idling the main looper lets any work that notifyEvent queued finish before build starts
		// the first screen.
		shadowOf(Looper.getMainLooper()).idle();
		// Screens that need no extras get a bare Intent. The rest name their keys as their openers
		// do; for example, MenuActivityShuYuan gets building_id_from 10, the same number as the
		// event above.
		build(screen(EverydayActivity.class), screen(MenuActivityBag.class), screen(MenuActivityCountry.class),
				screen(MenuActivityFengdiLiebiao.class), screen(MenuActivityHuoDongReward.class, "activity", 10),
				screen(MenuActivityJunzhuxinxi.class), screen(MenuActivityMail.class), screen(MenuActivityPayment.class),
				screen(MenuActivityRank.class), screen(MenuActivityShejiao.class), screen(MenuActivityShop.class, "type", 1),
				screen(MenuActivityTask.class), screen(MenuActivityVip.class), screen(MenuActivityWar.class),
				screen(MenuActivityWarSituation.class), screen(MenuActivityWorldBoss.class),
				screen(MenuActivityWorldChannel.class), screen(MenuAcitivityWujiangShuxing.class),
				screen(MenuAcvityWujiangPeiPing.class), screen(MenuAcitivityWujiangEquipment.class),
				screen(FightRetreatDialog.class), screen(FightTargetDialog.class),
				screen(MenuActivityJianzhu.class, "target", 6), screen(MenuActivityFengdiInfo.class),
				screen(MenuActivityShuYuan.class, "building_id_from", 10),
				screen(MenuActivityBubinying.class, "building_id_from", 9),
				screen(MenuActivityQibinying.class, "building_id_from", 10),
				screen(MenuActivityGongbinying.class, "building_id_from", 11),
				screen(MenuActivityZhancheying.class, "building_id_from", 12), screen(MenuActivityShiChang.class),
				screen(MenuActivityFuLuYing.class), screen(MenuActivityJiuGuan.class), screen(MenuActivityJiaochang.class));
	}

	/** Screens that a menu screen opens, and the older generals screen that nothing opens. */
	@Test
	public void subScreensBuildTheirViews() throws Exception {
		LoginsGeneralsInfo out = new LoginsGeneralsInfo();
		out.setGeneralId(1);
		out.setGeneralFaceId((short) 1);
		out.setGeneralName("关羽");
		out.setRandId(1);
		out.setSoldierId(1);
		out.setSoldierNum(100);
		out.setSoldierNumLimit(200);
		// The screens started below find exactly one general under the generalList key: id 1, with
		// 100 of its limit of 200 soldiers.
		MemCache.put("generalList", Arrays.asList(out));
		// General id 1 matches the cached general above, and the same Parcelable is put into the
		// extras of both manager dialogs.
		ArgumentGeneral general = general();
		build(screen(MenuActivityJuntuan.class, "item", 1), screen(MenuActivityCityInfo.class, "start_arguments", city()),
				screen(MenuActivityCrusadeCancle.class, "lefttime", 600, "countryid", 1),
				screen(MenuActivityFuBenSelect.class, "curPass", 1, "curID", 1),
				screen(MenuActivityPickEquipment.class, "start_arguments", with(new ArgumentEquipment(), a -> {
					a.setGeneralId(1);
					a.setEquipmentType(1);
				})), screen(DialogAcitvityPeiBingManager.class, "start_arguments", general),
				screen(DialogActivityEquipeManager.class, "start_arguments", general), screen(MenuActivityWujiang.class));
	}

	/** The dialogs of the lord, his generals, troops and trade. */
	@Test
	public void lordDialogsBuildTheirViews() throws Exception {
		SaleEquipmentInfo sale = new SaleEquipmentInfo();
		sale.setId(1);
		sale.setEquipmentFace(1);
		sale.setLiegeId(7);
		// The sale is cached under objectType before any screen starts. Its liege id 7 is the id
		// used for the other lord throughout these tests: mail senders, ArgumentLiege and playid.
		MemCache.put("objectType", sale);
		ArgumentGeneral general = general();
		ArgumentUseableProp prop = with(new ArgumentUseableProp(), a -> {
			a.setType(6);
			a.setDesc("加速升级");
			a.setObjectId(1);
		});
		// DialogActivityRename is started twice, once with a general as start arguments and once
		// with only a type extra, so both sets of extras are covered.
		build(screen(DialogAcitivityPropUse.class, "start_arguments", prop),
				screen(DialogActivityGeneralResignAttribute.class, "start_arguments", general),
				screen(DialogActivityGeneralXiulian.class, "start_arguments", general),
				screen(DialogActivityImproveLoyalty.class, "start_arguments", general),
				screen(DialogActivityRename.class, "start_arguments", general),
				screen(DialogActivityRename.class, "type", 1),
				screen(DialogActivityEditFenpei.class, "start_arguments", with(new ArgumentPeibing(), a -> {
					a.setGeneralId(1);
					a.setSoldierId(1);
					a.setUplimit(100);
					a.setSoldierFaceId(1);
					a.setSoldierUplimit(200);
				})), screen(DialogActivityEditDisband.class, "desc", "遣散枪兵", "uplimit", 50, "key_soldier_type", 1, "title", "枪兵"),
				screen(DialogActivityEditHeal.class, "desc", "枪兵", "title", "枪兵", "uplimit", 50, "heal_type", 1, "price", 20),
				screen(DialogActivitySoldierMakeConfirm.class, "key-building-loc", 9, "key-soldier-type", 1, "key-building-type", 5),
				screen(DialogActivitySoldierMakeQueue.class, "building_id_from", 9),
				screen(DialogActivitySoldierUpgrade.class, "start_arguments", with(new ArgumentSoldierUpgrade(), a -> {
					a.setNum(50);
					a.setName("枪兵");
					a.setFromSoldierType(1);
				})), screen(DialogActivitySoldierUpgradeConfirm.class, "start_arguments", confirm4()),
				screen(DialogActivityJunzhuBingli.class), screen(DialogActivityLiegeRankList.class),
				screen(DialogActivityLiegeResource.class), screen(DialogActivityLiegeResourceInfo.class, "station_id", 1),
				screen(DialogActivityEditTrade.class, "desc", "粮食转换为铜钱", "key-convert-type", 0, "price", 0.3f, "uplimit", 100, "faceid", 67),
				screen(DialogAcitvityBuyResouse.class, "desc", "购买铜钱", "key-convert-type", 0, "uplimit", 8000, "faceid", 67),
				screen(DialogAcitvitySaleComfire.class, "dialogType", 0), screen(DialogActivityPickEquipment.class, "type", 1),
				screen(DialogActivityChat.class, "start_arguments", mail(0)),
				screen(DialogActivityChatKefu.class, "start_arguments", with(mail(0), a -> a.setMailFromLiegeId(7))),
				screen(DialogActivityDocument.class, "start_arguments", mail(1)),
				screen(DialogActivitySituation.class, "start_arguments", mail(5)), screen(DialogActivityDuijiang.class),
				screen(DialogWarDialogue.class, "type", 1));
	}

	/** The dialogs of war, the map, the country and the legion. */
	@Test
	public void warAndCountryDialogsBuildTheirViews() throws Exception {
		// The pick argument is shared by the garrison and pick-general dialogs, and its target
		// city 2 is the city id that city() builds.
		ArgumentPickGeneral pick = with(new ArgumentPickGeneral(), a -> {
			a.setAction(1);
			a.setTargetCityId(2);
		});
		// marching is wrapped in a Parcelable array under gList, which screen stores with
		// putParcelableArray, not putParcelable.
		ArgumentGeneralInfo marching = with(new ArgumentGeneralInfo(), a -> {
			a.setId(1);
			a.setName("关羽");
			a.setSoldierNum(100);
			a.setSoldier("枪兵");
		});
		// Lord 7 is the same id as the mail sender and the sale's liege, so every screen that
		// shows another lord sees one consistent person.
		ArgumentLiege other = with(new ArgumentLiege(), a -> {
			a.setLiegeId(7);
			a.setLiegeName("他人");
			a.setSingleName("吴");
		});
		// onlyThisCity false goes through screen's Boolean branch, and gList goes through its
		// array branch. Every other value here is an int, a String or a single Parcelable.
		build(screen(DialogActivityAboutWar.class, "type", 2), screen(DialogActivityCombatTeam.class),
				screen(DialogActivityContinuousCrusade.class),
				screen(DialogActivityGarrisonParticularInfo.class, "start_arguments", pick, "manorId", 1, "manorName", "封地",
						"stationId", 1, "stationName", "山寨", "stationFaceId", 1, "coordinateX", 1, "coordinateY", 1,
						"rewards", "铜钱", "type", 0),
				screen(DialogActivityPickGeneral.class, "start_arguments", pick, "cityInfo", city(), "manorId", 1, "manorName", "封地"),
				screen(DialogAcitvityAccurateTime.class, "gList", new Parcelable[] { marching }, "type", 4, "manorId", 1,
						"targetId", 2, "cityInfo", city()),
				screen(DialogActivityLiegeManorList.class, "ManorId", 1),
				screen(DialogActivityFightCorpsSelLiege.class, "applyId", 1, "corpsId", 1),
				screen(DialogActivityTxwsSelectRival.class, "type", 1), screen(DialogActivityTxwsRankList.class, "type", 3),
				screen(DialogActivityWarSituationSee.class, "start_arguments", with(new ArgumentWarSituation(), a -> a.setId(1))),
				screen(DialogActivityWorldBoss.class, "id", 1), screen(DialogActivityWorldBossKillRank.class),
				screen(DialogActivityCityInfoPopup.class, "start_arguments", city()),
				screen(DialogActivityAttackCity.class, "start_arguments", city()),
				screen(DialogActivityBuildCountry.class, "countryid", 2),
				screen(DialogActivitySelectCountryToBuild.class, "Cityid", 2),
				screen(DialogActivityBuildRoadOrWall.class, "start_arguments", with(new ArgumentInputValue(), a -> {
					a.setDesText("每点城墙值要花费60粮食");
					a.setInfoText("城墙");
					a.setPrice(60);
					a.setUplimit(30);
					a.setType(1);
					a.setFaceId(0x60);
				})), screen(DialogActivityOtherLiegeInfo.class, "start_arguments", other),
				screen(DialogActivityOtherLiegeFengdiliebiao.class, "onlyThisCity", false, "start_arguments", other),
				screen(DialgAcitvityPiZhi.class, "playid", 7), screen(DialogActivityFengGuan.class),
				screen(DialogActivityCountribRes.class), screen(DialogActivityCountryRankList.class, "type", 1),
				screen(DialogActivityCountryRequisitionHorses.class), screen(DialogActivityCreatLegion.class),
				screen(DialogActivityNationApplyForResource.class, "type", 1), screen(DialogActivityReSelectCountry.class),
				screen(DialogActivityApplicationForLegion.class, "legionID", 1),
				screen(DialogActivityApplicationManagementForLegion.class));
	}

	/** The account screens and the common confirm and rename dialogs. */
	@Test
	public void accountAndCommonDialogsBuildTheirViews() throws Exception {
		// The confirm intents come from ConfirmIntents and not from screen, so they carry whatever
		// component and extras that helper sets. They are built against the application context,
		// like the rest.
		Context app = RuntimeEnvironment.getApplication();
		// DialogActivityLogin is only created, not resumed, inside build, so the game's connection
		// stays in place for the screens after it.
		build(screen(DialogActivityLogin.class), screen(DialogActivityLoginInit.class),
				screen(DialogActivitySelectRoleToGame.class), screen(ActivityDialogRename.class),
				ConfirmIntents.confirmSmall(app, "招募武将", R.drawable.common_baiying, "关羽", "招募"),
				ConfirmIntents.confirmDowngrade(app, "拆除", R.drawable.common_baiying, "拆除一级"),
				screen(ConfirmDialogActivity4Buttons.class, "start_arguments", confirm4()));
	}

	/** Starts each screen as the host does, idles briefly, closes it; fails naming each that broke. */
	private static void build(Intent... screens) throws Exception {
		// The game is entered before any screen is built, because the screens are shown over
		// GameHost.area, which is paused and resumed after the loop.
		GameHost.enterGame();
		List<String> failed = new ArrayList<String>();
		for (Intent intent : screens) {
			// Intents asked for by the previous screen are dropped first, so each screen starts
			// with an empty queue of started activities.
			dropStarted();
			// The short class name is kept apart so that the failure message can name the screen
			// even if building it throws.
			String name = intent.getComponent().getShortClassName();
			// The class is looked up from the component's full name and built with this same
			// Intent, so the activity's getIntent() returns the extras that screen put.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			try {
				// postCreate(null) runs onPostCreate with no saved state, as on a first start.
				screen.create().start().postCreate(null);
				// Resumed, DialogActivityLogin resets the connection to the login server: its opener
				// shows it before the game, so here it is only created, keeping the game's connection.
				if (!(screen.get() instanceof DialogActivityLogin)) {
					screen.resume().visible();
				}
				// A one-element array holds the count because a lambda may capture only
				// effectively final locals. Since ++ runs before the comparison, the check is
				// false on calls one to five and true from call six, where 6 > 5.
				final int[] rounds = { 0 };
				GameHost.follow(() -> ++rounds[0] > 5);
				// Teardown runs in the reverse order of startup, so each screen's pause, stop and
				// destroy handlers run before the next screen is built.
				screen.pause().stop().destroy();
			} catch (Throwable e) {
				e.printStackTrace();
				// The entry reads "ShortName: exception", where the exception's toString gives its
				// class and message.
				failed.add(name + ": " + e);
				// A second failure while destroying is swallowed, so one broken screen can never
				// stop the loop.
				try {
					screen.destroy(); // stops its ticker, which would fail the next screens
				} catch (Throwable again) {
				}
			}
		}
		// Intents left by the last screen are dropped too, so they do not reach the next build or
		// test.
		dropStarted();
		// With the screens closed, the host resumes the main screen below them.
		new Instrumentation().callActivityOnPause(GameHost.area);
		new Instrumentation().callActivityOnResume(GameHost.area);
		// The message lists each failed screen on its own line, and it shows only when the list is
		// not empty.
		assertTrue(String.join("\n", failed), failed.isEmpty());
	}

	/** Screens that a screen asked for and the host has not started: left out, as each is tested on its own. */
	private static void dropStarted() {
		// getNextStartedActivity removes and returns the next queued intent, so calling it until
		// it returns null empties the queue; the loop body has nothing to do.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/**
	 * Builds an explicit Intent for type from alternating key and value extras; for example,
	 * ("type", 1) puts int 1 under type. An odd count throws on the missing value. A value that is
	 * not an Integer, Float, Boolean, String or Parcelable[] is cast to Parcelable, so any other
	 * type throws ClassCastException, while null is put as a null Parcelable.
	 */
	private static Intent screen(Class<? extends Activity> type, Object... extras) {
		Bundle b = new Bundle();
		for (int i = 0; i < extras.length; i += 2) {
			String key = (String) extras[i];
			Object value = extras[i + 1];
			if (value instanceof Integer) {
				b.putInt(key, (Integer) value);
			} else if (value instanceof Float) {
				b.putFloat(key, (Float) value);
			} else if (value instanceof Boolean) {
				b.putBoolean(key, (Boolean) value);
			} else if (value instanceof String) {
				b.putString(key, (String) value);
			} else if (value instanceof Parcelable[]) {
				b.putParcelableArray(key, (Parcelable[]) value);
			} else {
				b.putParcelable(key, (Parcelable) value);
			}
		}
		// The explicit component is what build reads back for both the class to start and the name
		// it reports.
		return new Intent(RuntimeEnvironment.getApplication(), type).putExtras(b);
	}

	/**
	 * Applies set to arg and returns the same object, so an argument can be configured inline,
	 * inside a screen(...) call.
	 */
	private static <T> T with(T arg, Consumer<T> set) {
		set.accept(arg);
		return arg;
	}

	/**
	 * City id 2 in country 2 matches the pick argument's target city and the countryid and Cityid
	 * extras used with the country dialogs.
	 */
	private static ArgumentCity city() {
		return with(new ArgumentCity(), a -> {
			a.setCityId(2);
			a.setCountryId(2);
			a.setCityName("洛阳");
			a.setCityInfo1("(大厅1,1)");
			a.setCityInfo2("他人");
			a.setCityFaceId(1);
		});
	}

	/**
	 * General id 1 matches the general cached under generalList and the equipment argument's
	 * general, so the screens look up one consistent general.
	 */
	private static ArgumentGeneral general() {
		return with(new ArgumentGeneral(), a -> {
			a.setGeneralId(1);
			a.setGeneralName("关羽");
			a.setGeneralInfoText("关羽");
			a.setXiulianText("修炼");
			a.setProfession("步将");
			a.setSoldier("枪兵");
			a.setRank(1);
			a.setLoyalty(80);
		});
	}

	/**
	 * Only businessType varies between calls; the tests pass 0 for the chat dialogs, 1 for the
	 * document and 5 for the situation. The sender id 7 is the other lord.
	 */
	private static ArgumentMail mail(int businessType) {
		return with(new ArgumentMail(), a -> {
			a.setTitle("信");
			a.setSendAt("");
			a.setSendFrom("他人");
			a.setContent("你好");
			a.setMailId(1);
			a.setMailFromLiegeId(7);
			a.setBusinessType(businessType);
		});
	}

	/**
	 * One confirm argument is shared by DialogActivitySoldierUpgradeConfirm and
	 * ConfirmDialogActivity4Buttons; each call returns a new object, so neither screen sees the
	 * other's.
	 */
	private static ArgumentConfirm4Buttons confirm4() {
		return with(new ArgumentConfirm4Buttons(), a -> {
			a.setTitle("士兵升级确认");
			a.setInfo("升级兵种");
			a.setDetail("升级数量");
			a.setIcon(1);
		});
	}
}
