/*
 * Drives the main screen, FakeGameArea, and the dialog activities it opens under Robolectric,
 * exchanging messages with the server held in GameHost. A test first holds field values for the
 * server's answers, then taps a view or raises an engine event through Proxy.notifyEvent, captures
 * the request that action sends with GameHost.request, asserts its fields, and waits with
 * GameHost.follow until the screen or the models ModelBuildings and ModelManor show the answer.
 * manor() sets up one fixed manor that most tests rely on: slot numbers and building ids such as
 * 502 at slot 7 or 507 at slot 12 come from it. The helpers popup, yes and prompt read the latest
 * dialog, so a slot must be tapped and the looper idled before a popup button is pressed.
 */
package net.garvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.country.vo.AbandonManorMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.login.po.EveryDaySignInfo;
import com.garvalix.common.login.vo.EveryDaySignInMessageReq;
import com.garvalix.common.login.vo.EveryDaySignMessageResp;
import com.garvalix.common.login.vo.EveryDaySignProMessageReq;
import com.garvalix.common.mail.vo.MailInitMessageReq;
import com.garvalix.common.mail.vo.MailInitMessageResp;
import com.garvalix.common.mail.vo.NoticeMessageResp;
import com.garvalix.common.mail.vo.WorldNewsMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.BuildingInfo;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.po.QueueMakeSoldierInfo;
import com.garvalix.common.po.SoldierMakeResultInfo;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.PropUseListMessageReq;
import com.garvalix.common.prop.vo.PropUseListMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.vo.BuildingCancelMessageReq;
import com.garvalix.common.vo.BuildingCreateMessageReq;
import com.garvalix.common.vo.BuildingCreateMessageResp;
import com.garvalix.common.vo.BuildingInitMessageReq;
import com.garvalix.common.vo.BuildingInitMessageResp;
import com.garvalix.common.vo.BuildingRemoveEndMessageReq;
import com.garvalix.common.vo.BuildingRemoveMessageReq;
import com.garvalix.common.vo.BuildingRemoveMessageResp;
import com.garvalix.common.vo.BuildingUpdateEndMessageReq;
import com.garvalix.common.vo.BuildingUpdateMessageReq;
import com.garvalix.common.vo.BuildingUpdateMessageResp;
import com.garvalix.common.vo.LogDayNoticeMessageResp;
import com.garvalix.common.vo.ManorListMessageResp;
import com.garvalix.common.vo.ManorMessageResp;
import com.garvalix.common.vo.ManorNameModifyMessageReq;
import com.garvalix.common.vo.QueueMakeSoldierMessageResp;
import com.garvalix.common.vo.SingleSoldierMessageReq;
import com.garvalix.common.vo.SingleSoldierMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageReq;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeEndMessageReq;
import com.garvalix.common.vo.SoldierMakeMessageReq;
import com.garvalix.common.vo.SoldierMakeMessageResp;

import net.garvalix.activities.DialogAcitivityPropUse;
import net.garvalix.activities.DialogActivityRename;
import net.garvalix.activities.DialogActivitySoldierMakeConfirm;
import net.garvalix.activities.DialogActivitySoldierMakeQueue;
import net.garvalix.activities.EverydayActivity;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.MenuActivityBubinying;
import net.garvalix.activities.MenuActivityFengdiInfo;
import net.garvalix.activities.MenuActivityFengdiLiebiao;
import net.garvalix.activities.MenuActivityGongbinying;
import net.garvalix.activities.MenuActivityJianzhu;
import net.garvalix.activities.MenuActivityQibinying;
import net.garvalix.activities.MenuActivityZhancheying;
import net.garvalix.activities.base.ConfirmDialogAcivity;
import net.garvalix.activities.base.LevelUpAnimationDialog;
import net.garvalix.dangle.R;
import net.garvalix.nface.Proxy;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.view.ButtonListItemView;

/** The main screen, sign-in, building, fiefs and recruiting. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

	/**
	 * Building type ids as BuildingInfo carries them in buildingId; a build request must carry
	 * FARM for the farm.
	 */
	private static final short HALL = 1, FARM = 2, HOUSE = 3, INFANTRY = 5, CAVALRY = 6, ARCHERS = 7, CHARIOTS = 8;

	// the engine's scene has loaded, so the loading mask is gone
	@Test
	public void mainScreenShowsTheLordTheManorTheNewsAndTheMail() throws Exception {
		final FakeGameArea area = manor();
		assertFalse(area.findViewById(R.id.seekbar_loading).isShown());
		// Held before the click, so the answers to the requests the world button triggers carry
		// these values.
		GameHost.server.hold(WorldNewsMessageResp.class, "Message", "天下大势");
		GameHost.server.hold(MailInitMessageResp.class, "MailNum", 3);
		// the world map button: the main screen asks for the news and the mail again
		GameHost.request(MailInitMessageReq.class, click(area, R.id.fakeareatoworld));
		// The coin text is parsed only once it is non-empty, so an unfilled field keeps the wait
		// going instead of throwing NumberFormatException.
		GameHost.follow(() -> GameHost.text(area, R.id.global_mail_count).equals("3") && ticker(area).contains("天下大势")
				&& !GameHost.text(area, R.id.amount_coins).isEmpty() && Integer.parseInt(GameHost.text(area, R.id.amount_coins)) > 1000);
		assertEquals(View.VISIBLE, area.findViewById(R.id.global_mail_count).getVisibility());
		// The lord's name comes from entering the game; the title, level and VIP text come from
		// the LiegeMessageResp fields held in manor().
		assertEquals("测试君主", GameHost.text(area, R.id.junzhuname));
		assertEquals("校尉", GameHost.text(area, R.id.junzhucountry));
		assertEquals("5", GameHost.text(area, R.id.junzhuLevel));
		assertEquals("VIP2", GameHost.text(area, R.id.viptext));
		// Repute 30 over NeedRepute 120, both held in manor(), is 0.25, shown as 25%.
		assertEquals("25%", GameHost.text(area, R.id.exp_percentage));
		// FoodNum 123456 shows as 12W: the count is given in ten-thousands and the fraction 0.3456
		// is dropped.
		assertEquals("12W", GameHost.text(area, R.id.amount_food));
		// PopulationNum 100 over PopulationLimit 400.
		assertEquals("100/400", GameHost.text(area, R.id.amount_population));
		assertEquals("东郡", GameHost.text(area, R.id.statusText));
		// BuildNum 1 over BuildLimit 3; the recruit queue shows 0 in use out of SoldierQueueLimit
		// 2.
		assertEquals("建筑：1/3", GameHost.text(area, R.id.jiangzhu_quene));
		assertEquals("征兵：0/2", GameHost.text(area, R.id.zhengbing_quene));

		// a notice pushed while another still scrolls takes its place: one step (a pixel each 50 ms) is
		// queued for the text, not one for each notice, which would scroll it twice as fast
		NoticeMessageResp notice = new NoticeMessageResp();
		notice.setRespStatus(1);
		notice.setMessage("攻城公告：襄阳城下两军对垒，各路君主速来驰援");
		area.onRemoteMessageReceive(notice);
		// Half a second lets the first notice start scrolling before the second one arrives.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		area.onRemoteMessageReceive(notice);
		// One step interval, so exactly the step the text keeps for itself is waiting in the
		// queue.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		View text = area.findViewById(R.id.game_notice_text);
		int steps = 0;
		// Walks the main looper's private message list through its mMessages and next fields and
		// counts the posts whose callback is the notice view itself.
		for (android.os.Message queued = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); queued != null; queued = ReflectionHelpers.getField(queued, "next")) {
			if (queued.getCallback() == text) {
				steps++;
			}
		}
		assertEquals(1, steps);
		// The world button switched the scene, so the main screen is returned to the manor for the
		// next test.
		toManor(area);
	}

	@Test
	public void levelUpMailShowsTheAnimationAndAnEmptyCounterHides() throws Exception {
		final FakeGameArea area = manor();
		// TaskType 4 in the mail answer brings up the level-up dialog, as the wait below checks.
		GameHost.server.hold(MailInitMessageResp.class, "TaskType", (short) 4);
		GameHost.server.hold(MailInitMessageResp.class, "MailNum", 6);
		// Read before the click so the assert after it shows the level-up answer left the mail
		// counter as it was.
		final String mails = GameHost.text(area, R.id.global_mail_count);
		GameHost.request(MailInitMessageReq.class, click(area, R.id.fakeareatoworld));
		GameHost.follow(() -> ShadowDialog.getLatestDialog() instanceof LevelUpAnimationDialog
				&& GameHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.lvup_text)).startsWith("恭喜升级到6级"));
		assertEquals(mails, GameHost.text(area, R.id.global_mail_count));
		toManor(area);
		// A plain answer with no mail: global_situation_count is made INVISIBLE, not GONE.
		GameHost.server.hold(MailInitMessageResp.class, "TaskType", (short) 0);
		GameHost.server.hold(MailInitMessageResp.class, "Type", (short) 1);
		GameHost.server.hold(MailInitMessageResp.class, "MailNum", 0);
		GameHost.request(MailInitMessageReq.class, click(area, R.id.fakeareatoworld));
		GameHost.follow(() -> area.findViewById(R.id.global_situation_count).getVisibility() == View.INVISIBLE);
		toManor(area);
	}

	// a lord who has not signed today gets the sign-in at the start (a sandbox of its own)
	@Test
	@Config(instrumentedPackages = "net.garvalix.signin")
	public void dailySignInOpensAtTheStartAndClaimsTodaysReward() throws Exception {
		// Held through server() before the game starts, so the very first answers carry the day's
		// notice.
		GameHost.server().hold(LogDayNoticeMessageResp.class, "Content", "今日公告");
		final FakeGameArea area = GameHost.startGame();
		// startGame leaves the sign-in screen current for a lord who has not signed today; the
		// cast throws if another screen is open.
		final EverydayActivity everyday = (EverydayActivity) GameHost.screen;
		GameHost.follow(() -> GameHost.text(everyday, R.id.daysdetails_1).equals("第1天") && GameHost.text(everyday, R.id.everycontext).equals("今日公告"));
		assertEquals("10", GameHost.text(everyday, R.id.day1num));
		assertEquals("30", GameHost.text(everyday, R.id.day3num));
		assertEquals("第3天", GameHost.text(everyday, R.id.daysdetails_3));
		EveryDaySignInMessageReq req = GameHost.request(EveryDaySignInMessageReq.class, click(everyday, R.id.qiandao));
		// Day 1 of the cycle is the day being signed.
		assertEquals(1, req.getDays().intValue());
		assertEquals(RtUserData.getLiegeId(), req.getLiegeId().intValue());
		GameHost.follow(everyday::isFinishing);
		assertTrue(ShadowToast.showedToast("签到成功"));
		assertEquals(Activity.RESULT_OK, shadowOf(everyday).getResultCode());
		// the main screen stops the sign-in button's animation
		assertTrue(area.findViewById(R.id.animation_every).getBackground() instanceof AnimationDrawable);
		GameHost.back(area, everyday);
		assertFalse(area.findViewById(R.id.animation_every).getBackground() instanceof AnimationDrawable);
	}

	@Test
	public void signInIsRefusedOnceSignedAndRewardDaysWrapAfterFifteen() throws Exception {
		final FakeGameArea area = GameHost.enterGame();
		// Day 15 with status 1: today is already signed and the cycle is at its last day.
		sign(15, 1);
		final EverydayActivity everyday = open(click(area, R.id.everyreward), EverydayActivity.class);
		// The first slot shows day 15 and the next wraps to day 1, with the same reward of 10 as
		// day 1 in the sign-in test above.
		GameHost.follow(() -> GameHost.text(everyday, R.id.daysdetails_1).equals("第15天"));
		assertEquals("第1天", GameHost.text(everyday, R.id.daysdetails_2));
		assertEquals("10", GameHost.text(everyday, R.id.day2num));
		// After the wrap the slots run 15, 1, 2, so tapping the third slot claims day 2.
		EveryDaySignProMessageReq reward = GameHost.request(EveryDaySignProMessageReq.class, click(everyday, R.id.day3));
		assertEquals(2, reward.getDays().intValue());
		// Sign-in requests counted from index 0 before the tap; an equal count after it means no
		// request was sent.
		int signIns = GameHost.count(0, EveryDaySignInMessageReq.class);
		GameHost.tap(everyday.findViewById(R.id.qiandao));
		assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
		// Runs pending main-looper work so a late send would still be counted.
		idle();
		assertEquals(signIns, GameHost.count(0, EveryDaySignInMessageReq.class));
		assertFalse(everyday.isFinishing());
	}

	@Test
	public void buildsAFarmOnAnEmptySlotAndItsTimerEndsTheBuild() throws Exception {
		final FakeGameArea area = manor();
		// The new building gets id 601 and a short timer, so its end request arrives while the
		// test waits for it.
		GameHost.server.hold(BuildingCreateMessageResp.class, "Id", 601);
		GameHost.server.hold(BuildingCreateMessageResp.class, "LeftTimes", 2);
		// Slot 6 is left empty by manor(), so raising it opens the build menu instead of a
		// building popup.
		final MenuActivityJianzhu jianzhu = open(() -> Proxy.notifyEvent(6), MenuActivityJianzhu.class);
		ListView kinds = (ListView) jianzhu.findViewById(R.id.button_list);
		// Each row view is built from the adapter and matched by label; clicking the row labelled
		// 农场 selects the farm.
		for (int i = 0; i < kinds.getCount(); i++) {
			ButtonListItemView kind = (ButtonListItemView) kinds.getAdapter().getView(i, null, kinds);
			if (kind.getItemText().equals("农场")) {
				kinds.performItemClick(kind, i, i);
			}
		}
		BuildingCreateMessageReq req = GameHost.request(BuildingCreateMessageReq.class, click(jianzhu, R.id.btnLeft));
		// The tapped slot 6, at rank 1 for a new building, in the manor now shown.
		assertEquals(6, req.getManorNo().intValue());
		assertEquals(FARM, req.getBuildingId().shortValue());
		assertEquals(1, req.getBuildingRank().intValue());
		assertEquals(RtUserData.getManorId(), req.getManorId().intValue());
		GameHost.follow(jianzhu::isFinishing);
		assertTrue(ShadowToast.showedToast("开始建造"));
		assertEquals(Activity.RESULT_OK, shadowOf(jianzhu).getResultCode());
		assertEquals(FARM, shadowOf(jianzhu).getResultIntent().getShortExtra(MenuActivityJianzhu.TARGET_TYPE, (short) 0));
		ModelSingleBuilding slot = ModelBuildings.getByLoc(6);
		// Status 2 marks a building being built; the tests read 1 as upgrading, 3 as demolishing,
		// 4 as recruiting and 0 as idle.
		assertEquals(2, slot.getStatus());
		assertEquals(FARM, slot.getType());
		GameHost.back(area, jianzhu);
		// An empty action: the end request is sent by the building's timer, not by any tap.
		BuildingUpdateEndMessageReq end = GameHost.request(BuildingUpdateEndMessageReq.class, () -> {});
		assertEquals(601, end.getBuildingInfoId().intValue());
		assertEquals(1, slot.getLevel());
		assertEquals(0, slot.getStatus());
	}

	@Test
	public void aFullBuildingQueueRefusesTheBuildAndOffersItsItem() throws Exception {
		manor();
		// RespStatus -6 refuses the build for a full building queue; the screen then offers an
		// item instead of closing.
		GameHost.server.hold(BuildingCreateMessageResp.class, "RespStatus", -6);
		final MenuActivityJianzhu jianzhu = open(() -> Proxy.notifyEvent(6), MenuActivityJianzhu.class);
		GameHost.request(BuildingCreateMessageReq.class, click(jianzhu, R.id.btnLeft));
		GameHost.follow(() -> "建筑队列超出，是否使用瑶役令?".equals(prompt()));
		assertFalse(jianzhu.isFinishing());
		// Nothing is built: slot 6 keeps type 0.
		assertEquals(0, ModelBuildings.getByLoc(6).getType());
		PropUseListMessageReq items = GameHost.request(PropUseListMessageReq.class,
				() -> GameHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.use_props)));
		// The item list is asked for with TypeId 1.
		assertEquals(1, items.getTypeId().intValue());
	}

	@Test
	public void upgradingABuildingEndsWhenItsTimerRunsOut() throws Exception {
		final FakeGameArea area = manor();
		GameHost.server.hold(BuildingUpdateMessageResp.class, "LeftTimes", 2);
		// Slot 7 holds the farm 502 at level 2.
		tap(7);
		final ConfirmDialogAcivity confirm = open(() -> popup("升级"), ConfirmDialogAcivity.class);
		assertEquals("升级", GameHost.text(confirm, R.id.title));
		assertTrue(GameHost.text(confirm, R.id.desc).contains("粮食产量"));
		String cost = GameHost.text(confirm, R.id.confirm_info);
		assertTrue(cost, cost.contains("大厅3级") && cost.contains("42") && cost.contains("105"));
		GameHost.tap(confirm.findViewById(R.id.sure));
		// The upgrade request is sent once the confirm screen returns to the main screen, so the
		// capture wraps back().
		BuildingUpdateMessageReq req = GameHost.request(BuildingUpdateMessageReq.class, () -> GameHost.back(area, confirm));
		assertEquals(502, req.getBuildingInfoId().intValue());
		// The target rank is the farm's level 2 plus one.
		assertEquals(3, req.getBuildingRank().intValue());
		assertEquals(RtUserData.getLiegeId(), req.getLiegeId().intValue());
		final ModelSingleBuilding farm = ModelBuildings.getByLoc(7);
		GameHost.follow(() -> farm.getStatus() == 1);
		BuildingUpdateEndMessageReq end = GameHost.request(BuildingUpdateEndMessageReq.class, () -> {});
		assertEquals(502, end.getBuildingInfoId().intValue());
		assertEquals(3, farm.getLevel());
		assertEquals(0, farm.getStatus());
	}

	@Test
	public void anUpgradeInProgressCanBeCancelledOrSpedUpWithOwnedItems() throws Exception {
		manor();
		// Slot 12 holds the house 507 at level 1, already upgrading (busy 1).
		final ModelSingleBuilding house = ModelBuildings.getByLoc(12);
		tap(12);
		popup("取消升级");
		BuildingCancelMessageReq cancel = GameHost.request(BuildingCancelMessageReq.class, () -> yes());
		assertEquals(507, cancel.getBuildingInfoId().intValue());
		GameHost.follow(() -> house.getStatus() == 0);
		// Cancelling keeps the level the house had.
		assertEquals(1, house.getLevel());

		// Loads the manor again, so slot 12 is upgrading once more after the cancel set it idle.
		manor();
		PropInfo speedUp = new PropInfo();
		speedUp.setPropId((short) 1);
		speedUp.setPropName("加速令");
		// Two owned, which caps how many the count dialog accepts.
		speedUp.setPropNum(2);
		speedUp.setGoldPrice(5);
		speedUp.setGold_old_price(5);
		speedUp.setBatchFlag((short) 1);
		GameHost.server.hold(PropUseListMessageResp.class, "PropInfoList", list(speedUp));
		// No time left after using the item, so the upgrade finishes at once.
		GameHost.server.hold(PropUseMessageResp.class, "LeftTime", 0);
		tap(12);
		final DialogAcitivityPropUse use = open(() -> popup("加速升级"), DialogAcitivityPropUse.class);
		GameHost.follow(() -> use.listView.getCount() == 1);
		use.listView.performItemClick(use.listView.getAdapter().getView(0, null, use.listView), 0, 0);
		Dialog howMany = ShadowDialog.getLatestDialog();
		((EditText) howMany.findViewById(R.id.buynumber_input)).setText("3");
		GameHost.tap(howMany.findViewById(R.id.btn1));
		assertEquals("道具不足，无法使用！", ShadowToast.getTextOfLatestToast());
		((EditText) howMany.findViewById(R.id.buynumber_input)).setText("1");
		// A count within what is owned sends the use request.
		PropUseMessageReq req = GameHost.request(PropUseMessageReq.class, () -> GameHost.tap(howMany.findViewById(R.id.btn1)));
		assertEquals(1, req.getPropId().intValue());
		assertEquals(507, req.getObjectId().intValue());
		assertEquals(507, req.getBuildingInfoId().intValue());
		assertEquals(1, req.getUserNum().intValue());
		// ModuleType 0 with the building 507 as both object and building.
		assertEquals(0, req.getModuleType().intValue());
		GameHost.follow(() -> house.getStatus() == 0 && use.isFinishing());
		// Level 1 plus the finished upgrade gives 2.
		assertEquals(2, house.getLevel());
		assertTrue(ShadowToast.showedToast("道具使用成功"));
	}

	@Test
	public void demolishingOneLevelAsksTwiceAndEndsWithItsTimer() throws Exception {
		final FakeGameArea area = manor();
		GameHost.server.hold(BuildingRemoveMessageResp.class, "LeftTimes", 2);
		tap(7);
		final ConfirmDialogAcivity confirm = open(() -> popup("拆除"), ConfirmDialogAcivity.class);
		// The confirm offers removing one level on btn2; the main screen asks a second time once
		// the confirm returns.
		assertEquals("拆除一级", GameHost.text(confirm, R.id.btn2));
		GameHost.tap(confirm.findViewById(R.id.btn2));
		GameHost.back(area, confirm);
		BuildingRemoveMessageReq req = GameHost.request(BuildingRemoveMessageReq.class, () -> yes());
		assertEquals(502, req.getBuildingInfoId().intValue());
		// The rank sent is the farm's current level, 2.
		assertEquals(2, req.getBuildingRank().intValue());
		final ModelSingleBuilding farm = ModelBuildings.getByLoc(7);
		// Status 3 while demolishing; level 1 once the end request is answered.
		GameHost.follow(() -> farm.getStatus() == 3);
		BuildingRemoveEndMessageReq end = GameHost.request(BuildingRemoveEndMessageReq.class, () -> {});
		assertEquals(502, end.getBuildingInfoId().intValue());
		assertEquals(1, farm.getLevel());
		assertEquals(0, farm.getStatus());
	}

	@Test
	public void upgradesAreRefusedAtTheTopLevelAndWithAFullQueue() throws Exception {
		final FakeGameArea area = manor();
		// a farm at level 15, an infantry camp at level 10
		for (int slot : new int[] { 13, 14 }) {
			// Cleared so the toast read below is the one this slot raised.
			ShadowToast.reset();
			tap(slot);
			popup("升级");
			assertEquals("已经是最高等级", ShadowToast.getTextOfLatestToast());
			// No activity was started, so the upgrade confirm never opened.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		}
		// The same -6 refusal as for a build, this time for an upgrade.
		GameHost.server.hold(BuildingUpdateMessageResp.class, "RespStatus", -6);
		tap(7);
		final ConfirmDialogAcivity confirm = open(() -> popup("升级"), ConfirmDialogAcivity.class);
		GameHost.tap(confirm.findViewById(R.id.sure));
		GameHost.request(BuildingUpdateMessageReq.class, () -> GameHost.back(area, confirm));
		GameHost.follow(() -> "建筑队列超出，是否使用瑶役令?".equals(prompt()));
		// The farm at slot 7 stays idle.
		assertEquals(0, ModelBuildings.getByLoc(7).getStatus());
	}

	@Test
	public void fiefListSwitchesToAFiefWhoseDetailsAbandonIt() throws Exception {
		final FakeGameArea area = manor();
		// The base fief, which the list shows first next to fief 999.
		final int base = RtUserData.getBaseId();
		GameHost.server.hold(ManorListMessageResp.class, "ManorInfoList", list(fief(base, "东郡", 1, 1), fief(999, "南阳", 12, 34)));
		final MenuActivityFengdiLiebiao fiefs = open(click(area, R.id.fengdi), MenuActivityFengdiLiebiao.class);
		final AdapterView<?> rows = (AdapterView<?>) ((ViewGroup) fiefs.findViewById(R.id.leftPannel)).getChildAt(0);
		// The first row is shown on opening: name with its coordinates, here 东郡(1,1).
		GameHost.follow(() -> rows.getCount() == 2 && GameHost.text(fiefs.findViewById(R.id.infoPanel).findViewById(R.id.desc)).equals("东郡(1,1)"));
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		assertEquals("南阳(12,34)", GameHost.text(fiefs.findViewById(R.id.infoPanel).findViewById(R.id.desc)));
		// AcademyRank 0, set in fief(), shows the academy as 无.
		assertTrue(GameHost.text(fiefs.findViewById(R.id.contentPanel).findViewById(R.id.text)).contains("书院 : 无"));
		// Switching sets the current manor to 999 at once and finishes with result code 889.
		GameHost.tap(fiefs.findViewById(R.id.btnLeft));
		assertEquals(999, RtUserData.getManorId());
		assertEquals(889, shadowOf(fiefs).getResultCode());
		// Back on the main screen the buildings are loaded for the new manor id.
		BuildingInitMessageReq reload = GameHost.request(BuildingInitMessageReq.class, () -> GameHost.back(area, fiefs));
		assertEquals(999, reload.getManorId().intValue());
		GameHost.follow(() -> ModelManor.getInstane().getId() == 999);

		// Slot 1 holds the hall; its details name the fief with the hall rank from MainRank 3.
		tap(1);
		final MenuActivityFengdiInfo details = open(() -> popup("详细信息"), MenuActivityFengdiInfo.class);
		GameHost.follow(() -> details.findViewById(R.id.btnLeft2).isShown());
		assertEquals("封地名称 : 东郡(大厅3级)", GameHost.text(details.findViewById(R.id.infoPanel).findViewById(R.id.desc)));
		GameHost.tap(details.findViewById(R.id.btnLeft2));
		AbandonManorMessageReq abandon = GameHost.request(AbandonManorMessageReq.class, () -> yes());
		assertEquals(999, abandon.getManorId().intValue());
		assertEquals(RtUserData.getLiegeId(), abandon.getLiegeId().intValue());
		GameHost.follow(details::isFinishing);
		assertTrue(ShadowToast.showedToast("放弃封地成功！"));
		// Abandoning the current fief falls back to the base fief, and the main screen loads it
		// again.
		assertEquals(base, RtUserData.getManorId());
		reload = GameHost.request(BuildingInitMessageReq.class, () -> GameHost.back(area, details));
		assertEquals(base, reload.getManorId().intValue());
	}

	@Test
	public void fiefRenameRefusesEmptyLongAndIllegalNames() throws Exception {
		manor();
		tap(1);
		final MenuActivityFengdiInfo details = open(() -> popup("详细信息"), MenuActivityFengdiInfo.class);
		GameHost.follow(() -> details.findViewById(R.id.btnLeft).isShown());
		final DialogActivityRename rename = open(click(details, R.id.btnLeft), DialogActivityRename.class);
		assertEquals("东郡", GameHost.text(rename, R.id.originName));
		EditText name = (EditText) rename.findViewById(R.id.newName);
		int renames = GameHost.count(0, ManorNameModifyMessageReq.class);
		// Spaces only count as an empty name.
		name.setText("  ");
		GameHost.tap(rename.findViewById(R.id.rename));
		assertEquals("名称不能为空", GameHost.text(rename, R.id.errorText));
		// Five characters, one over the limit of four.
		name.setText("五个字名称");
		GameHost.tap(rename.findViewById(R.id.rename));
		assertEquals("名称最长为4个字", GameHost.text(rename, R.id.errorText));
		// Two legal characters and a "!"; this one is refused in a dialog, not in the error text.
		name.setText("新郡!");
		GameHost.tap(rename.findViewById(R.id.rename));
		assertEquals("文字中包含非法字符，请重新输入。", GameHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.text)));
		idle();
		// None of the three refused names sent a rename request.
		assertEquals(renames, GameHost.count(0, ManorNameModifyMessageReq.class));
		name.setText("新郡");
		ManorNameModifyMessageReq req = GameHost.request(ManorNameModifyMessageReq.class, () -> GameHost.tap(rename.findViewById(R.id.rename)));
		assertEquals("新郡", req.getManorName());
		assertEquals(RtUserData.getManorId(), req.getManorId().intValue());
		GameHost.follow(rename::isFinishing);
		assertTrue(ShadowToast.showedToast("改名成功"));
	}

	@Test
	public void recruitsInfantryAndShowsItInTheQueue() throws Exception {
		manor();
		// The recruit answer puts building 503 on queue 77 with 600 left; the queue answer lists
		// 20 of soldier 1.
		GameHost.server.hold(SoldierMakeMessageResp.class, "SoldierMakeResultInfoList", list(made(503, 77, 600)));
		GameHost.server.hold(QueueMakeSoldierMessageResp.class, "QueueMakeSoldierInfoList", list(queued(77, 1, 20)));
		// Slot 8 holds the infantry camp 503.
		tap(8);
		final MenuActivityBubinying camp = open(() -> popup("详细信息"), MenuActivityBubinying.class);
		assertEquals("步兵营", GameHost.text(camp, R.id.title));
		final DialogActivitySoldierMakeConfirm confirm = open(click(camp, R.id.btnLeft2), DialogActivitySoldierMakeConfirm.class);
		((EditText) confirm.findViewById(R.id.inputNumber)).setText("20");
		GameHost.tap(confirm.findViewById(R.id.btn1));
		// The recruit request is sent once the confirm returns to the camp, so the capture wraps
		// back().
		SoldierMakeMessageReq req = GameHost.request(SoldierMakeMessageReq.class, () -> GameHost.back(camp, confirm));
		assertEquals(20, req.getMakeSoldierNum().intValue());
		// From and to soldier 1 with make type 1.
		assertEquals(1, req.getFromSoldierId().intValue());
		assertEquals(1, req.getToSoldierId().intValue());
		assertEquals(1, req.getMakeType().intValue());
		assertEquals(503, req.getBuildingInfoId().intValue());
		assertEquals(RtUserData.getManorId(), req.getManorId().intValue());
		final ListView tabs = (ListView) camp.findViewById(R.id.button_list);
		// The camp's first tab gains the 招募中 marker once the recruit starts.
		GameHost.follow(() -> ShadowToast.showedToast("开始征兵") && tabs.getAdapter().getItem(0).toString().contains("（招募中）"));
		// Status 4 marks the camp as recruiting.
		assertEquals(4, ModelBuildings.getByLoc(8).getStatus());

		final DialogActivitySoldierMakeQueue queue = open(click(camp, R.id.btnLeft), DialogActivitySoldierMakeQueue.class);
		GameHost.follow(() -> GameHost.text(queue, R.id.desc).contains("正在招募"));
		// Soldier 1 is named 民兵 in the queue text, with the count 20 after a slash.
		assertTrue(GameHost.text(queue, R.id.desc), GameHost.text(queue, R.id.desc).contains("民兵") && GameHost.text(queue, R.id.desc).contains("/20"));
		assertEquals("取消招募", GameHost.text(queue, R.id.btn2));
	}

	@Test
	public void recruitingHeldAtThePopulationLimitEndsOnceBelowIt() throws Exception {
		// A camp recruiting on queue 77 with 10 left, put in slot 8 in place of the idle camp.
		BuildingInfo recruiting = building(503, 8, INFANTRY, 1, 4);
		recruiting.setLeftTimes(10);
		final FakeGameArea area = manor(recruiting);
		// Population at its limit, 400/400, holds the recruit back.
		GameHost.server.hold(LiegeMessageResp.class, "PopulationNum", 400);
		area.updateLiegeInfo();
		GameHost.follow(() -> GameHost.text(area, R.id.amount_population).equals("400/400"));
		// Only requests received after this index are searched, so earlier traffic cannot match.
		int from = GameHost.server.received.size();
		// Dropping to 100 of 400 frees room, and the held recruit is ended on queue 77.
		GameHost.server.hold(LiegeMessageResp.class, "PopulationNum", 100);
		area.updateLiegeInfo();
		assertEquals(77, GameHost.sent(from, SoldierMakeEndMessageReq.class).getQueueSoldierMakeId().intValue());
	}

	@Test
	public void recruitCountMustBeWithinWhatResourcesAllowAndAFullQueueRefusesIt() throws Exception {
		manor();
		tap(8);
		final MenuActivityBubinying camp = open(() -> popup("详细信息"), MenuActivityBubinying.class);
		final DialogActivitySoldierMakeConfirm confirm = open(click(camp, R.id.btnLeft2), DialogActivitySoldierMakeConfirm.class);
		// 1000 coins at 7 a soldier, 300 free people
		assertTrue(GameHost.text(confirm, R.id.resource).endsWith("142"));
		assertTrue(GameHost.text(confirm, R.id.population).endsWith("300"));
		// The input starts at the maximum, the lesser of 1000 / 7 = 142 (142 × 7 = 994) and 300
		// free people.
		assertEquals("142", GameHost.text(confirm, R.id.inputNumber));
		EditText number = (EditText) confirm.findViewById(R.id.inputNumber);
		number.setText("0");
		assertEquals("数目不能为零", GameHost.text(confirm, R.id.errorMessage));
		// The confirm button stays disabled while the count is refused.
		assertFalse(confirm.findViewById(R.id.btn1).isEnabled());
		// One over the maximum of 142.
		number.setText("143");
		assertEquals("数目超过了最大值", GameHost.text(confirm, R.id.errorMessage));
		// Not a number at all.
		number.setText("二十");
		assertEquals("请输入正确的数目", GameHost.text(confirm, R.id.errorMessage));
		// a count within the limits, refused by the server: the recruit queue is full
		number.setText("20");
		GameHost.tap(confirm.findViewById(R.id.btn1));
		// Held after the tap but before back(), since the request is only sent once the confirm
		// returns; -9 refuses for a full recruit queue.
		GameHost.server.hold(SoldierMakeMessageResp.class, "RespStatus", -9);
		GameHost.request(SoldierMakeMessageReq.class, () -> GameHost.back(camp, confirm));
		GameHost.follow(() -> "当前征兵队列已满".equals(prompt()));
		assertFalse(ShadowToast.showedToast("开始征兵"));
		// The camp at slot 8 stays idle.
		assertEquals(0, ModelBuildings.getByLoc(8).getStatus());
	}

	@Test
	public void eachCampOpensOnItsOwnKindOfSoldier() throws Exception {
		manor();
		// Each camp shows this free soldier count as (35).
		GameHost.server.hold(SingleSoldierMessageResp.class, "FreeSoldierNum", 35);
		String[] names = { "步兵营", "骑兵营", "弓兵营", "战车营" };
		List<Class<? extends Activity>> camps = Arrays.<Class<? extends Activity>>asList(MenuActivityBubinying.class,
				MenuActivityQibinying.class, MenuActivityGongbinying.class, MenuActivityZhancheying.class);
		for (int i = 0; i < 4; i++) {
			// Counted before the tap so the wait ends only on a new soldier request.
			final int asked = GameHost.count(0, SingleSoldierMessageReq.class);
			// Slots 8 to 11 hold the infantry, cavalry, archer and chariot camps.
			tap(8 + i);
			Activity camp = open(() -> popup("详细信息"), camps.get(i));
			assertEquals(names[i], GameHost.text(camp, R.id.title));
			GameHost.follow(() -> GameHost.count(0, SingleSoldierMessageReq.class) > asked);
			// The soldier asked for is i × 4 + 1: 1, 5, 9 and 13 for the four camps.
			assertEquals(i * 4 + 1, GameHost.since(0, SingleSoldierMessageReq.class).getSoldierId().intValue());
			GameHost.follow(() -> GameHost.text(camp, R.id.desc).contains("(35)"));
		}
	}

	@Test
	public void theQueueCancelsTheRecruitAfterAConfirm() throws Exception {
		// The camp at slot 8 starts recruiting on queue 77.
		manor(building(503, 8, INFANTRY, 1, 4));
		GameHost.server.hold(QueueMakeSoldierMessageResp.class, "QueueMakeSoldierInfoList", list(queued(77, 1, 20)));
		// The cancel answer leaves building 503 on queue 77 with no time left.
		GameHost.server.hold(SoldierMakeCancelMessageResp.class, "SoldierMakeResultInfoList", list(made(503, 77, 0)));
		tap(8);
		final MenuActivityBubinying camp = open(() -> popup("详细信息"), MenuActivityBubinying.class);
		final DialogActivitySoldierMakeQueue queue = open(click(camp, R.id.btnLeft), DialogActivitySoldierMakeQueue.class);
		GameHost.follow(() -> queue.findViewById(R.id.btn2).getVisibility() == View.VISIBLE);
		GameHost.tap(queue.findViewById(R.id.btn2));
		SoldierMakeCancelMessageReq req = GameHost.request(SoldierMakeCancelMessageReq.class, () -> yes());
		assertEquals(77, req.getQueueSoldierMakeId().intValue());
		// Type 0 and the current manor go with queue 77.
		assertEquals(0, req.getType().intValue());
		assertEquals(RtUserData.getManorId(), req.getManorId().intValue());
		// The toast names the soldier and the count of 20.
		GameHost.follow(() -> ShadowToast.showedToast("取消招募民兵(20)"));
		assertEquals(0, ModelBuildings.getByLoc(8).getStatus());
	}

	/** The server's manor and lord, loaded again by the main screen as after a fief switch. */
	private FakeGameArea manor(BuildingInfo... changed) throws Exception {
		// The base manor's buildings, as each test expects them: hall 500 at slot 1 (level 3),
		// farm 502 at slot 7 (level 2), camps 503 to 506 at slots 8 to 11, house 507 at slot 12
		// (upgrading), a level-15 farm at slot 13 and a level-10 infantry camp at slot 14; slots 2
		// to 6 are left empty.
		final FakeGameArea area = GameHost.enterGame();
		List<BuildingInfo> buildings = list(building(500, 1, HALL, 3, 0), building(502, 7, FARM, 2, 0),
				building(503, 8, INFANTRY, 1, 0), building(504, 9, CAVALRY, 1, 0), building(505, 10, ARCHERS, 1, 0),
				building(506, 11, CHARIOTS, 1, 0), building(507, 12, HOUSE, 1, 1), building(508, 13, FARM, 15, 0),
				building(509, 14, INFANTRY, 10, 0));
		// Each changed building replaces the one with the same slot; one whose slot matches none
		// is dropped, not added.
		for (BuildingInfo building : changed) {
			for (int i = 0; i < buildings.size(); i++) {
				// manorNo is boxed, so slots are compared with equals.
				if (buildings.get(i).getManorNo().equals(building.getManorNo())) {
					buildings.set(i, building);
				}
			}
		}
		GameHost.server.hold(BuildingInitMessageResp.class, "BuildingInfoList", buildings);
		GameHost.server.hold(LiegeMessageResp.class, "LiegeRank", (short) 5);
		GameHost.server.hold(LiegeMessageResp.class, "SingleName", "校尉");
		GameHost.server.hold(LiegeMessageResp.class, "VipId", (short) 2);
		GameHost.server.hold(LiegeMessageResp.class, "Repute", 30);
		GameHost.server.hold(LiegeMessageResp.class, "NeedRepute", 120);
		GameHost.server.hold(LiegeMessageResp.class, "CoinNum", 1000);
		GameHost.server.hold(LiegeMessageResp.class, "CoinOutput", 36000);
		GameHost.server.hold(LiegeMessageResp.class, "FoodNum", 123456);
		GameHost.server.hold(LiegeMessageResp.class, "PopulationNum", 100);
		GameHost.server.hold(LiegeMessageResp.class, "PopulationLimit", 400);
		GameHost.server.hold(ManorMessageResp.class, "ManorName", "东郡");
		GameHost.server.hold(ManorMessageResp.class, "MainRank", (short) 3);
		GameHost.server.hold(ManorMessageResp.class, "Type", (short) 1);
		GameHost.server.hold(ManorMessageResp.class, "BuildNum", 1);
		GameHost.server.hold(ManorMessageResp.class, "BuildLimit", 3);
		GameHost.server.hold(ManorMessageResp.class, "SoldierQueueLimit", 2);
		// The old instance is kept so the wait can tell when refreshManor has put a new one in its
		// place.
		final Object before = ModelManor.getInstane();
		area.refreshManor();
		// the manor answer comes last of the three the main screen asks for in sequence
		GameHost.follow(() -> ModelManor.getInstane() != before);
		return area;
	}

	/**
	 * The sign state the server answers with; status 1 is read by the screen as already signed
	 * today, as the refused sign-in test shows.
	 */
	private void sign(int days, int status) {
		EveryDaySignInfo info = new EveryDaySignInfo();
		info.setDays((byte) days);
		info.setSignStatus((byte) status);
		GameHost.server.hold(EveryDaySignMessageResp.class, "EveryDaySignInfo", info);
	}

	/**
	 * busy is the status the building starts in: 0 idle, 1 upgrading, 4 recruiting.
	 */
	private static BuildingInfo building(int id, int slot, short type, int rank, int busy) {
		BuildingInfo info = new BuildingInfo();
		info.setId(id);
		info.setManorNo((short) slot);
		info.setBuildingId(type);
		info.setBuildingRank((short) rank);
		info.setBusyType((short) busy);
		// An idle building has no timer; a busy one has 600 left of 900.
		info.setLeftTimes(busy == 0 ? 0 : 600);
		info.setTotalTimes(busy == 0 ? 0 : 900);
		// a camp recruiting (4) runs queue 77
		info.setQueueId(busy == 4 ? 77 : 0);
		info.setQueueType((short) 0);
		return info;
	}

	/**
	 * Every fief is a rank-3 manor with no academy.
	 */
	private static ManorInfo fief(int id, String name, int x, int y) {
		ManorInfo info = new ManorInfo();
		info.setManorId(id);
		info.setManorName(name);
		info.setCoordinateX(x);
		info.setCoordinateY(y);
		info.setRank((short) 3);
		info.setAcademyRank(0);
		return info;
	}

	/**
	 * A result for 20 of soldier 1 on the given building and queue.
	 */
	private static SoldierMakeResultInfo made(int building, int queue, int leftTimes) {
		SoldierMakeResultInfo info = new SoldierMakeResultInfo();
		info.setBuildingInfoId(building);
		info.setQueueId(queue);
		info.setLeftTimes(leftTimes);
		info.setMakeSoldierNum(20);
		info.setFromSoldierId(1);
		info.setToSoldierId(1);
		info.setQueueType((short) 0);
		return info;
	}

	/**
	 * 20 soldiers at 30 each make 600, the same as the left and total times set here.
	 */
	private static QueueMakeSoldierInfo queued(int queue, int soldier, int number) {
		QueueMakeSoldierInfo info = new QueueMakeSoldierInfo();
		info.setBuildingInfoId(503);
		info.setQueueId(queue);
		info.setSoldierId(soldier);
		info.setQueueType((short) 0);
		info.setMakeSoldierNum(number);
		info.setLeftTimes(600);
		info.setTotalTimes(600);
		info.setSingleNeedTime(30);
		return info;
	}

	@SafeVarargs
	private static <T> List<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	/** The engine's tap on a manor slot. */
	private static void tap(int slot) {
		Proxy.notifyEvent(slot);
		// Runs the posted work so the slot's popup exists before popup() reads the latest dialog.
		idle();
	}

	/** Presses the button with this label in the popup over the tapped building. */
	private static void popup(String label) {
		Dialog popup = ShadowDialog.getLatestDialog();
		// Checks the three popup buttons in order, presses the first whose text matches, and fails
		// the test when none does.
		for (int id : new int[] { R.id.leftBtn, R.id.centerBtn, R.id.rightBtn }) {
			TextView button = (TextView) popup.findViewById(id);
			if (button.getText().toString().equals(label)) {
				GameHost.tap(button);
				return;
			}
		}
		fail("no button " + label);
	}

	/** Presses 确定 in the confirm dialog that a screen shows. */
	private static void yes() {
		GameHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
	}

	private static Runnable click(final Activity screen, final int id) {
		return () -> GameHost.tap(screen.findViewById(id));
	}

	private static <T extends Activity> T open(Runnable action, final Class<T> type) throws Exception {
		// Waits for a screen other than the one current before the action and of the wanted type,
		// then returns it cast.
		final Activity before = GameHost.screen;
		action.run();
		GameHost.follow(() -> GameHost.screen != before && type.isInstance(GameHost.screen));
		return type.cast(GameHost.screen);
	}

	/** The text of the prompt a screen shows last (an alert, an offer of an item), or null. */
	private static String prompt() {
		Dialog prompt = ShadowDialog.getLatestDialog();
		// Null when no dialog has been shown or it has no text view, so callers compare with
		// "...".equals(prompt()) to avoid NullPointerException.
		View text = prompt == null ? null : prompt.findViewById(R.id.text);
		return text == null ? null : GameHost.text(text);
	}

	/** Switches the main screen from the world map back to the manor. */
	private static void toManor(FakeGameArea area) throws Exception {
		click(area, R.id.fakeareatoworld).run();
		// The same button switches back; the wait ends when the scene id is 1.
		GameHost.follow(() -> FakeGameArea.CurrentScene == 1L);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String ticker(FakeGameArea area) {
		// The ticker's text is the first child of the world channel view.
		return GameHost.text(((ViewGroup) area.findViewById(R.id.world_channel_text)).getChildAt(0));
	}
}
