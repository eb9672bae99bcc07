/*
 * Drives the game's troop, science, tavern, captive and general screens under Robolectric, one
 * user flow per test, and checks both what the screens show and which requests the app sends. Each
 * test starts with GameHost.enterGame, either directly or through a helper such as drillGround,
 * academy, captiveCamp, generals or equipment. It stores reply fields with GameHost.server.hold,
 * then runs a tap inside GameHost.request to capture the request of the given class that the tap
 * sends, and waits with GameHost.follow until the screens reach the expected state. Replies that
 * the held values do not cover are pushed in by answer. State is shared across tests through
 * GameHost.screen, the static ModelBuildings.buildings array and the static adapter instance.
 */
package net.garvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;

import com.garvalix.common.country.po.SoldierInfo;
import com.garvalix.common.country.vo.LiegeDynamicMessageResp;
import com.garvalix.common.country.vo.LiegeSoldierListMessageReq;
import com.garvalix.common.country.vo.LiegeSoldierListMessageResp;
import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryReq;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryResp;
import com.garvalix.common.equipment.vo.EquipmentFirmReq;
import com.garvalix.common.equipment.vo.EquipmentFirmResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CaptiveGeneralInfo;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.po.GeneralRecruitInfo;
import com.garvalix.common.po.SchoolSoldierInfo;
import com.garvalix.common.po.ScienceInfo;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.PropUseListMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.vo.CaptiveDetailMessageReq;
import com.garvalix.common.vo.CaptiveDetailMessageResp;
import com.garvalix.common.vo.CaptiveGeneralMessageResp;
import com.garvalix.common.vo.CaptiveListCreateMessageReq;
import com.garvalix.common.vo.CaptiveListCreateMessageResp;
import com.garvalix.common.vo.GeneralArmyMessageReq;
import com.garvalix.common.vo.GeneralAssignMessageReq;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralCreateMessageReq;
import com.garvalix.common.vo.GeneralLoyaltyMessageReq;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.GeneralPractiseCancelMessageReq;
import com.garvalix.common.vo.GeneralRecruitMessageReq;
import com.garvalix.common.vo.GeneralRecruitMessageResp;
import com.garvalix.common.vo.LiegeScienceMessageReq;
import com.garvalix.common.vo.LiegeScienceMessageResp;
import com.garvalix.common.vo.SchoolSoldierMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageResp;
import com.garvalix.common.vo.ScienceMessageResp;
import com.garvalix.common.vo.ScienceRankMessageReq;
import com.garvalix.common.vo.ScienceRankMessageResp;
import com.garvalix.common.vo.SoldierCureMessageReq;
import com.garvalix.common.vo.SoldierCureNeedMessageReq;
import com.garvalix.common.vo.SoldierCureNeedMessageResp;
import com.garvalix.common.vo.SoldierDisbandMessageReq;
import com.garvalix.common.vo.SoldierMakeMessageReq;

import net.garvalix.activities.DialogActivityEditDisband;
import net.garvalix.activities.DialogActivityEditFenpei;
import net.garvalix.activities.DialogActivityEditHeal;
import net.garvalix.activities.DialogActivityGeneralResignAttribute;
import net.garvalix.activities.DialogActivityGeneralXiulian;
import net.garvalix.activities.DialogActivityImproveLoyalty;
import net.garvalix.activities.DialogActivityJunzhuBingli;
import net.garvalix.activities.DialogActivitySoldierUpgrade;
import net.garvalix.activities.DialogActivitySoldierUpgradeConfirm;
import net.garvalix.activities.MenuActivityFuLuYing;
import net.garvalix.activities.MenuActivityJiaochang;
import net.garvalix.activities.MenuActivityJiuGuan;
import net.garvalix.activities.MenuActivityPickEquipment;
import net.garvalix.activities.MenuActivityShuYuan;
import net.garvalix.activities.base.ConfirmDialogAcivitySmall;
import net.garvalix.activity_wujiang.DialogAcitvityPeiBingManager;
import net.garvalix.activity_wujiang.MenuAcitivityWujiangEquipment;
import net.garvalix.activity_wujiang.MenuAcitivityWujiangShuxing;
import net.garvalix.activity_wujiang.MenuAcvityWujiangPeiPing;
import net.garvalix.adapter.LiegeSoldierListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.nface.Proxy;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.data.RemoteDataObserver;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.view.GeneralTabsView;

/**
 * Robolectric runs every test on the JVM with Android shadows, so ShadowToast and ShadowDialog can
 * read toasts and dialogs that the app raised.
 */
@RunWith(RobolectricTestRunner.class)
public class TroopsJobsTest {

	/**
	 * One wounded pikeman row (50 soldiers, id 1) is healed at a held cost of 20 per soldier, so
	 * healing 30 soldiers should cost 30 × 20 = 600 copper, which the confirm text must show.
	 */
	@Test
	public void healWoundedSoldiersAtTheDrillGround() throws Exception {
		Activity ground = drillGround(soldier("枪兵", 50, 1));
		GameHost.server.hold(SoldierCureNeedMessageResp.class, "CureCost", 20);
		// Tapping the first wounded row must first ask for the cure cost of that soldier id,
		// before the heal editor opens.
		SoldierCureNeedMessageReq need = GameHost.request(SoldierCureNeedMessageReq.class, () -> click(GameHost.list(R.id.list), 0));
		assertEquals(1, need.getSoldierId().intValue());
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityEditHeal);
		// The heal editor is kept because going back from it to the drill ground is what sends the
		// cure request.
		Activity heal = GameHost.screen;
		((EditText) heal.findViewById(R.id.inputNumber)).setText("30");
		heal.findViewById(R.id.sure).performClick();
		// GameHost.dialog finds the showing dialog that has a coin button, which is the
		// pay-with-copper confirm.
		Dialog confirm = GameHost.dialog(R.id.coin);
		assertEquals("确认花费600铜钱(1黄金)治疗枪兵?", GameHost.text(confirm.findViewById(R.id.text)));
		confirm.findViewById(R.id.coin).performClick();
		// The cure request only appears when the heal screen hands back to the drill ground, so it
		// is captured around GameHost.back rather than around the coin tap. Type 0 is the value
		// the copper choice is expected to send.
		SoldierCureMessageReq cure = GameHost.request(SoldierCureMessageReq.class, () -> GameHost.back(ground, heal));
		assertEquals(30, cure.getCureNum().intValue());
		assertEquals(1, cure.getSoldierId().intValue());
		assertEquals(0, cure.getType().intValue());
		GameHost.follow(() -> "治疗完成".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Covers both disband paths: the button that dismisses all wounded, and disbanding part of one
	 * idle row. It also covers the heal button refusing when the wounded list is empty.
	 */
	@Test
	public void disbandIdleSoldiersAndRefuseEmptyLists() throws Exception {
		Activity ground = drillGround(soldier("枪兵", 50, 1));
		// The held list is empty, so every list request answered after this point yields no rows
		// until a later hold replaces it.
		GameHost.server.hold(SchoolSoldierMessageResp.class, "SchoolSoldierInfoList", new ArrayList<SchoolSoldierInfo>());
		ground.findViewById(R.id.btnLeft).performClick();
		assertTrue(alerted("遣散士兵不返回任何资源,您确认遣散全部伤兵？"));
		// Confirming the warning must send a disband request with disband type 1. The per-row
		// disband later sends type 0, so this field tells the two paths apart.
		assertEquals(1, GameHost.request(SoldierDisbandMessageReq.class, () -> GameHost.dialogView(R.id.ok).performClick()).getDisbandType().intValue());
		// With an empty reply, the list shows a single placeholder text row instead of soldier
		// rows.
		GameHost.follow(() -> GameHost.texts(GameHost.list(R.id.list)).equals("[无伤兵]"));
		ground.findViewById(R.id.btnLeft2).performClick();
		GameHost.follow(() -> alerted("没有伤兵需要治疗"));
		GameHost.server.hold(SchoolSoldierMessageResp.class, "SchoolSoldierInfoList", Arrays.asList(soldier("弓兵", 40, 9)));
		// The first button of the category strip switches the list to idle soldiers and must
		// request list type 0.
		SchoolSoldierMessageReq idle = GameHost.request(SchoolSoldierMessageReq.class, () -> click(GameHost.list(R.id.button_list), 0));
		assertEquals(0, idle.getType().intValue());
		GameHost.follow(() -> GameHost.list(R.id.list).getItemAtPosition(0) instanceof SchoolSoldierInfo);
		click(GameHost.list(R.id.list), 0);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityEditDisband);
		Activity disband = GameHost.screen;
		((EditText) disband.findViewById(R.id.inputNumber)).setText("15");
		disband.findViewById(R.id.sure).performClick();
		GameHost.dialogView(R.id.ok).performClick();
		// Requests received before this index belong to earlier steps, so since(from, ...) only
		// looks at what the disband triggers.
		int from = GameHost.server.received.size();
		SoldierDisbandMessageReq req = GameHost.request(SoldierDisbandMessageReq.class, () -> GameHost.back(ground, disband));
		assertEquals(9, req.getSoldierId().intValue());
		assertEquals(15, req.getDisbandNum().intValue());
		assertEquals(0, req.getType().intValue());
		assertEquals(0, req.getDisbandType().intValue());
		// After a disband, the idle list must be asked for again with type 0, so the screen
		// refreshes counts from the server.
		GameHost.follow(() -> GameHost.since(from, SchoolSoldierMessageReq.class) != null);
		assertEquals(0, GameHost.since(from, SchoolSoldierMessageReq.class).getType().intValue());
	}

	/**
	 * The drill ground opens with no wounded rows, so the wait inside drillGround skips its row
	 * check. The third category button (index 2) must request list type 4.
	 */
	@Test
	public void upgradeSoldiersToTheNextType() throws Exception {
		Activity ground = drillGround();
		// Two rows are held: archers (40 soldiers, id 9), which can be upgraded, and heavy cavalry
		// (5 soldiers, id 8), which the app refuses.
		GameHost.server.hold(SchoolSoldierMessageResp.class, "SchoolSoldierInfoList", Arrays.asList(soldier("弓兵", 40, 9), soldier("重骑兵", 5, 8)));
		assertEquals(4, GameHost.request(SchoolSoldierMessageReq.class, () -> click(GameHost.list(R.id.button_list), 2)).getType().intValue());
		GameHost.follow(() -> GameHost.list(R.id.list).getCount() == 2 && GameHost.list(R.id.list).getItemAtPosition(0) instanceof SchoolSoldierInfo);
		click(GameHost.list(R.id.list), 1);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivitySoldierUpgrade);
		// Row 1 still opens an upgrade screen, but an alert on it says the type cannot be
		// upgraded.
		assertTrue(alerted("不能升级"));
		Activity top = GameHost.screen;
		// The refused upgrade screen stays on top, so GameHost.screen is pointed back at the drill
		// ground to let GameHost.list find the soldier list there.
		GameHost.screen = ground;
		click(GameHost.list(R.id.list), 0);
		// The extra check against top waits for a second upgrade screen instead of matching the
		// refused one again.
		GameHost.follow(() -> GameHost.screen instanceof DialogActivitySoldierUpgrade && GameHost.screen != top);
		Activity upgrade = GameHost.screen;
		((EditText) upgrade.findViewById(R.id.inputNumber)).setText("70");
		// Typing 70 into a row of 40 archers is clamped to 40, so the count field never exceeds
		// the soldiers in the row.
		assertEquals("40", GameHost.text(upgrade.findViewById(R.id.inputNumber)));
		((EditText) upgrade.findViewById(R.id.inputNumber)).setText("25");
		upgrade.findViewById(R.id.upgrade).performClick();
		GameHost.follow(() -> GameHost.screen instanceof DialogActivitySoldierUpgradeConfirm);
		Activity confirm = GameHost.screen;
		// The confirm screen offers three ways to pay, in the order btn1, btn2, btn3. The test
		// takes the first.
		assertEquals("[直接升级, 免费升级, 全部升级]", Arrays.asList(GameHost.text(confirm, R.id.btn1), GameHost.text(confirm, R.id.btn2), GameHost.text(confirm, R.id.btn3)).toString());
		// the confirm shows whole on the screen, the copper cost with it
		View cost = confirm.findViewById(R.id.confirm_info), frame = (View) cost.getParent();
		Rect seen = new Rect();
		assertTrue(GameHost.text(cost).contains("铜钱") && cost.isShown() && frame.getGlobalVisibleRect(seen));
		// If the visible rectangle has the same size as the frame's laid-out size, no part of the
		// frame is clipped by the window.
		assertEquals(frame.getWidth() + "x" + frame.getHeight(), seen.width() + "x" + seen.height());
		confirm.findViewById(R.id.btn1).performClick();
		// The make request is sent while the confirm screen hands back to the upgrade screen. It
		// carries the source id 9, the target id 10, the count 25 and the type values expected for
		// the first choice.
		SoldierMakeMessageReq make = GameHost.request(SoldierMakeMessageReq.class, () -> GameHost.back(upgrade, confirm));
		assertEquals(9, make.getFromSoldierId().intValue());
		assertEquals(10, make.getToSoldierId().intValue());
		assertEquals(25, make.getMakeSoldierNum().intValue());
		assertEquals(1, make.getType().intValue());
		assertEquals(1, make.getMakeType().intValue());
		// The upgrade screen closes itself once the start toast is shown.
		GameHost.follow(() -> "开始升级士兵".equals(ShadowToast.getTextOfLatestToast()) && upgrade.isFinishing());
	}

	/**
	 * The lord's troop dialog asks for the list by the logged-in lord id and fills a static
	 * adapter. Each row renders as "name:count", so 120 pikemen become "枪兵:120".
	 */
	@Test
	public void lordsTroopsAreListed() throws Exception {
		GameHost.enterGame();
		SoldierInfo pikes = new SoldierInfo();
		pikes.setSoldierName("枪兵");
		pikes.setSoldierNum(120);
		GameHost.server.hold(LiegeSoldierListMessageResp.class, "SoldierInfoList", Arrays.asList(pikes));
		LiegeSoldierListMessageReq req = GameHost.request(LiegeSoldierListMessageReq.class,
				() -> GameHost.start(DialogActivityJunzhuBingli.class, new Intent(GameHost.area, DialogActivityJunzhuBingli.class)));
		assertEquals(RtUserData.getLiegeId(), req.getLiegeId().intValue());
		// The adapter is a shared singleton, so its count and row text are read directly instead
		// of through a view lookup.
		LiegeSoldierListMessageAdapter rows = LiegeSoldierListMessageAdapter.getInstance();
		GameHost.follow(() -> rows.getCount() == 1 && GameHost.text(rows.getView(0, null, null)).equals("枪兵:120"));
	}

	/**
	 * Researching science 3 at rank 2: opening the academy must ask the rank-up price for rank 2 +
	 * 1 = 3. The held price of 800 copper and 1 gold appears in the message and in the confirm.
	 */
	@Test
	public void researchAScienceWithCopper() throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(ScienceRankMessageResp.class, "NeedCoin", 800);
		GameHost.server.hold(ScienceRankMessageResp.class, "NeedGold", 1);
		GameHost.server.hold(LiegeScienceMessageResp.class, "LeftTimes", 600);
		// Marks the request log before the academy opens, so the rank query sent on opening can be
		// found.
		int from = GameHost.server.received.size();
		// academy swaps slot 11 of the static building array and returns the old entry. Restoring
		// it at the end keeps later tests from seeing the academy.
		ModelSingleBuilding empty = academy(science(3, 2));
		GameHost.follow(() -> GameHost.text(GameHost.screen.findViewById(R.id.shuyanmsg)).contains("800"));
		assertEquals(3, GameHost.since(from, ScienceRankMessageReq.class).getScienceId().intValue());
		assertEquals(3, GameHost.since(from, ScienceRankMessageReq.class).getScienceRank().intValue());
		GameHost.screen.findViewById(R.id.btnLeft).performClick();
		Dialog confirm = GameHost.dialog(R.id.coin);
		assertEquals("确定花费800铜钱(1黄金)升级该科技", GameHost.text(confirm.findViewById(R.id.text)));
		ScienceInfo busy = science(3, 2);
		busy.setBusyType((short) 1);
		// The list replied after the research request marks science 3 as busy. That is what flips
		// the left button to "取消" (cancel).
		GameHost.server.hold(ScienceMessageResp.class, "ScienceInfoList", Arrays.asList(busy));
		// Paying with copper must send a research request with type 0 for science 3 at the next
		// rank, 3.
		LiegeScienceMessageReq req = GameHost.request(LiegeScienceMessageReq.class, () -> confirm.findViewById(R.id.coin).performClick());
		assertEquals(3, req.getScienceId().intValue());
		assertEquals(3, req.getScienceRank().intValue());
		assertEquals(0, req.getType().intValue());
		GameHost.follow(() -> "升级科技".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("取消", GameHost.text(GameHost.screen.findViewById(R.id.btnLeft)));
		// The test expects the academy building at slot 11 to report status 5 after research
		// starts.
		assertEquals(5, ModelBuildings.buildings[11].getStatus());
		// The static array outlives this test, so the earlier entry is put back.
		ModelBuildings.buildings[11] = empty;
	}

	/**
	 * At rank 10 the academy shows the top-level text. Its left button only toasts, with no
	 * payment dialog and no rank query.
	 */
	@Test
	public void topLevelScienceIsNotUpgraded() throws Exception {
		GameHost.enterGame();
		int from = GameHost.server.received.size();
		ModelSingleBuilding empty = academy(science(5, 10));
		GameHost.follow(() -> GameHost.text(GameHost.screen.findViewById(R.id.shuyanmsg)).equals("已是最高级"));
		GameHost.screen.findViewById(R.id.btnLeft).performClick();
		assertEquals("当前科技已是最高级", ShadowToast.getTextOfLatestToast());
		assertEquals(null, GameHost.dialog(R.id.coin));
		// Nothing should ask the price of a rank that does not exist.
		assertEquals(null, GameHost.since(from, ScienceRankMessageReq.class));
		ModelBuildings.buildings[11] = empty;
	}

	/**
	 * Manor event 4 opens the tavern. It must request the ordinary recruit list with flag 0, and
	 * the header shows the held 2 of 5 generals as "2/5".
	 */
	@Test
	public void recruitAGeneralAtTheTavern() throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(GeneralRecruitMessageResp.class, "GeneralRecruitInfoList", Arrays.asList(recruit("赵云测", 7)));
		GameHost.server.hold(GeneralRecruitMessageResp.class, "LeftTime", 3600);
		GameHost.server.hold(LiegeDynamicMessageResp.class, "GeneralNum", 2);
		GameHost.server.hold(LiegeDynamicMessageResp.class, "GeneralLimit", 5);
		// Proxy.notifyEvent(4) is the same entry a tap on that manor slot uses, so the whole open
		// path is exercised.
		GeneralRecruitMessageReq list = GameHost.request(GeneralRecruitMessageReq.class, () -> Proxy.notifyEvent(4));
		assertEquals(0, list.getFgeneralFlag().intValue());
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityJiuGuan
				&& GameHost.list(R.id.list).getItemAtPosition(0) instanceof GeneralRecruitInfo
				&& GameHost.text(GameHost.screen.findViewById(R.id.general_count)).equals("2/5"));
		Activity tavern = GameHost.screen;
		click(GameHost.list(R.id.list), 0);
		GameHost.follow(() -> GameHost.screen instanceof ConfirmDialogAcivitySmall);
		Activity confirm = GameHost.screen;
		confirm.findViewById(R.id.sure).performClick();
		// The create request goes out while the confirm screen hands back to the tavern. It names
		// the recruit row by its list id 7 and keeps flag 0 for an ordinary general.
		GeneralCreateMessageReq create = GameHost.request(GeneralCreateMessageReq.class, () -> GameHost.back(tavern, confirm));
		assertEquals(7, create.getListId().intValue());
		assertEquals(0, create.getGeneralFlag().intValue());
		GameHost.follow(() -> "成功招募:赵云测".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * With no recruit notices in stock (prop 40, count 0), the first attempt only toasts. A second
	 * attempt uses the buy-and-use button and must send exactly one prop request.
	 */
	@Test
	public void recruitNoticesNeedStockAndFamousGeneralsNeedRank() throws Exception {
		GameHost.enterGame();
		PropInfo notice = new PropInfo();
		notice.setPropId((short) 40);
		notice.setPropNum(0);
		notice.setPropName("招贤榜");
		GameHost.server.hold(PropUseListMessageResp.class, "PropInfoList", Arrays.asList(notice));
		// An empty recruit list and flag 0 are held, so the famous-general request later gets no
		// generals back.
		GameHost.server.hold(GeneralRecruitMessageResp.class, "GeneralRecruitInfoList", new ArrayList<GeneralRecruitInfo>());
		GameHost.server.hold(GeneralRecruitMessageResp.class, "LeftTime", 3600);
		GameHost.server.hold(GeneralRecruitMessageResp.class, "FgeneralFlag", (short) 0);
		Proxy.notifyEvent(4);
		// The stock label reads the prop count, so a count of 0 shows "0个".
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityJiuGuan && GameHost.text(GameHost.screen.findViewById(R.id.request_general_tv)).equals("0个"));
		Activity tavern = GameHost.screen;
		tavern.findViewById(R.id.request_general_btn).performClick();
		// Marks the request log before any notice button is tapped, so the count below covers both
		// attempts.
		int from = GameHost.server.received.size();
		// Tapping "sure" with zero stock must send nothing and only toast that the item must be
		// bought.
		GameHost.dialog(R.id.buy_and_sure).findViewById(R.id.sure).performClick();
		assertEquals("当前无该道具，请到商城购买！", ShadowToast.getTextOfLatestToast());
		// The notice button is disabled while its dialog is handled, so the test waits for it to
		// come back before tapping again.
		GameHost.follow(() -> tavern.findViewById(R.id.request_general_btn).isEnabled());
		PropUseMessageReq buy = GameHost.request(PropUseMessageReq.class, () -> {
			tavern.findViewById(R.id.request_general_btn).performClick();
			GameHost.dialogView(R.id.buy_and_sure).performClick();
		});
		// Exactly one prop request since the mark proves the failed "sure" sent none.
		assertEquals(1, GameHost.count(from, PropUseMessageReq.class));
		assertEquals(40, buy.getPropId().intValue());
		// Buy-and-use must carry prop 40, type 2 and module type 6, the values the test expects
		// for this path.
		assertEquals(2, buy.getType().intValue());
		assertEquals(6, buy.getModuleType().intValue());
		GameHost.follow(() -> "道具使用成功".equals(ShadowToast.getTextOfLatestToast()));
		// The famous button re-requests the recruit list with flag 1. An empty reply yields both a
		// toast and the rank hint text.
		GeneralRecruitMessageReq famous = GameHost.request(GeneralRecruitMessageReq.class, () -> tavern.findViewById(R.id.famous).performClick());
		assertEquals(1, famous.getFgeneralFlag().intValue());
		GameHost.follow(() -> "当前没有名将".equals(ShadowToast.getTextOfLatestToast())
				&& GameHost.text(tavern.findViewById(R.id.next_time)).equals("君主未达到招募名将条件，赶紧加油升官吧。。。"));
	}

	/**
	 * With a cooldown of 0, the persuade button offers copper or gold, and paying copper sends the
	 * captive id 11 (not the general id 21) with type 0.
	 */
	@Test
	public void persuadeACaptiveWithCopper() throws Exception {
		Activity camp = captiveCamp(0);
		camp.findViewById(R.id.btnLeft2).performClick();
		Dialog offer = GameHost.dialog(R.id.coin);
		assertTrue(GameHost.text(offer.findViewById(R.id.text)).contains("1.花费1200铜钱招降。"));
		assertTrue(GameHost.text(offer.findViewById(R.id.text)).contains("2.花费15黄金进行黄金招降"));
		CaptiveListCreateMessageReq req = GameHost.request(CaptiveListCreateMessageReq.class, () -> offer.findViewById(R.id.coin).performClick());
		assertEquals(11, req.getCaptiveId().intValue());
		assertEquals(0, req.getType().intValue());
		GameHost.follow(() -> "招降成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * With a cooldown of 300, the persuade button only alerts and offers no payment. The later
	 * answers feed refusal statuses directly, to show which alert each one raises.
	 */
	@Test
	public void refusedPersuasionsShowWhy() throws Exception {
		Activity camp = captiveCamp(300);
		camp.findViewById(R.id.btnLeft2).performClick();
		assertTrue(alerted("您已招降过该将领，招降时间尚未冷却！"));
		assertEquals(null, GameHost.dialog(R.id.coin));
		// answer pushes a reply with a negative status through the observer, as if the server had
		// refused. The empty fill leaves the body unset.
		answer(new CaptiveListCreateMessageResp(), -72, resp -> { });
		GameHost.follow(() -> alerted("铜钱不足！"));
		answer(new CaptiveListCreateMessageResp(), -68, resp -> { });
		GameHost.follow(() -> alerted("当前劝降时间还没到！"));
		// Status -71 makes the camp ask again for the captive's details by general id 21, as well
		// as toasting the refusal.
		CaptiveDetailMessageReq again = GameHost.request(CaptiveDetailMessageReq.class,
				() -> answer(new CaptiveListCreateMessageResp(), -71, resp -> { }));
		assertEquals(21, again.getGeneralId().intValue());
		assertEquals("您的诚意不足，武将拒绝投降!", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Raising loyalty from the second tab of the general details. The dialog opens with 30 points
	 * priced at 900 copper or 1 gold, and the request carries general 31, loyalty 30 and copper
	 * type 0.
	 */
	@Test
	public void raiseAGeneralsLoyalty() throws Exception {
		Activity details = generals("武将", R.drawable.jl_shuxing, MenuAcitivityWujiangShuxing.class);
		GeneralTabsView tabs = (GeneralTabsView) details.findViewById(GeneralTabsView.ID);
		// The tab button reacts to a raw ACTION_UP touch rather than a click, so a synthetic up
		// event at the origin switches to tab 1.
		tabs.btn2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(1, tabs.getCurrTab());
		click((AdapterView<?>) tabs.getTab(1).findViewById(R.id.list), 1);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityImproveLoyalty);
		Activity loyalty = GameHost.screen;
		assertEquals("30", GameHost.text(loyalty.findViewById(R.id.inputValue)));
		assertEquals("900", GameHost.text(loyalty.findViewById(R.id.needCoin)));
		assertEquals("1", GameHost.text(loyalty.findViewById(R.id.needGold)));
		EditText amount = (EditText) loyalty.findViewById(R.id.inputValue);
		// With an empty amount, the copper button must not close the dialog. This covers empty
		// input before the real tap.
		amount.setText("");
		loyalty.findViewById(R.id.coin_reward).performClick();
		assertFalse(loyalty.isFinishing());
		amount.setText("30");
		GeneralLoyaltyMessageReq req = GameHost.request(GeneralLoyaltyMessageReq.class, () -> GameHost.tap(loyalty.findViewById(R.id.coin_reward)));
		assertEquals(31, req.getGeneralId().intValue());
		assertEquals(30, req.getLoyalty().intValue());
		assertEquals(0, req.getType().intValue());
		GameHost.follow(() -> "提升30点忠诚度".equals(ShadowToast.getTextOfLatestToast()) && loyalty.isFinishing());
		// Returning to the details after the change must ask the general list again.
		GameHost.request(GeneralMessageReq.class, () -> GameHost.back(details, loyalty));
	}

	/**
	 * Five free points (from general()'s assignable mark of 5) are spent through the buttons.
	 * Buttons that would go past zero free points do nothing, so the sum sent is never above 5.
	 */
	@Test
	public void pointsAreAllottedOnlyFromTheFreeOnes() throws Exception {
		Activity details = generals("武将", R.drawable.jl_shuxing, MenuAcitivityWujiangShuxing.class);
		GeneralTabsView tabs = (GeneralTabsView) details.findViewById(GeneralTabsView.ID);
		click((AdapterView<?>) tabs.getTab(0).findViewById(R.id.list), 1);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityGeneralResignAttribute);
		Activity left = GameHost.screen;
		// back asks for the general list again, so the details show the free points anew
		GameHost.request(GeneralMessageReq.class, () -> left.findViewById(R.id.cancel).performClick());
		// The cancelled dialog hands back to the details so the next row tap opens a new dialog.
		GameHost.back(details, left);
		click((AdapterView<?>) tabs.getTab(0).findViewById(R.id.list), 1);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityGeneralResignAttribute && GameHost.screen != left);
		Activity points = GameHost.screen;
		// Trace from 5 free: power 1, free 4; power 2, free 3; the rest go to intellect, intellect
		// 3, free 0; capacity has nothing to take; power back to 1, free 1; capacity 1, free 0.
		for (int id : new int[] { R.id.inc_power, R.id.inc_power, R.id.remain_to_intelligence, R.id.inc_capacity, R.id.dec_power, R.id.inc_capacity }) {
			points.findViewById(id).performClick();
		}
		assertEquals("0", GameHost.text(points.findViewById(R.id.total_points)));
		assertEquals("1", GameHost.text(points.findViewById(R.id.assign_power_points)));
		// The base power of 10 is shown with a plus mark while points are pending on it.
		assertEquals("10+", GameHost.text(points.findViewById(R.id.power_points)));
		points.findViewById(R.id.reassign_points).performClick();
		// The request sends only the added points, power 1, intellect 3 and capacity 1, not the
		// totals.
		GeneralAssignMessageReq req = GameHost.request(GeneralAssignMessageReq.class, () -> GameHost.dialogView(R.id.ok).performClick());
		assertEquals(1, req.getPower().intValue());
		assertEquals(3, req.getIntellect().intValue());
		assertEquals(1, req.getCapacity().intValue());
		GameHost.follow(() -> "分配成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * From the troop-assign menu, one row of 300 idle pikemen. With general()'s army limit of 200
	 * and no troops, the editor prefills 200, and sure sends general 31, soldier 1 and count 200.
	 */
	@Test
	public void assignIdleSoldiersToAGeneral() throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(SchoolSoldierMessageResp.class, "SchoolSoldierInfoList", Arrays.asList(soldier("枪兵", 300, 1)));
		generals("配兵", R.drawable.jl_peibing, MenuAcvityWujiangPeiPing.class);
		GameHost.follow(() -> GameHost.list(R.id.list).getItemAtPosition(0) instanceof SchoolSoldierInfo);
		click(GameHost.list(R.id.list), 0);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityEditFenpei);
		Activity assign = GameHost.screen;
		assertEquals("200", GameHost.text(assign.findViewById(R.id.inputNumber)));
		GeneralArmyMessageReq req = GameHost.request(GeneralArmyMessageReq.class, () -> assign.findViewById(R.id.sure).performClick());
		assertEquals(31, req.getGeneralId().intValue());
		assertEquals(1, req.getSoldierId().intValue());
		assertEquals(200, req.getSoldierNum().intValue());
		GameHost.follow(() -> "配兵成功".equals(ShadowToast.getTextOfLatestToast()) && assign.isFinishing());
	}

	/**
	 * Here the general already leads 50 of a 400 limit, so the editor prefills 400 − 50 = 350. Bad
	 * text and a count over the 300 idle must show an error and send nothing.
	 */
	@Test
	public void troopCountMustBeANumberWithinTheIdleSoldiers() throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(SchoolSoldierMessageResp.class, "SchoolSoldierInfoList", Arrays.asList(soldier("枪兵", 300, 1)));
		GameHost.server.hold(GeneralAttributeMessageResp.class, "Soldier", "枪兵");
		GameHost.server.hold(GeneralAttributeMessageResp.class, "ArmyNum", 50);
		GameHost.server.hold(GeneralAttributeMessageResp.class, "ArmyLimit", 400);
		Activity details = generals("武将", R.drawable.jl_shuxing, MenuAcitivityWujiangShuxing.class);
		GeneralTabsView tabs = (GeneralTabsView) details.findViewById(GeneralTabsView.ID);
		tabs.btn2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// The first row of the second tab opens the troop manager instead of the loyalty dialog.
		click((AdapterView<?>) tabs.getTab(1).findViewById(R.id.list), 0);
		GameHost.follow(() -> GameHost.screen instanceof DialogAcitvityPeiBingManager
				&& GameHost.list(R.id.list).getItemAtPosition(0) instanceof SchoolSoldierInfo);
		click(GameHost.list(R.id.list), 0);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityEditFenpei);
		Activity assign = GameHost.screen;
		assertEquals("350", GameHost.text(assign.findViewById(R.id.inputNumber)));
		View sure = assign.findViewById(R.id.sure);
		// Marks the request log so the final check proves no assign request was sent for either
		// bad input.
		int from = GameHost.server.received.size();
		((EditText) assign.findViewById(R.id.inputNumber)).setText("3a");
		sure.performClick();
		assertEquals("格式不正确", GameHost.text(assign.findViewById(R.id.error_message)));
		// The sure button is briefly disabled after a rejected tap, so each retry waits for it to
		// come back.
		GameHost.follow(sure::isEnabled);
		((EditText) assign.findViewById(R.id.inputNumber)).setText("360");
		sure.performClick();
		assertEquals("没有这么多闲兵", GameHost.text(assign.findViewById(R.id.error_message)));
		GameHost.follow(sure::isEnabled);
		assertEquals(null, GameHost.since(from, GeneralArmyMessageReq.class));
	}

	/**
	 * Equipping a sword: the slot screen asks worn items (req type 0), the weapon icon asks the
	 * stock of type 0 (req type 1), and picking row 0 loads item 41 on general 31.
	 */
	@Test
	public void equipAWeaponFromStock() throws Exception {
		Activity slots = equipment();
		// The first worn reply is empty, which leaves the weapon slot empty so that its icon opens
		// the stock picker.
		answer(new GeneralEquipmentResp(), 1, resp -> resp.setReqType((short) 0));
		GameHost.follow(() -> GameHost.text(slots.findViewById(R.id.junzhu_name)).contains("关羽测"));
		GeneralEquipmentReq stock = GameHost.request(GeneralEquipmentReq.class, () -> slots.findViewById(R.id.equipment_wuqi_icon).performClick());
		assertEquals(1, stock.getReqType().intValue());
		assertEquals(0, stock.getEquipmentType().intValue());
		assertEquals(31, stock.getGeneralId().intValue());
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityPickEquipment);
		Activity pick = GameHost.screen;
		answer(new GeneralEquipmentResp(), 1, resp -> worn(resp, 1));
		GameHost.follow(() -> GameHost.list(R.id.equipments).getItemAtPosition(0) instanceof EquipmentInfo);
		GeneralEquipmentLoadReq load = GameHost.request(GeneralEquipmentLoadReq.class, () -> click(GameHost.list(R.id.equipments), 0));
		assertEquals(31, load.getGeneralId().intValue());
		assertEquals(41, load.getEquipmentId().intValue());
		answer(new GeneralEquipmentLoadResp(), 1, resp -> { });
		GameHost.follow(() -> "装备成功".equals(ShadowToast.getTextOfLatestToast()) && pick.isFinishing());
		// The refreshed worn list is held so that the slot screen's reload, triggered on return,
		// shows the sword and its +30 attack.
		GeneralEquipmentResp reload = new GeneralEquipmentResp();
		worn(reload, 0);
		GameHost.server.hold(GeneralEquipmentResp.class, "EquipmentInfoList", reload.getEquipmentInfoList());
		GameHost.back(slots, pick);
		GameHost.follow(() -> GameHost.text(slots.findViewById(R.id.equipment_wuqi_name)).equals("青锋剑")
				&& GameHost.text(slots.findViewById(R.id.equipment_wuqi_addnum)).equals("+30攻击"));
	}

	/**
	 * Strengthening the worn sword: the query reply offers 3 of 5 crystals at 80 percent. Each
	 * firm result value then maps to its own message, and status -87 raises the gold alert.
	 */
	@Test
	public void strengthenResultsNameTheNewRank() throws Exception {
		Activity slots = equipment();
		answer(new GeneralEquipmentResp(), 1, resp -> worn(resp, 0));
		GameHost.follow(() -> GameHost.text(slots.findViewById(R.id.equipment_wuqi_name)).equals("青锋剑"));
		slots.findViewById(R.id.equipment_wuqi_icon).performClick();
		// With the slot filled, the icon opens a choice dialog. Its ok button asks the strengthen
		// details for item 41.
		EquipmentFirmQueryReq query = GameHost.request(EquipmentFirmQueryReq.class, () -> GameHost.dialog(R.id.other).findViewById(R.id.ok).performClick());
		assertEquals(41, query.getEquipmentId().intValue());
		answer(new EquipmentFirmQueryResp(), 1, resp -> {
			resp.setFirmPropName("黄水晶");
			resp.setFirmPropTotalNeed(3);
			resp.setFirmPropNum(5);
			resp.setPropFace(1);
			resp.setSuccessRate((short) 80);
			resp.setAddNum(5);
		});
		GameHost.follow(() -> GameHost.dialog(R.id.firm) != null);
		GameHost.dialogView(R.id.firm).performClick();
		assertTrue(alerted("您确定花费3个黄水晶升级青锋剑"));
		// The copper path sends use-gold 0.
		EquipmentFirmReq firm = GameHost.request(EquipmentFirmReq.class, () -> GameHost.dialogView(R.id.ok).performClick());
		assertEquals(41, firm.getEquipmentId().intValue());
		assertEquals(0, firm.getUseGold().intValue());
		answer(new EquipmentFirmResp(), 1, resp -> resp.setFirmResult((short) 1));
		GameHost.follow(() -> alerted("青锋剑强化失败，掉到1级"));
		answer(new EquipmentFirmResp(), 1, resp -> resp.setFirmResult((short) 0));
		GameHost.follow(() -> "青锋剑成功强化到3".equals(ShadowToast.getTextOfLatestToast()));
		answer(new EquipmentFirmResp(), 1, resp -> resp.setFirmResult((short) 2));
		// Result 2 destroys the item, so the strengthen dialog must also be gone.
		GameHost.follow(() -> alerted("青锋剑强化失败，装备损坏消失！") && GameHost.dialog(R.id.firm) == null);
		answer(new EquipmentFirmResp(), -87, resp -> { });
		GameHost.follow(() -> alerted("黄金不足"));
	}

	/**
	 * Opens the generals' equipment screen from the generals menu. The server stand-in answers only
	 * XxxMessageReq, not the equipment's XxxReq, so the tests give those answers.
	 */
	private static Activity equipment() throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(GeneralMessageResp.class, "GeneralInfoList", Arrays.asList(general()));
		GeneralEquipmentReq worn = GameHost.request(GeneralEquipmentReq.class, () -> menu("装备", R.drawable.jl_zhuangbei).performClick());
		assertEquals(0, worn.getReqType().intValue());
		assertEquals(31, worn.getGeneralId().intValue());
		assertTrue(GameHost.screen instanceof MenuAcitivityWujiangEquipment);
		return GameHost.screen;
	}

	/** The general's worn equipment (0) or the lord's stock (1): one sword. */
	private static void worn(GeneralEquipmentResp resp, int reqType) {
		EquipmentInfo sword = new EquipmentInfo();
		sword.setId(41);
		sword.setEquipmentName("青锋剑");
		sword.setEquipmentType((short) 0);
		sword.setEquipmentQuality((short) 1);
		sword.setEquipmentFace((short) 1);
		sword.setEquipRank(1);
		sword.setEquipmentRank(2);
		sword.setAddNum(30);
		resp.setEquipmentInfoList(Arrays.asList(sword));
		resp.setReqType((short) reqType);
		resp.setCurPage(1);
		resp.setTotalPage(1);
	}

	/** Gives the screens an answer the way the connection does, with the given status. */
	private static <T extends Message> void answer(T resp, int status, Consumer<T> fill) {
		fill.accept(resp);
		resp.setRespStatus(status);
		RemoteDataObserver.notifyUnblock(resp);
	}

	/** Opens the drill ground on its wounded list, as a tap on manor slot 5 does. */
	private static Activity drillGround(SchoolSoldierInfo... wounded) throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(SchoolSoldierMessageResp.class, "SchoolSoldierInfoList", new ArrayList<SchoolSoldierInfo>(Arrays.asList(wounded)));
		SchoolSoldierMessageReq open = GameHost.request(SchoolSoldierMessageReq.class, () -> Proxy.notifyEvent(5));
		assertEquals(1, open.getType().intValue());
		// An empty wounded list has no row 0 to check, so only the screen type is awaited then.
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityJiaochang
				&& (wounded.length == 0 || GameHost.list(R.id.list).getItemAtPosition(0) instanceof SchoolSoldierInfo));
		return GameHost.screen;
	}

	/**
	 * Opens the academy, put on manor slot 17, from its building popup's "详细信息", as a tap on
	 * the slot does; returns the slot's own building.
	 */
	private static ModelSingleBuilding academy(ScienceInfo science) throws Exception {
		ModelSingleBuilding empty = ModelBuildings.buildings[11];
		ModelBuildings.buildings[11] = new ModelSingleBuilding(4, 3, 0, 77);
		GameHost.server.hold(ScienceMessageResp.class, "ScienceInfoList", Arrays.asList(science));
		Proxy.notifyEvent(17);
		GameHost.follow(() -> GameHost.dialog(R.id.centerBtn) != null);
		View details = GameHost.dialogView(R.id.centerBtn);
		details.performClick();
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityShuYuan);
		return empty;
	}

	/** Opens the prisoner camp, as a tap on manor slot 3 does, with one captive of growth 80. */
	private static Activity captiveCamp(int cooldown) throws Exception {
		GameHost.enterGame();
		CaptiveGeneralInfo captive = new CaptiveGeneralInfo();
		captive.setCaptiveId(11);
		captive.setGeneralId(21);
		captive.setName("俘将甲");
		captive.setRank(5);
		captive.setSoldierType((short) 1);
		captive.setGeneralFaceId((short) 1);
		GameHost.server.hold(CaptiveGeneralMessageResp.class, "CaptiveGeneralInfoList", Arrays.asList(captive));
		GameHost.server.hold(CaptiveDetailMessageResp.class, "Salary", 50);
		GameHost.server.hold(CaptiveDetailMessageResp.class, "Grow", 80);
		GameHost.server.hold(CaptiveDetailMessageResp.class, "SurrenderTime", cooldown);
		CaptiveDetailMessageReq detail = GameHost.request(CaptiveDetailMessageReq.class, () -> Proxy.notifyEvent(3));
		assertEquals(21, detail.getGeneralId().intValue());
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityFuLuYing
				&& GameHost.text(GameHost.screen.findViewById(R.id.contentPanel).findViewById(R.id.text2)).contains("80"));
		return GameHost.screen;
	}

	/**
	 * A general in practice with 3600 seconds left shows a visible stop button on the second tab.
	 * It leads to the practice dialog, whose cancel, once confirmed, sends general 31.
	 */
	@Test
	public void aTrainingGeneralStopsTraining() throws Exception {
		GeneralInfo training = general();
		training.setFightStatus((short) ModelGeneral.STATUS_PRACTISE);
		training.setLeftTime(3600L);
		Activity details = generals("武将", R.drawable.jl_shuxing, MenuAcitivityWujiangShuxing.class, training);
		GeneralTabsView tabs = (GeneralTabsView) details.findViewById(GeneralTabsView.ID);
		tabs.btn2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		View stop = details.findViewById(R.id.btnLeft);
		// GameHost.seen checks that the button is really on screen, not just present in the
		// layout.
		assertTrue("停止修炼".equals(GameHost.text(stop)) && GameHost.seen(stop));
		stop.performClick();
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityGeneralXiulian);
		Activity practise = GameHost.screen;
		assertEquals("取消修练", GameHost.text(practise, R.id.xiulian));
		practise.findViewById(R.id.xiulian).performClick();
		GeneralPractiseCancelMessageReq req = GameHost.request(GeneralPractiseCancelMessageReq.class, () -> GameHost.dialogView(R.id.ok).performClick());
		assertEquals(31, req.getGeneralId().intValue());
	}

	/** The main screen's generals menu button that reads this word; it shows this picture. */
	private static View menu(String word, int picture) {
		ArrayList<View> found = new ArrayList<View>();
		GameHost.area.findViewById(R.id.wjnewbtn_layout).findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		assertEquals(picture, shadowOf(((ImageButton) found.get(0)).getDrawable()).getCreatedFromResId());
		return found.get(0);
	}

	/** Opens one of the generals screens from the main screen's generals menu, by its word and picture. */
	private static Activity generals(String word, int picture, Class<? extends Activity> type) throws Exception {
		return generals(word, picture, type, general());
	}

	/**
	 * Holds a list with only this general and opens the chosen screen. The wait on the general's
	 * name ensures the list reply has been drawn, not just the screen created.
	 */
	private static Activity generals(String word, int picture, Class<? extends Activity> type, GeneralInfo general) throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(GeneralMessageResp.class, "GeneralInfoList", Arrays.asList(general));
		GameHost.request(GeneralMessageReq.class, () -> menu(word, picture).performClick());
		GameHost.follow(() -> type.isInstance(GameHost.screen) && GameHost.text(GameHost.screen.findViewById(R.id.junzhu_name)).contains("关羽测"));
		return GameHost.screen;
	}

	/**
	 * The general most tests act on: id 31, army limit 200, loyalty 70, power 10 and five
	 * assignable points. Its "(无配兵)" soldier marks it as having no troops.
	 */
	private static GeneralInfo general() {
		GeneralInfo general = new GeneralInfo();
		general.setId(31);
		general.setName("关羽测");
		general.setFightStatus((short) 0);
		general.setFgeneralFlag((short) 0);
		general.setSoldier("(无配兵)");
		general.setSoldierType((short) 1);
		general.setGeneralFaceId((short) 1);
		general.setArmyLimit(200);
		general.setLoyalty(70);
		general.setRank(3);
		general.setGrow(50);
		general.setPower(10);
		general.setAssignableMark(5);
		return general;
	}

	/**
	 * An idle or wounded soldier row with the given type name, count and soldier id.
	 */
	private static SchoolSoldierInfo soldier(String name, int num, int id) {
		SchoolSoldierInfo soldier = new SchoolSoldierInfo();
		soldier.setSoldier(name);
		soldier.setSoldierNum(num);
		soldier.setSoldierId(id);
		soldier.setSoldierFaceId((short) 1);
		return soldier;
	}

	/**
	 * A science row that is not busy (busy type 0). Callers set busy type 1 themselves when
	 * research is under way.
	 */
	private static ScienceInfo science(int id, int rank) {
		ScienceInfo science = new ScienceInfo();
		science.setScienceId((short) id);
		science.setScienceRank((short) rank);
		science.setScience("农业");
		science.setMemo("粮食产量");
		science.setBusyType((short) 0);
		science.setScienceFaceId((short) 1);
		return science;
	}

	/**
	 * A tavern recruit row. listId is the value the create request must echo back.
	 */
	private static GeneralRecruitInfo recruit(String name, int listId) {
		GeneralRecruitInfo info = new GeneralRecruitInfo();
		info.setGeneralName(name);
		info.setListId(listId);
		info.setSoldierType((short) 1);
		info.setGeneralFaceId((short) 1);
		return info;
	}

	/** Whether a showing dialog (alert or confirm) says this message. */
	private static boolean alerted(String message) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.text) != null && message.equals(GameHost.text(d.findViewById(R.id.text)))) {
				return true;
			}
		}
		return false;
	}

	private static void click(AdapterView<?> list, int position) {
		// Fails with a plain assertion instead of a null pointer when the list view is not on the
		// current screen.
		assertNotNull(list);
		// The row view comes from the adapter so that the item listener gets a real row. The id
		// passed is always 0.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}
}
