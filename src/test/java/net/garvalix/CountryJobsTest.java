/*
 * Drives country, legion, arena, world boss and gift code screens under Robolectric against
 * GameHost's server, whose answers each test sets with hold. The tests check both the requests the
 * screens send and what the screens show or refuse. Each test fixes response fields first, then
 * opens a screen, acts on it and waits with follow until the expected state appears. request runs
 * an action and returns the request of the given type that the action sends, so the assertions
 * check the fields the client filled in. The helpers at the end pick list rows, enter names, read
 * the newest dialog and open screens started from the main area.
 */
package net.garvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.fight.vo.CrossServiceCompetitiveSortMessageResp;
import com.garvalix.common.fight.po.LiegeSortInfo;
import com.garvalix.common.country.vo.WallRepairMessageResp;
import com.garvalix.common.country.vo.WallRepairMessageReq;
import com.garvalix.common.country.vo.GrantOfficialMessageResp;
import com.garvalix.common.country.vo.GrantOfficialMessageReq;
import com.garvalix.common.country.vo.EstablishCountryDetailInfoMessageReq;
import com.garvalix.common.country.vo.EstablishCountryConditionJudgeMessageReq;
import com.garvalix.common.country.vo.CountryMessageResp;
import com.garvalix.common.country.vo.CorpsCreateMessageResp;
import com.garvalix.common.country.vo.CorpsCreateMessageReq;
import com.garvalix.common.country.vo.ChangeCountryListMessageReq;
import com.garvalix.common.country.vo.ChangeCountryListMessageResp;
import com.garvalix.common.country.vo.ChangeCountryMessageReq;
import com.garvalix.common.country.vo.ChangeCountryMessageResp;
import com.garvalix.common.country.vo.ChangeCountryNeedGoldMessageReq;
import com.garvalix.common.country.vo.ChangeCountryNeedGoldMessageResp;
import com.garvalix.common.country.vo.CityMessageResp;
import com.garvalix.common.country.vo.CorpsCheckListMessageReq;
import com.garvalix.common.country.vo.CorpsCheckListMessageResp;
import com.garvalix.common.country.vo.CorpsCheckMessageReq;
import com.garvalix.common.country.vo.CorpsManageMessageReq;
import com.garvalix.common.country.vo.CountryContributeCommitMessageReq;
import com.garvalix.common.country.vo.CountryContributeMessageReq;
import com.garvalix.common.country.vo.CountryContributeMessageResp;
import com.garvalix.common.country.vo.CountryTreasuryMessageReq;
import com.garvalix.common.country.vo.CountryTreasuryMessageResp;
import com.garvalix.common.country.vo.RoadRepairMessageReq;
import com.garvalix.common.fight.po.CrossServiceBattlefieldInfo;
import com.garvalix.common.fight.po.CrossServiceCorpsFightInfo;
import com.garvalix.common.fight.po.LiegeMarchInfo;
import com.garvalix.common.fight.po.WorldBossFightInfo;
import com.garvalix.common.fight.vo.CompeteGeneralCrusadeMessageReq;
import com.garvalix.common.fight.vo.CompeteGeneralListMessageReq;
import com.garvalix.common.fight.vo.CompeteGeneralListMessageResp;
import com.garvalix.common.fight.vo.CrossServiceBattlefieldMessageReq;
import com.garvalix.common.fight.vo.CrossServiceBattlefieldMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageResp;
import com.garvalix.common.fight.vo.CrossServiceTeamManagerMessageReq;
import com.garvalix.common.fight.vo.LiegeMarchBeginMessageReq;
import com.garvalix.common.fight.vo.SelectLiegeChallengeMessageResp;
import com.garvalix.common.fight.vo.WorldBossJoinBattleMessageReq;
import com.garvalix.common.fight.vo.WorldBossJoinBattleMessageResp;
import com.garvalix.common.fight.vo.WorldBossKillNumSortMessageReq;
import com.garvalix.common.fight.vo.WorldBossMonsterInfoMessageResp;
import com.garvalix.common.po.CorpsMembersInfo;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageReq;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;

import net.garvalix.activities.DialogAcitivityPropUse;
import net.garvalix.activities.DialogActivityBuildRoadOrWall;
import net.garvalix.activities.DialogActivityCountryRequisitionHorses;
import net.garvalix.activities.DialogActivityTxwsRankList;
import net.garvalix.activities.DialogActivitySelectCountryToBuild;
import net.garvalix.activities.DialogActivityNationApplyForResource;
import net.garvalix.activities.DialogActivityFengGuan;
import net.garvalix.activities.DialogActivityCreatLegion;
import net.garvalix.activities.DialogActivityBuildCountry;
import net.garvalix.activities.DialgAcitvityPiZhi;
import net.garvalix.activities.DialogActivityDuijiang;
import net.garvalix.activities.DialogActivityFightCorpsSelLiege;
import net.garvalix.activities.DialogActivityTxwsSelectRival;
import net.garvalix.activities.DialogActivityWorldBossKillRank;
import net.garvalix.activities.MenuActivityCityInfo;
import net.garvalix.activities.MenuActivityCountry;
import net.garvalix.activities.MenuActivityJuntuan;
import net.garvalix.activities.MenuActivityWar;
import net.garvalix.activities.MenuActivityWorldBoss;
import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelLiege;

@RunWith(RobolectricTestRunner.class)
public class CountryJobsTest {

	@Before
	public void enter() throws Exception {
		// Every test starts from an entered game, so the screens can use the lord's ids from
		// RtUserData.
		GameHost.enterGame();
	}

	/** A city's road is repaired with food through the repair dialog. */
	@Test
	public void cityRepairsItsRoadWithFood() throws Exception {
		// Road 40 of 100 leaves 60 to build, the figure the dialog must offer by default.
		GameHost.server.hold(CityMessageResp.class, "RoadNum", 40);
		GameHost.server.hold(CityMessageResp.class, "RoadLimit", 100);
		ArgumentCity city = new ArgumentCity();
		city.setCityId(321);
		final MenuActivityCityInfo info = GameHost.start(MenuActivityCityInfo.class,
				new Intent().putExtra("start_arguments", city));
		// The city screen has loaded once its content panel shows 天赋; only then is the build tab
		// used.
		GameHost.follow(() -> GameHost.texts(info.findViewById(R.id.contentPanel)).contains("天赋"));
		GameHost.tab(info, "修筑城池");
		pick(info, R.id.contentPanel, "道路");
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityBuildRoadOrWall);
		Activity dialog = GameHost.screen;
		assertEquals("60", ((EditText) dialog.findViewById(R.id.inputNumber)).getText().toString());
		((EditText) dialog.findViewById(R.id.inputNumber)).setText("20");
		dialog.findViewById(R.id.sure).performClick();
		// 20 points cost 600 food, i.e. 30 food per point of road.
		assertTrue(GameHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("600粮食修筑道路"));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// The repair request is expected while going back from the dialog to the city screen, as
		// that step is what sends it.
		RoadRepairMessageReq req = GameHost.request(RoadRepairMessageReq.class, () -> GameHost.back(info, dialog));
		assertEquals(Integer.valueOf(321), req.getCityId());
		assertEquals(Integer.valueOf(RtUserData.getLiegeId()), req.getLiegeId());
		assertEquals(Integer.valueOf(600), req.getFoodNum());
		// The road build with food goes as type 0, while the wall build with gold below goes as
		// type 1.
		assertEquals(Short.valueOf((short) 0), req.getType());
		GameHost.follow(() -> "修路成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * A lord donates copper and food to the treasury (a figure above today's allowance is cut to it),
	 * then requisitions troops with an item.
	 */
	@Test
	public void lordDonatesToTheTreasury() throws Exception {
		// The treasury shows 5000 copper; today's allowance is 3000 copper and 2000 food.
		GameHost.server.hold(CountryTreasuryMessageResp.class, "Coin", 5000);
		GameHost.server.hold(CountryContributeMessageResp.class, "DayCoin", 3000);
		GameHost.server.hold(CountryContributeMessageResp.class, "DayFood", 2000);
		// The country screen opens from the guojia button in the main area, and open checks that
		// this screen is the one started.
		final MenuActivityCountry country = open(MenuActivityCountry.class, () -> GameHost.area.findViewById(R.id.guojia).performClick());
		CountryTreasuryMessageReq treasury = GameHost.request(CountryTreasuryMessageReq.class, () -> GameHost.tab(country, "国库"));
		assertEquals(Integer.valueOf(1), treasury.getCountryId());
		GameHost.follow(() -> GameHost.text(country, R.id.country_national_coin).contains("5000"));
		CountryContributeMessageReq query = GameHost.request(CountryContributeMessageReq.class,
				() -> country.findViewById(R.id.country_donate_re).performClick());
		// The allowance query and the commit both carry type 1, unlike the type 4 of the grant in
		// treasuryRequestAndGrantNeedAnAmount.
		assertEquals(1, query.getType());
		final Activity donate = GameHost.screen;
		GameHost.follow(() -> GameHost.text(donate, R.id.text3).contains("铜钱3000"));
		((EditText) donate.findViewById(R.id.number_input)).setText("1000");
		((EditText) donate.findViewById(R.id.food_input)).setText("5000");
		CountryContributeCommitMessageReq commit = GameHost.request(CountryContributeCommitMessageReq.class,
				() -> donate.findViewById(R.id.sure).performClick());
		assertEquals(1, commit.getType());
		assertEquals(Integer.valueOf(1000), commit.getCoinNum());
		// The food is cut from 5000 to the 2000 allowance, the 1000 copper is within 3000 and goes
		// unchanged, and no gold is sent.
		assertEquals(Integer.valueOf(2000), commit.getFoodNum());
		assertEquals(Integer.valueOf(0), commit.getGoldNum());
		// Success both closes the donation screen and shows 捐献成功.
		GameHost.follow(() -> donate.isFinishing() && "捐献成功".equals(ShadowToast.getTextOfLatestToast()));
		// Going back to the country screen queries the treasury again.
		GameHost.request(CountryTreasuryMessageReq.class, () -> GameHost.back(country, donate));
		GameHost.follow(() -> "征调兵马".equals(GameHost.text(country, R.id.newbtn_withpage)));
		country.findViewById(R.id.newbtn_withpage).performClick();
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityCountryRequisitionHorses);
		// Picking the 轻步兵 row in the requisition list opens the item-use screen.
		pick(GameHost.screen, R.id.list, "轻步兵");
		GameHost.follow(() -> GameHost.screen instanceof DialogAcitivityPropUse);
		ArgumentUseableProp use = GameHost.screen.getIntent().getParcelableExtra("start_arguments");
		assertEquals(21, use.getType());
		assertEquals(2, use.getObjectId());
		// These extras are set by the requisition screen for the 轻步兵 row; the test only compares
		// them.
		assertTrue(Arrays.equals(new int[] { 60, 1203, 10030 }, GameHost.screen.getIntent().getIntArrayExtra("campdata")));
	}

	/** A lord moves to another country for gold; the fallen country cannot be picked. */
	@Test
	public void lordChangesCountryForGold() throws Exception {
		// Status 2 marks 吴 as fallen, the country the lord must not be able to choose.
		GameHost.server.hold(ChangeCountryListMessageResp.class, "CountryInfoList",
				Arrays.asList(country(1, "魏", 0), country(2, "蜀", 0), country(3, "吴", 2)));
		// The move costs 100 gold, the figure the confirmation must show.
		GameHost.server.hold(ChangeCountryNeedGoldMessageResp.class, "NeedGold", 100);
		// The answer to the move names the lord's own manor as BaseManorId.
		GameHost.server.hold(ChangeCountryMessageResp.class, "BaseManorId", RtUserData.getManorId());
		final MenuActivityCountry country = open(MenuActivityCountry.class, () -> GameHost.area.findViewById(R.id.guojia).performClick());
		GameHost.follow(() -> "换国".equals(GameHost.text(country, R.id.country_creat_legion)));
		GameHost.request(ChangeCountryListMessageReq.class, () -> country.findViewById(R.id.country_creat_legion).performClick());
		final Activity change = GameHost.screen;
		final AdapterView<?> grid = (AdapterView<?>) change.findViewById(R.id.country_icon_view);
		GameHost.follow(() -> grid.getCount() == 3);
		// The fallen 吴, at index 2, is clicked before 蜀, at index 1; the confirmation and the
		// request must both name 蜀, id 2.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		GameHost.request(ChangeCountryNeedGoldMessageReq.class, () -> change.findViewById(R.id.btn).performClick());
		GameHost.follow(() -> dialogText().contains("100黄金进入蜀"));
		ChangeCountryMessageReq req = GameHost.request(ChangeCountryMessageReq.class,
				() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
		assertEquals(Integer.valueOf(2), req.getToCountryId());
		assertEquals(Integer.valueOf(RtUserData.getLiegeId()), req.getLiegeId());
		GameHost.follow(() -> change.isFinishing() && "换国成功！".equals(ShadowToast.getTextOfLatestToast()));
		// Leaving the change screen after a move closes the country screen as well.
		GameHost.back(country, change);
		assertTrue(country.isFinishing());
	}

	/** The legion head accepts an applicant from the management page. */
	@Test
	public void legionHeadAcceptsAnApplicant() throws Exception {
		// One applicant, 张三 of rank 12 with member detail id 9, for the check list.
		CorpsMembersInfo applicant = new CorpsMembersInfo();
		applicant.setLiegeName("张三");
		applicant.setRank((short) 12);
		applicant.setMemberDetailId(9);
		GameHost.server.hold(CorpsCheckListMessageResp.class, "CorpsMembersInfoList", Arrays.asList(applicant));
		// The static legion id is set before the legion screen starts, and every legion request
		// below must carry 77.
		MenuActivityCountry.LEGION_ID = 77;
		final MenuActivityJuntuan legion = GameHost.start(MenuActivityJuntuan.class, new Intent().putExtra("item", 1));
		GameHost.follow(() -> GameHost.seen(legion.findViewById(R.id.contribution_view)));
		// The contribution page shows first, and the management page stays hidden until its tab is
		// chosen.
		assertFalse(GameHost.seen(legion.findViewById(R.id.management_two)));
		CorpsManageMessageReq manage = GameHost.request(CorpsManageMessageReq.class, () -> GameHost.tab(legion, "管理界面"));
		assertEquals(Integer.valueOf(77), manage.getCorpsId());
		GameHost.follow(() -> GameHost.seen(legion.findViewById(R.id.management_two)));
		assertFalse(GameHost.seen(legion.findViewById(R.id.contribution_view)));
		CorpsCheckListMessageReq list = GameHost.request(CorpsCheckListMessageReq.class,
				() -> legion.findViewById(R.id.management_two).performClick());
		assertEquals(Integer.valueOf(77), list.getCorpsId());
		final Activity review = GameHost.screen;
		// Rows read as index, name and rank, e.g. 1.张三(12级) for the first applicant.
		GameHost.follow(() -> GameHost.texts(review.findViewById(R.id.list)).contains("1.张三(12级)"));
		pick(review, R.id.list, "张三");
		assertTrue(dialogText().contains("是否接受：张三加入军团"));
		CorpsCheckMessageReq accept = GameHost.request(CorpsCheckMessageReq.class,
				() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
		assertEquals(1, accept.getCorpsLiegeInfoList().size());
		// The acceptance sends one entry, named by member detail id 9, not by name.
		assertEquals(Integer.valueOf(9), accept.getCorpsLiegeInfoList().get(0).getMemberDetailId());
		GameHost.follow(() -> "其成功加入军团!".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The lord picks a rival in the "天下无双" arena and challenges him; the countdown starts. */
	@Test
	public void lordChallengesAnArenaRival() throws Exception {
		GeneralInfo general = new GeneralInfo();
		general.setName("白起");
		general.setArmyNum(500);
		// One general, 白起 with 500 troops, for the contest list, and one rival with sort id 7 and
		// three challenges left.
		GameHost.server.hold(CompeteGeneralListMessageResp.class, "GeneralInfoList", Arrays.asList(general));
		LiegeMarchInfo rival = new LiegeMarchInfo();
		rival.setSortId(7);
		rival.setLiegeName("对手");
		GameHost.server.hold(SelectLiegeChallengeMessageResp.class, "ChallengedLiegeInfoList", Arrays.asList(rival));
		GameHost.server.hold(SelectLiegeChallengeMessageResp.class, "RemainderChallengeNum", 3);
		final MenuActivityWar war = open(MenuActivityWar.class, () -> GameHost.area.findViewById(R.id.junshi).performClick());
		CompeteGeneralListMessageReq generals = GameHost.request(CompeteGeneralListMessageReq.class, () -> GameHost.tab(war, "天下无双"));
		// The general list is asked for with type 0; the rival screen is started with type 1
		// below.
		assertEquals(0, generals.getType().intValue());
		GameHost.follow(() -> "挑战".equals(GameHost.text(war, R.id.newbtn1_withpage)) && GameHost.texts(war.findViewById(R.id.list)).contains("白起"));
		// the chosen general's row has room below the contest's text
		String row = GameHost.texts(GameHost.shown((ListView) war.findViewById(R.id.list), 0));
		// The row text is passed as the failure message so a failure shows what was drawn; "null"
		// must not appear among the texts.
		assertTrue(row, row.contains("白起") && row.contains("兵力 : 500") && !row.contains("null"));
		war.findViewById(R.id.newbtn1_withpage).performClick();
		// The challenge button only records the next intent under Robolectric, so the test builds
		// the rival screen itself from that intent.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("type", 0));
		ActivityController<DialogActivityTxwsSelectRival> arena = Robolectric.buildActivity(DialogActivityTxwsSelectRival.class, next).setup();
		// GameHost.screen is pointed at the rival screen so later GameHost calls act on it.
		final Activity rivals = GameHost.screen = arena.get();
		final AdapterView<?> grid = (AdapterView<?>) rivals.findViewById(R.id.gridView1);
		GameHost.follow(() -> grid.getAdapter() != null && grid.getCount() == 1 && GameHost.text(rivals, R.id.txws_ChallengeCounts).equals("3"));
		View shown = GameHost.shown((AbsListView) grid, 0);
		TextView name = (TextView) shown.findViewById(R.id.total_scoresss);
		assertTrue("对手".equals(GameHost.text(name)) && name.getWidth() >= 2 * name.getTextSize()); // room for both characters
		grid.performItemClick(shown, 0, 0);
		LiegeMarchBeginMessageReq begin = GameHost.request(LiegeMarchBeginMessageReq.class,
				() -> rivals.findViewById(R.id.BeginChallange).performClick());
		assertEquals(0, begin.getType().intValue());
		// The begin request names the rival by its sort id 7, not by name.
		assertEquals(Integer.valueOf(7), begin.getToSortId());
		GameHost.follow(() -> rivals.findViewById(R.id.countdown).getVisibility() == View.VISIBLE
				&& "挑战即将开始".equals(ShadowToast.getTextOfLatestToast()));
		// The hand-built screen is also closed by hand, through pause, stop and destroy.
		arena.pause().stop().destroy();
	}

	/** The legion head picks members for the cross-server legion battle. */
	@Test
	public void legionHeadSendsMembersToTheCrossServerBattle() throws Exception {
		// Apply id 5 and legion 77 must come back in the team request; the flags set to 1 go with
		// the tab showing the 战队管理 button and 是.
		CrossServiceBattlefieldInfo field = new CrossServiceBattlefieldInfo();
		field.setApplyId(5);
		field.setCorpsId(77);
		field.setCorpsName("虎贲");
		field.setIsCorpsFight(1);
		field.setHeadFlag((short) 1);
		field.setRemainderTime(100);
		GameHost.server.hold(CrossServiceBattlefieldMessageResp.class, "Info", field);
		// Two candidates: 甲 with id 501 and 乙 with id 502.
		GameHost.server.hold(CrossServiceCorpsFightMessageResp.class, "InfoList", Arrays.asList(member(501, "甲"), member(502, "乙")));
		final MenuActivityWar war = open(MenuActivityWar.class, () -> GameHost.area.findViewById(R.id.junshi).performClick());
		GameHost.request(CrossServiceBattlefieldMessageReq.class, () -> GameHost.tab(war, "跨服战场"));
		GameHost.follow(() -> "战队管理".equals(GameHost.text(war, R.id.newbtn1_withpage)) && GameHost.text(war, R.id.fightCorpsFlag).contains("是"));
		CrossServiceCorpsFightMessageReq members = GameHost.request(CrossServiceCorpsFightMessageReq.class,
				() -> war.findViewById(R.id.newbtn1_withpage).performClick());
		assertEquals(Integer.valueOf(5), members.getApplyId());
		final Activity pick = GameHost.screen;
		GameHost.follow(() -> pick instanceof DialogActivityFightCorpsSelLiege && GameHost.texts(pick.findViewById(R.id.list)).contains("乙"));
		pick(pick, R.id.list, "乙");
		CrossServiceTeamManagerMessageReq team = GameHost.request(CrossServiceTeamManagerMessageReq.class,
				() -> pick.findViewById(R.id.action).performClick());
		assertEquals(Integer.valueOf(5), team.getApplyId());
		assertEquals(Integer.valueOf(77), team.getCorpsId());
		// Only 乙 was picked, so only its id 502 is sent.
		assertEquals(Arrays.asList(502), team.getLiegeIdList());
		GameHost.follow(() -> pick.isFinishing());
		// Going back to the war screen queries the battlefield again.
		GameHost.request(CrossServiceBattlefieldMessageReq.class, () -> GameHost.back(war, pick));
	}

	/** The lord joins an open world boss and opens its kill ranking. */
	@Test
	public void lordJoinsTheWorldBoss() throws Exception {
		// An open boss, monster 9 at rank 50, and a closed one at rank 60; both must be listed.
		WorldBossFightInfo boss = new WorldBossFightInfo();
		boss.setMonsterId(9);
		boss.setName("匈奴王");
		boss.setRank(50);
		boss.setOpenFlag((short) 1);
		WorldBossFightInfo later = new WorldBossFightInfo();
		later.setName("董卓");
		later.setRank(60);
		later.setOpenFlag((short) 0);
		GameHost.server.hold(WorldBossMonsterInfoMessageResp.class, "InfoList", Arrays.asList(boss, later));
		WorldBossFightInfo joined = new WorldBossFightInfo();
		joined.setName("匈奴王");
		joined.setRowNum(3);
		joined.setKillNum(12);
		GameHost.server.hold(WorldBossJoinBattleMessageResp.class, "Info", joined);
		final MenuActivityWorldBoss bosses = open(MenuActivityWorldBoss.class,
				() -> GameHost.area.findViewById(R.id.world_boss_icon).performClick());
		final AdapterView<?> list = (AdapterView<?>) bosses.findViewById(R.id.list);
		// Rows read as name, three spaces and rank, e.g. 匈奴王   50级.
		GameHost.follow(() -> list.getAdapter() != null && GameHost.texts(list).contains("匈奴王   50级") && GameHost.texts(list).contains("董卓   60级"));
		// The row is built straight from the adapter, and the join button of the first row, the
		// open boss, is clicked.
		View row = list.getAdapter().getView(0, null, list);
		WorldBossJoinBattleMessageReq join = GameHost.request(WorldBossJoinBattleMessageReq.class,
				() -> row.findViewById(R.id.button1).performClick());
		assertEquals(Integer.valueOf(9), join.getMonsterId());
		final Activity card = GameHost.screen;
		// The result card shows the joined answer's row number 3 and kill count 12.
		GameHost.follow(() -> GameHost.text(card, R.id.rank).contains("3") && GameHost.text(card, R.id.number).contains("12"));
		GameHost.request(WorldBossKillNumSortMessageReq.class, () -> card.findViewById(R.id.sure).performClick());
		// The card's sure button asks for the kill ranking and opens its screen.
		assertTrue(GameHost.screen instanceof DialogActivityWorldBossKillRank);
	}

	/** A gift code of other than 11 characters is refused; an 11-character one is redeemed. */
	@Test
	public void giftCodeIsRedeemed() throws Exception {
		final DialogActivityDuijiang code = GameHost.start(DialogActivityDuijiang.class, new Intent());
		EditText key = (EditText) code.findViewById(R.id.duijiang_activation_num);
		// Ten characters, one short of the eleven a code needs.
		key.setText("AB12CD34EF");
		// The count of requests received so far marks where to look for anything the tap sends.
		int sent = GameHost.server.received.size();
		GameHost.tap(code.findViewById(R.id.sure));
		assertEquals("激活码位数错误，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, GameHost.count(sent, KeyGiftReceiveMessageReq.class));
		// The spaces around the code are trimmed, leaving the eleven characters that the request
		// carries.
		key.setText(" AB12CD34EF5 ");
		KeyGiftReceiveMessageReq req = GameHost.request(KeyGiftReceiveMessageReq.class, () -> GameHost.tap(code.findViewById(R.id.sure)));
		assertEquals("AB12CD34EF5", req.getKey());
		assertEquals(Integer.valueOf(RtUserData.getLiegeId()), req.getLiegeId());
		GameHost.follow(() -> code.isFinishing() && "激活码使用成功获得奖励。".equals(ShadowToast.getTextOfLatestToast()));
		// Success returns RESULT_OK to whatever screen started this one.
		assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
	}

	/** A wall built with gold costs a gold per 30000 food, rounded up; a zero amount does nothing. */
	@Test
	public void wallBuiltWithGoldCostsAGoldPer30000Food() throws Exception {
		// Wall 250 of 1000 leaves 750 to build, the default the dialog must offer.
		GameHost.server.hold(CityMessageResp.class, "WallNum", 250);
		GameHost.server.hold(CityMessageResp.class, "WallLimit", 1000);
		GameHost.server.hold(WallRepairMessageResp.class, "Text", "城墙修筑完毕");
		ArgumentCity city = new ArgumentCity();
		city.setCityId(322);
		final MenuActivityCityInfo info = GameHost.start(MenuActivityCityInfo.class, new Intent().putExtra("start_arguments", city));
		GameHost.follow(() -> GameHost.texts(info.findViewById(R.id.contentPanel)).contains("天赋"));
		GameHost.tab(info, "修筑城池");
		pick(info, R.id.contentPanel, "城墙");
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityBuildRoadOrWall);
		final Activity dialog = GameHost.screen;
		EditText amount = (EditText) dialog.findViewById(R.id.inputNumber);
		assertEquals("750", amount.getText().toString());
		// Confirming an amount of 0 must leave the dialog open.
		amount.setText("0");
		GameHost.tap(dialog.findViewById(R.id.sure));
		GameHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
		assertFalse(dialog.isFinishing());
		amount.setText("750");
		// The disband button takes the gold path, as the confirmation it opens names gold.
		GameHost.tap(dialog.findViewById(R.id.disband));
		// 750 points cost 45000 food, 60 per point; 45000 is 1.5 lots of 30000, which rounds up to
		// 2 gold.
		assertTrue(dialogText().contains("您确认使用2点黄金修筑城墙"));
		GameHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
		// The city screen's current message is saved so that a new one arriving after the answer
		// can be told apart from it.
		Object summary = ReflectionHelpers.getField(info, "mMessage");
		WallRepairMessageReq req = GameHost.request(WallRepairMessageReq.class, () -> GameHost.back(info, dialog));
		assertEquals(Integer.valueOf(322), req.getCityId());
		assertEquals(Integer.valueOf(45000), req.getFoodNum());
		// Type 1 for this gold build, against type 0 for the road built with food.
		assertEquals(Short.valueOf((short) 1), req.getType());
		// the build tab's summary is reloaded after the answer
		GameHost.follow(() -> dialogText().contains("城墙修筑完毕") && ReflectionHelpers.getField(info, "mMessage") != summary);
	}

	/**
	 * Only the king may appoint; a blank or illegal name is refused; the server's "no such lord"
	 * is shown and the dialog stays; an appointment names the general and chancellor.
	 */
	@Test
	public void kingAppointsOfficials() throws Exception {
		// The king's name is set to the lord's own name, which makes the lord king and brings up
		// the 封官 button.
		GameHost.server.hold(CountryMessageResp.class, "KingName", ModelLiege.getInstance().getLiegeName());
		final MenuActivityCountry country = open(MenuActivityCountry.class, () -> GameHost.area.findViewById(R.id.guojia).performClick());
		GameHost.follow(() -> country.findViewById(R.id.more_wrapper).getVisibility() == View.VISIBLE
				&& "封官".equals(GameHost.text(country, R.id.newbtn_withpage)));
		country.findViewById(R.id.newbtn_withpage).performClick();
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityFengGuan);
		final Activity fengguan = GameHost.screen;
		// OK is tapped with no name entered.
		GameHost.tap(fengguan.findViewById(R.id.ok));
		assertEquals("未输入", ShadowToast.getTextOfLatestToast());
		// A name of only a space is refused as empty, and a name with an inner space is refused
		// for an illegal character.
		name(fengguan, R.id.Fengguan_General, " ");
		assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
		name(fengguan, R.id.Fengguan_General, "李 四");
		assertEquals("名字中包含非法字符，请重新输入。", ShadowToast.getTextOfLatestToast());
		name(fengguan, R.id.Fengguan_General, "李四");
		name(fengguan, R.id.Fengguan_minister, "王五");
		// The accepted general's name shows in textView3.
		assertEquals("李四", GameHost.text(fengguan, R.id.textView3));
		// The answer's status -263 must be shown as 该名字的君主不存在, with the dialog kept open.
		GameHost.server.hold(GrantOfficialMessageResp.class, "RespStatus", -263);
		try {
			GrantOfficialMessageReq req = GameHost.request(GrantOfficialMessageReq.class, () -> GameHost.tap(fengguan.findViewById(R.id.ok)));
			assertEquals(Integer.valueOf(RtUserData.getLiegeId()), req.getKingId());
			assertEquals("李四", req.getGeneralName());
			assertEquals("王五", req.getChancellorName());
			// No new king is named, and the request still carries an empty name instead of leaving
			// the field out.
			assertEquals("", req.getNewKingName());
			GameHost.follow(() -> dialogText().contains("该名字的君主不存在"));
			assertFalse(fengguan.isFinishing());
		} finally {
			// The status is restored whether or not the block's checks pass, so the failing status
			// does not stay held.
			GameHost.server.hold(GrantOfficialMessageResp.class, "RespStatus", 1);
		}
		// The same names are sent again, now getting status 1, which closes the dialog.
		GameHost.request(GrantOfficialMessageReq.class, () -> GameHost.tap(fengguan.findViewById(R.id.ok)));
		GameHost.follow(() -> fengguan.isFinishing() && "封官成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A treasury request or a grant of nothing is refused; a grant goes to the chosen lord. */
	@Test
	public void treasuryRequestAndGrantNeedAnAmount() throws Exception {
		GameHost.server.hold(CountryContributeMessageResp.class, "DayCoin", 3000);
		GameHost.server.hold(CountryContributeMessageResp.class, "DayFood", 2000);
		// The request screen is started with type 1 and shows the allowance of 3000 copper and
		// 2000 food.
		final Activity apply = GameHost.start(DialogActivityNationApplyForResource.class, new Intent().putExtra("type", 1));
		GameHost.follow(() -> GameHost.text(apply, R.id.text3).contains("3000"));
		((EditText) apply.findViewById(R.id.number_input)).setText("0");
		((EditText) apply.findViewById(R.id.food_input)).setText("0");
		int sent = GameHost.server.received.size();
		GameHost.tap(apply.findViewById(R.id.sure));
		assertEquals("您输入的资源不能为零！", ShadowToast.getTextOfLatestToast());
		// No commit was sent since the count taken before the tap.
		assertEquals(0, GameHost.count(sent, CountryContributeCommitMessageReq.class));
		apply.findViewById(R.id.cancel).performClick();
		// Cancel closes the request screen before the grant screen opens.
		GameHost.follow(() -> apply.isDestroyed());
		Bundle target = new Bundle();
		// playid 900 names the lord who receives the grant.
		target.putInt("playid", 900);
		final Activity grant = GameHost.start(DialgAcitvityPiZhi.class, new Intent().putExtras(target));
		GameHost.follow(() -> GameHost.text(grant, R.id.text4).contains("铜钱3000"));
		GameHost.tap(grant.findViewById(R.id.sure));
		assertEquals("至少有一个项不为0", ShadowToast.getTextOfLatestToast());
		// The grant screen's query, found among the requests sent since the count, carried type 4.
		assertEquals(4, GameHost.since(sent, CountryContributeMessageReq.class).getType());
		((EditText) grant.findViewById(R.id.number_input)).setText("100");
		CountryContributeCommitMessageReq commit = GameHost.request(CountryContributeCommitMessageReq.class,
				() -> GameHost.tap(grant.findViewById(R.id.sure)));
		assertEquals(4, commit.getType());
		assertEquals(Integer.valueOf(900), commit.getToLiegeId());
		// 100 copper and no food are granted to lord 900 as type 4.
		assertEquals(Integer.valueOf(100), commit.getCoinNum());
		assertEquals(Integer.valueOf(0), commit.getFoodNum());
		GameHost.follow(() -> grant.isFinishing() && "批资成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A city lord founds a country; a flag and a legal name are needed. */
	@Test
	public void cityLordFoundsACountry() throws Exception {
		Bundle city = new Bundle();
		// The value stored under countryid is used as a city id: 55 comes back in both requests.
		city.putInt("countryid", 55);
		final Activity intro = GameHost.start(DialogActivityBuildCountry.class, new Intent().putExtras(city));
		EstablishCountryConditionJudgeMessageReq judge = GameHost.request(EstablishCountryConditionJudgeMessageReq.class,
				() -> intro.findViewById(R.id.buildcountry).performClick());
		assertEquals(Integer.valueOf(55), judge.getCityId());
		GameHost.follow(() -> GameHost.screen instanceof DialogActivitySelectCountryToBuild);
		final Activity found = GameHost.screen;
		EditText name = (EditText) found.findViewById(R.id.country_name);
		GameHost.tap(found.findViewById(R.id.createcountry));
		assertEquals("请选择新的国旗", ShadowToast.getTextOfLatestToast());
		// Picking the ImageView002 flag passes the flag check; the face 1584 and sort index 10
		// checked below go with that flag.
		found.findViewById(R.id.ImageView002).performClick();
		GameHost.tap(found.findViewById(R.id.createcountry));
		assertEquals("请选输入国家名称", ShadowToast.getTextOfLatestToast());
		// An inner space counts as an illegal character.
		name.setText("大 秦");
		GameHost.tap(found.findViewById(R.id.createcountry));
		assertEquals("名字中包含非法字符，请重新输入。", ShadowToast.getTextOfLatestToast());
		name.setText("大秦");
		EstablishCountryDetailInfoMessageReq req = GameHost.request(EstablishCountryDetailInfoMessageReq.class,
				() -> GameHost.tap(found.findViewById(R.id.createcountry)));
		// The city id goes as a Short here but as an Integer in the judge request.
		assertEquals(Short.valueOf((short) 55), req.getCityId());
		assertEquals("大秦", req.getCountryName());
		assertEquals(Short.valueOf((short) 1584), req.getCountryLoginFace());
		assertEquals(Short.valueOf((short) 10), req.getSortIndex());
		GameHost.follow(() -> found.isFinishing() && "创建国家成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Activity.RESULT_OK, shadowOf(found).getResultCode());
	}

	/** A legion name is 2 to 7 legal characters; a taken name is reported and the dialog stays. */
	@Test
	public void legionNameRules() throws Exception {
		final Activity create = GameHost.start(DialogActivityCreatLegion.class, new Intent());
		EditText name = (EditText) create.findViewById(R.id.legion_name_edt);
		int sent = GameHost.server.received.size();
		// One character, below the two needed.
		name.setText("甲");
		GameHost.tap(create.findViewById(R.id.pageup));
		assertEquals("军团名称需2～7个字", ShadowToast.getTextOfLatestToast());
		// The ! is an illegal character.
		name.setText("虎贲!");
		GameHost.tap(create.findViewById(R.id.pageup));
		assertEquals("军团名称不能含有非法字符!", ShadowToast.getTextOfLatestToast());
		// Neither refused name sent a create request.
		assertEquals(0, GameHost.count(sent, CorpsCreateMessageReq.class));
		// The surrounding spaces are trimmed, leaving the three-character name 虎贲营.
		name.setText(" 虎贲营 ");
		// The answer's status -52 must be shown as 该军团名称已经存在, with the dialog kept open.
		GameHost.server.hold(CorpsCreateMessageResp.class, "RespStatus", -52);
		try {
			CorpsCreateMessageReq req = GameHost.request(CorpsCreateMessageReq.class, () -> GameHost.tap(create.findViewById(R.id.pageup)));
			assertEquals("虎贲营", req.getCorpsName());
			assertEquals(Integer.valueOf(RtUserData.getLiegeId()), req.getLiegeId());
			GameHost.follow(() -> dialogText().contains("该军团名称已经存在"));
			assertFalse(create.isFinishing());
		} finally {
			// The status is restored whatever the block's checks do, so the failing status does
			// not stay held.
			GameHost.server.hold(CorpsCreateMessageResp.class, "RespStatus", 1);
		}
		GameHost.request(CorpsCreateMessageReq.class, () -> GameHost.tap(create.findViewById(R.id.pageup)));
		GameHost.follow(() -> create.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
	}

	/** No challenge without a general or a chosen rival; a rank row without a fight has no replay. */
	@Test
	public void arenaRefusesChallengesWithoutGeneralOrRival() throws Exception {
		// An empty general list, so the challenge has no general to send.
		GameHost.server.hold(CompeteGeneralListMessageResp.class, "GeneralInfoList", new ArrayList<GeneralInfo>());
		// A ranked lord with no fights, for the replay check at the end.
		LiegeSortInfo unfought = new LiegeSortInfo();
		unfought.setLiegeName("新人");
		GameHost.server.hold(CrossServiceCompetitiveSortMessageResp.class, "LiegeSortInfoList", Arrays.asList(unfought));
		final MenuActivityWar war = open(MenuActivityWar.class, () -> GameHost.area.findViewById(R.id.junshi).performClick());
		GameHost.request(CompeteGeneralListMessageReq.class, () -> GameHost.tab(war, "天下无双"));
		GameHost.follow(() -> "挑战".equals(GameHost.text(war, R.id.newbtn1_withpage)));
		war.findViewById(R.id.newbtn1_withpage).performClick();
		assertEquals("请选择出战武将", ShadowToast.getTextOfLatestToast());
		GeneralInfo general = new GeneralInfo();
		general.setId(5);
		general.setName("白起");
		general.setArmyNum(100);
		// The general pick screen will offer 白起, id 5 with 100 troops, for the contest.
		GameHost.server.hold(GeneralMessageResp.class, "GeneralInfoList", Arrays.asList(general));
		GameHost.request(GeneralMessageReq.class, () -> war.findViewById(R.id.newbtn_withpage).performClick());
		final Activity pick = GameHost.screen;
		GameHost.follow(() -> GameHost.texts(pick.findViewById(R.id.list)).contains("白起"));
		pick(pick, R.id.list, "白起");
		// Acting on the pick sends the general into the contest and closes the pick screen.
		GameHost.request(CompeteGeneralCrusadeMessageReq.class, () -> pick.findViewById(R.id.action).performClick());
		GameHost.follow(pick::isFinishing);
		// The contest list now holds 白起, and going back to the war screen reloads it.
		GameHost.server.hold(CompeteGeneralListMessageResp.class, "GeneralInfoList", Arrays.asList(general));
		GameHost.request(CompeteGeneralListMessageReq.class, () -> GameHost.back(war, pick));
		GameHost.follow(() -> GameHost.texts(war.findViewById(R.id.list)).contains("白起"));
		Bundle type = new Bundle();
		type.putInt("type", 1);
		ActivityController<DialogActivityTxwsSelectRival> arena = Robolectric.buildActivity(DialogActivityTxwsSelectRival.class,
				new Intent().putExtras(type)).setup();
		final AdapterView<?> grid = (AdapterView<?>) (GameHost.screen = arena.get()).findViewById(R.id.gridView1);
		GameHost.follow(() -> grid.getAdapter() != null);
		// Challenging with no rival selected is refused.
		GameHost.tap(arena.get().findViewById(R.id.BeginChallange));
		assertEquals("请选择挑战目标", ShadowToast.getTextOfLatestToast());
		arena.pause().stop().destroy();
		type.putInt("type", 3);
		// The ranking screen is started with type 3; tapping the lord with no fights shows a toast
		// and leaves the screen open.
		final Activity ranks = GameHost.start(DialogActivityTxwsRankList.class, new Intent().putExtras(type));
		GameHost.follow(() -> GameHost.texts(ranks.findViewById(R.id.list)).contains("新人"));
		pick(ranks, R.id.list, "新人");
		assertEquals("该君主尚未参加战斗", ShadowToast.getTextOfLatestToast());
		assertFalse(ranks.isFinishing());
	}

	/** At most five members go to the legion battle, and at least one. */
	@Test
	public void legionBattleTakesOneToFiveMembers() throws Exception {
		// Six candidates, 将1 to 将6 with ids 601 to 606, one more than may go.
		List<CrossServiceCorpsFightInfo> six = new ArrayList<CrossServiceCorpsFightInfo>();
		for (int i = 1; i <= 6; i++) {
			six.add(member(600 + i, "将" + i));
		}
		GameHost.server.hold(CrossServiceCorpsFightMessageResp.class, "InfoList", six);
		Bundle ids = new Bundle();
		ids.putInt("applyId", 5);
		ids.putInt("corpsId", 77);
		final Activity pick = GameHost.start(DialogActivityFightCorpsSelLiege.class, new Intent().putExtras(ids));
		final ListView list = (ListView) pick.findViewById(R.id.list);
		GameHost.follow(() -> GameHost.texts(list).contains("将6"));
		// Acting with nobody chosen is refused.
		GameHost.tap(pick.findViewById(R.id.action));
		assertEquals("当前没有选择君主，不能操作！", ShadowToast.getTextOfLatestToast());
		// All six are picked in turn, and the sixth pick is refused with a toast.
		for (int i = 1; i <= 6; i++) {
			pick(pick, R.id.list, "将" + i);
		}
		assertEquals("最多只能选取五个出征将领", ShadowToast.getTextOfLatestToast());
		// Row 5, 将6, stays unchecked after its refused pick.
		assertFalse(list.isItemChecked(5));
		CrossServiceTeamManagerMessageReq team = GameHost.request(CrossServiceTeamManagerMessageReq.class,
				() -> GameHost.tap(pick.findViewById(R.id.action)));
		List<Integer> sentIds = new ArrayList<Integer>(team.getLiegeIdList());
		// The ids are sorted because only which members are sent matters, not the order the screen
		// sends them in.
		Collections.sort(sentIds);
		assertEquals(Arrays.asList(601, 602, 603, 604, 605), sentIds);
	}

	/** Enters a name for an office in the appointment screen. */
	private static void name(Activity fengguan, int office, String name) {
		// The office view opens a name dialog where the name is typed and confirmed, so the toast
		// after each call judges that name.
		GameHost.tap(fengguan.findViewById(office));
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.input_name)).setText(name);
		GameHost.tap(input.findViewById(R.id.ensure));
	}

	/** Runs a tap on the main screen and starts the screen it opens. */
	private static <T extends Activity> T open(Class<T> type, Runnable action) throws Exception {
		// Earlier recorded starts are cleared so that the next started activity is the one this
		// action opens.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		action.run();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The action must have started exactly the expected screen class, which is then started
		// through GameHost with the same intent.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return GameHost.start(type, next);
	}

	private static CountryInfo country(int id, String name, int status) {
		CountryInfo c = new CountryInfo();
		c.setCountryId(id);
		c.setCountryName(name);
		// Status 2 is used above for the fallen country and 0 for the others.
		c.setCountryStatus((short) status);
		return c;
	}

	private static CrossServiceCorpsFightInfo member(int id, String name) {
		CrossServiceCorpsFightInfo m = new CrossServiceCorpsFightInfo();
		m.setLiegeId(id);
		m.setLiegeName(name);
		return m;
	}

	/** The texts of the newest showing dialog (a screen opening meanwhile may make a dialog it doesn't show). */
	private static String dialogText() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks from the newest dialog back to the first one still showing; with none showing the
		// result is an empty text.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return GameHost.texts(shown.get(i).getWindow().getDecorView());
			}
		}
		return "";
	}

	/** Clicks the first row, of the list that is or is under this view, whose texts contain this text. */
	private static void pick(Activity a, int id, String text) throws Exception {
		// find returns the ListView that is this view or lies under it, so the id of an enclosing
		// panel also works.
		ListView list = GameHost.find(a.findViewById(id), ListView.class);
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built fresh from the adapter to read its text, so rows off screen are
			// found too; the touch then goes to the row as shown.
			if (GameHost.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				GameHost.touch(GameHost.shown(list, i));
				return;
			}
		}
		// With no matching row the test fails, listing the texts the list did have.
		throw new AssertionError("no row " + text + " in " + GameHost.texts(list));
	}
}
