/*
 * Drives the client's task, ranking, lord, bandit, dungeon, march, battle and world-map screens
 * end to end under Robolectric. Each test calls GameHost.enterGame first. It then uses
 * GameHost.server.hold to set the fields of a reply before the tap that makes the client ask.
 * GameHost.request captures the outgoing request so its fields can be checked, and GameHost.follow
 * waits until the screen shows what the reply carried. Later steps reuse the activity, list or
 * dialog an earlier step opened, so the steps inside a test must run in the order written. The
 * private helpers at the end tap buttons, read dialog and row texts, and build the info objects
 * the replies carry.
 */
package net.garvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.country.po.CityInfo;
import com.garvalix.common.country.po.LiegeSortInfo;
import com.garvalix.common.country.po.LiegeStationResourcesDetailInfo;
import com.garvalix.common.country.po.LiegeStationResourcesInfo;
import com.garvalix.common.country.po.MemberSortInfo;
import com.garvalix.common.country.po.PlayerChartsInfo;
import com.garvalix.common.country.vo.AreaCityListMessageReq;
import com.garvalix.common.country.vo.AreaCityListMessageResp;
import com.garvalix.common.country.vo.CityDetailMessageReq;
import com.garvalix.common.country.vo.CityDetailMessageResp;
import com.garvalix.common.country.vo.CityMessageReq;
import com.garvalix.common.country.vo.CityMapMessageReq;
import com.garvalix.common.country.vo.CityMapMessageResp;
import com.garvalix.common.country.vo.CityMessageResp;
import com.garvalix.common.country.vo.CountryMemberSortMessageReq;
import com.garvalix.common.country.vo.CountryMemberSortMessageResp;
import com.garvalix.common.country.vo.LiegeChartsMessageReq;
import com.garvalix.common.country.vo.LiegeChartsMessageResp;
import com.garvalix.common.country.vo.LiegeMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.country.vo.LiegeSortMessageResp;
import com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageReq;
import com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageResp;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageReq;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageResp;
import com.garvalix.common.country.vo.OtherLiegeMessageReq;
import com.garvalix.common.country.vo.StationSourceAbandonMessageReq;
import com.garvalix.common.fight.po.BarrierInfo;
import com.garvalix.common.fight.po.ChapterInfo;
import com.garvalix.common.fight.po.FightMarchInfo;
import com.garvalix.common.fight.po.FightSnapshotInfo;
import com.garvalix.common.fight.po.MilitarySituationInfo;
import com.garvalix.common.fight.po.StationInfo;
import com.garvalix.common.fight.vo.AttackCityMessageReq;
import com.garvalix.common.fight.vo.BarrierDetailMessageReq;
import com.garvalix.common.fight.vo.BarrierDetailMessageResp;
import com.garvalix.common.fight.vo.BarrierListMessageReq;
import com.garvalix.common.fight.vo.BarrierListMessageResp;
import com.garvalix.common.fight.vo.ChapterListMessageReq;
import com.garvalix.common.fight.vo.ChapterListMessageResp;
import com.garvalix.common.fight.vo.ChapterOpenMessageReq;
import com.garvalix.common.fight.vo.ChapterOpenMessageResp;
import com.garvalix.common.fight.vo.CutSourceMessageReq;
import com.garvalix.common.fight.vo.DispatchManorListMessageReq;
import com.garvalix.common.fight.vo.DispatchManorListMessageResp;
import com.garvalix.common.fight.vo.FightMarchBeginMessageReq;
import com.garvalix.common.fight.vo.FightMarchBeginMessageResp;
import com.garvalix.common.fight.vo.FightMarchMessageReq;
import com.garvalix.common.fight.vo.FightMarchMessageResp;
import com.garvalix.common.fight.vo.FightMessageReq;
import com.garvalix.common.fight.vo.FightMessageResp;
import com.garvalix.common.fight.vo.FightOutMessageReq;
import com.garvalix.common.fight.vo.FightRecallMessageReq;
import com.garvalix.common.fight.vo.FightRtnMessageReq;
import com.garvalix.common.fight.vo.FightStrategyMessageReq;
import com.garvalix.common.fight.vo.FightStrategyQueryMessageReq;
import com.garvalix.common.fight.vo.FightStrategyQueryMessageResp;
import com.garvalix.common.fight.vo.MilitarySituationListMessageReq;
import com.garvalix.common.fight.vo.MilitarySituationListMessageResp;
import com.garvalix.common.fight.vo.SituationDetailMessageReq;
import com.garvalix.common.fight.vo.SituationDetailMessageResp;
import com.garvalix.common.fight.vo.StationDefenceListMessageReq;
import com.garvalix.common.fight.vo.StationListMessageReq;
import com.garvalix.common.fight.vo.StationListMessageResp;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.task.po.TaskInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageReq;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageReq;
import com.garvalix.common.task.vo.TaskDetailMessageReq;
import com.garvalix.common.task.vo.TaskDetailMessageResp;
import com.garvalix.common.task.vo.TaskListMessageReq;
import com.garvalix.common.task.vo.TaskListMessageResp;
import com.garvalix.common.vo.CityCoordinateMessageReq;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;

import net.garvalix.activities.DialogAcitvityAccurateTime;
import net.garvalix.activities.DialogActivityAttackCity;
import net.garvalix.activities.DialogActivityCityInfoPopup;
import net.garvalix.activities.DialogActivityCountryRankList;
import net.garvalix.activities.DialogActivityGarrisonParticularInfo;
import net.garvalix.activities.DialogActivityLiegeRankList;
import net.garvalix.activities.DialogActivityLiegeResource;
import net.garvalix.activities.DialogActivityOtherLiegeInfo;
import net.garvalix.activities.DialogActivityPickGeneral;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.MenuActivityTask;
import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentGeneralInfo;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.dangle.R;
import net.garvalix.nface.Proxy;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelMap;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.MiniMap;
import net.garvalix.view.VerificationCodeView;

/**
 * The Robolectric runner is what gives ShadowDialog, ShadowToast and Shadows.shadowOf something to
 * report; the dialogs, toasts and activity results checked below are read through those shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class WarJobsTest {

	@Test
	public void claimAllTasksDoneGivesTheRewards() throws Exception {
		// GameHost.area and tapArea only work once the main game area is up, so every test begins
		// here.
		GameHost.enterGame();
		// Task 5 has status 0 and task 6 has status 1, and the rows below read done and not done
		// in that order. So only task 5's done id, 31, is expected in the claim request.
		GameHost.server.hold(TaskListMessageResp.class, "TaskInfoList",
				Arrays.asList(task(5, "招募武将", 0, 31), task(6, "建造书院", 1, 32)));
		// Because the size is taken before the list opens, counting TaskListMessageReq from here
		// gives 2: the request on opening plus the refresh after the claim.
		int before = GameHost.server.received.size();
		TaskListMessageReq list = GameHost.request(TaskListMessageReq.class,
				() -> tapArea(R.id.global_task));
		// Opening the task screen from the main area asks for task type 0.
		assertEquals(0, list.getTaskType().intValue());
		// The list is filled only after the reply arrives, so the wait also requires the adapter
		// to hold both rows.
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityTask
				&& GameHost.list(R.id.list).getAdapter().getCount() == 2);
		assertTrue(rowText(GameHost.list(R.id.list), 0).startsWith("招募武将（已完成）"));
		assertTrue(rowText(GameHost.list(R.id.list), 1).startsWith("建造书院（未完成）"));

		// The 500 coins in the reply come back as the floating text "铜钱:500\n" checked at the end.
		GameHost.server.hold(GiftReceiveMessageResp.class, "CoinNum", 500);
		// btnLeft claims every finished task at once. Only the status-0 task qualifies, so the
		// list has one entry, with done id 31.
		GiftReceiveMessageReq gift = GameHost.request(GiftReceiveMessageReq.class,
				() -> GameHost.screen.findViewById(R.id.btnLeft).performClick());
		assertEquals(1, gift.getTaskDoneInfoList().size());
		assertEquals(31, gift.getTaskDoneInfoList().get(0).getTaskDoneId().intValue());
		// The reward text sits in a dialog that appears after the gift reply, hence the wait
		// before reading it.
		GameHost.follow(() -> dialogText(R.id.piaoview) != null);
		assertEquals(2, GameHost.count(before, TaskListMessageReq.class));
		assertEquals("铜钱:500\n", dialogText(R.id.piaoview));
	}

	@Test
	public void liegeRankingPagesAndOpensALord() throws Exception {
		GameHost.enterGame();
		// Two players and a total of 3 pages make the pager read "1/3" after the first reply.
		GameHost.server.hold(LiegeChartsMessageResp.class, "PlayerChartsInfoList",
				Arrays.asList(player(501, "司马懿"), player(502, "周瑜")));
		GameHost.server.hold(LiegeChartsMessageResp.class, "TotalPageSize", 3);
		LiegeChartsMessageReq first = GameHost.request(LiegeChartsMessageReq.class,
				() -> tapArea(R.id.paimin));
		// The first page is asked with the player's own liege id and page number 1.
		assertEquals(RtUserData.getLiegeId(), first.getLiegeId().intValue());
		assertEquals(1, first.getCurPageSize().intValue());
		GameHost.follow(() -> "1/3".equals(GameHost.text(GameHost.screen, R.id.pagenum)));

		// pagedown asks for page 2. The same held reply serves it, so the list again has two rows,
		// now numbered as the second page.
		LiegeChartsMessageReq next = GameHost.request(LiegeChartsMessageReq.class,
				() -> GameHost.screen.findViewById(R.id.pagedown).performClick());
		assertEquals(2, next.getCurPageSize().intValue());
		// The rank list has no id of its own; it is the first child of contentPanel, and the cast
		// relies on that layout.
		final AdapterView<?> ranks = (AdapterView<?>) ((ViewGroup) GameHost.screen.findViewById(R.id.contentPanel)).getChildAt(0);
		GameHost.follow(() -> ranks.getAdapter().getCount() == 2
				&& "2/3".equals(GameHost.text(GameHost.screen, R.id.pagenum)));
		// Row 0 of page 2 starts with rank 11, which is (2 - 1) * 10 + 1, so each page holds ten
		// ranks.
		assertTrue(GameHost.texts(ranks.getAdapter().getView(0, null, ranks)).startsWith("[11, 司马懿"));

		// Clicking a rank row asks for that lord by liege id, 501 for the first row, and opens the
		// other-lord dialog.
		OtherLiegeMessageReq lord = GameHost.request(OtherLiegeMessageReq.class,
				() -> ranks.performItemClick(null, 0, 0));
		assertEquals(501, lord.getLiegeId().intValue());
		assertTrue(GameHost.screen instanceof DialogActivityOtherLiegeInfo);

		// the lords' ranking from the lord's info
		LiegeSortInfo top = new LiegeSortInfo();
		top.setLiegeName("榜首君主");
		// The lord info screen lists 9 rows. Its row 0 leads to the lord ranking, which should
		// show this held name.
		GameHost.server.hold(LiegeSortMessageResp.class, "LiegeSortInfoList", Arrays.asList(top));
		GameHost.request(LiegeMessageReq.class, () -> tapArea(R.id.junzhuICON));
		final AdapterView<?> rows = GameHost.list(R.id.list);
		// Nine rows means the lord info list is complete before its first row is clicked.
		GameHost.follow(() -> rows.getAdapter().getCount() == 9);
		rows.performItemClick(null, 0, 0);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityLiegeRankList && GameHost.texts(GameHost.list(R.id.list)).contains("榜首君主"));

		// the country's members, as the country screen opens them: ten a page, page 2 goes on from 11
		MemberSortInfo member = new MemberSortInfo();
		member.setLiegeName("诸葛亮");
		GameHost.server.hold(CountryMemberSortMessageResp.class, "MemberSortInfoList", Arrays.asList(member));
		GameHost.server.hold(CountryMemberSortMessageResp.class, "TotalPageSize", 3);
		// The country rank screen is started directly with type 2 rather than reached through the
		// country screen, so its first reply fixes the "1/3" pager.
		final Activity members = GameHost.start(DialogActivityCountryRankList.class, new Intent().putExtra("type", 2));
		GameHost.follow(() -> "1/3".equals(GameHost.text(members, R.id.pagenum)));
		// The pager here sits inside common_page, so pagedown is looked up through that container.
		GameHost.request(CountryMemberSortMessageReq.class,
				() -> members.findViewById(R.id.common_page).findViewById(R.id.pagedown).performClick());
		final AdapterView<?> rows2 = GameHost.list(R.id.list);
		GameHost.follow(() -> "2/3".equals(GameHost.text(members, R.id.pagenum)));
		assertTrue(GameHost.texts(rows2.getAdapter().getView(0, null, rows2)).startsWith("[11, 诸葛亮"));
	}

	@Test
	public void lordInfoShowsResourcesAndAbandonsAResourcePoint() throws Exception {
		GameHost.enterGame();
		// These reply fields appear in the lord info rows: the coins in row 1, and the 1 of 3
		// resource places as "1/3" in row 6.
		GameHost.server.hold(LiegeMessageResp.class, "CoinNum", 12345);
		GameHost.server.hold(LiegeMessageResp.class, "ResourcePlaceNum", 1);
		GameHost.server.hold(LiegeMessageResp.class, "ResourcePlaceLimit", 3);
		// The lord info is asked for the player's own liege id.
		LiegeMessageReq info = GameHost.request(LiegeMessageReq.class, () -> tapArea(R.id.junzhuICON));
		assertEquals(RtUserData.getLiegeId(), info.getLiegeId().intValue());
		final AdapterView<?> rows = GameHost.list(R.id.list);
		// Waiting for both the row count and the coin text guards against reading a list built
		// before the reply.
		GameHost.follow(() -> rows.getAdapter().getCount() == 9 && GameHost.texts(rows.getAdapter().getView(1, null, rows)).contains("12345"));
		assertTrue(GameHost.texts(rows.getAdapter().getView(6, null, rows)).contains("1/3"));

		LiegeStationResourcesInfo point = new LiegeStationResourcesInfo();
		point.setStation_id(88);
		point.setStation_type((byte) 2);
		point.setStation_rank((short) 3);
		// A point of station type 2 and rank 3 is expected to read "3级铜矿" in the resource list.
		GameHost.server.hold(LiegeStationResourcesMessageResp.class, "LiegeStationResourcesInfoList", Arrays.asList(point));
		// Row 6, the resource-place row, opens the resource dialog and asks for the player's
		// points.
		GameHost.request(LiegeStationResourcesMessageReq.class, () -> rows.performItemClick(null, 6, 6));
		assertTrue(GameHost.screen instanceof DialogActivityLiegeResource);
		// As with the ranking, the points list is the first child of a container, here wrapper.
		final AdapterView<?> points = (AdapterView<?>) ((ViewGroup) GameHost.screen.findViewById(R.id.wrapper)).getChildAt(0);
		GameHost.follow(() -> GameHost.texts(points.getAdapter().getView(0, null, points)).contains("3级铜矿"));

		LiegeStationResourcesDetailInfo detail = new LiegeStationResourcesDetailInfo();
		detail.setStation_type((byte) 2);
		detail.setStation_rank((short) 3);
		detail.setRemainOutNum(900);
		// The detail reply carries no station id. The 88 checked next and in the abandon request
		// comes from the point chosen in the list.
		GameHost.server.hold(LiegeStationResourcesDetailMessageResp.class, "LiegeStationResourcesDetailInfo", detail);
		LiegeStationResourcesDetailMessageReq asked = GameHost.request(LiegeStationResourcesDetailMessageReq.class,
				() -> points.performItemClick(null, 0, 0));
		assertEquals(88, asked.getStation_id().intValue());
		final Activity pointInfo = GameHost.screen;
		// The description starts with the type and rank and includes the remaining output of 900.
		GameHost.follow(() -> GameHost.text(pointInfo, R.id.desc).startsWith("铜矿(3级)"));
		assertTrue(GameHost.text(pointInfo, R.id.desc).contains("900"));

		// enter only opens a confirmation dialog. The abandon request is sent by its ok button.
		pointInfo.findViewById(R.id.enter).performClick();
		StationSourceAbandonMessageReq abandon = GameHost.request(StationSourceAbandonMessageReq.class,
				() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
		// The abandon request names the point by the id from the list row, 88.
		assertEquals(88, abandon.getStationListId().intValue());
		// On success the detail screen closes itself and shows a toast.
		GameHost.follow(() -> pointInfo.isFinishing());
		assertEquals("资源点放弃成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void banditCampIsAttackedWithAPickedGeneral() throws Exception {
		GameHost.enterGame();
		// sCutTimes is static and outlives a single test, so it is reset here; otherwise the final
		// check that it is 1 would depend on earlier tests.
		DialogActivityPickGeneral.resetCutCount();
		StationInfo bandit = new StationInfo();
		bandit.setStationId(77);
		bandit.setStationName("黑风寨");
		bandit.setRewards("宝箱x1");
		GameHost.server.hold(StationListMessageResp.class, "StationInfoList", Arrays.asList(bandit));
		GameHost.server.hold(StationListMessageResp.class, "TotalPageSize", 1);
		// General 8 is marked as marching with fight status 1. Its row is shown but cannot be
		// picked, so only general 9 can go out.
		GeneralInfo marching = general(8, "张飞");
		marching.setFightStatus((short) 1);
		GameHost.server.hold(GeneralMessageResp.class, "GeneralInfoList", Arrays.asList(marching, general(9, "赵云")));
		// The war screen opens on the bandit list for the player's own manor, page 1.
		StationListMessageReq asked = GameHost.request(StationListMessageReq.class, () -> tapArea(R.id.junshi));
		assertEquals(RtUserData.getManorId(), asked.getManorId().intValue());
		assertEquals(1, asked.getCurPageSize().intValue());
		final AdapterView<?> bandits = GameHost.list(R.id.list);
		GameHost.follow(() -> GameHost.texts(bandits.getAdapter().getView(0, null, bandits)).startsWith("[黑风寨"));

		// Clicking a camp asks for its defence list by station id and opens the garrison screen,
		// whose description shows the camp's rewards.
		StationDefenceListMessageReq defence = GameHost.request(StationDefenceListMessageReq.class,
				() -> bandits.performItemClick(null, 0, 0));
		assertEquals(77, defence.getStationId().intValue());
		final Activity camp = GameHost.screen;
		assertTrue(camp instanceof DialogActivityGarrisonParticularInfo);
		assertTrue(GameHost.text(camp, R.id.desc).contains("宝箱x1"));

		// expedition opens the pick-general screen, which first asks for the generals.
		GameHost.request(GeneralMessageReq.class, () -> camp.findViewById(R.id.expedition).performClick());
		final Activity pick = GameHost.screen;
		final ListView generals = (ListView) pick.findViewById(R.id.list);
		GameHost.follow(() -> generals.getCount() == 2);
		// Touching the marching general leaves the counter at 0 of 5, so the row ignores the pick.
		GameHost.touch(GameHost.shown(generals, 0)); // the marching general's row is greyed
		assertEquals("0/5", GameHost.text(pick, R.id.general_count));
		// Only row 1, general 9, is picked, so the cut request carries one id for station 77 from
		// the player's own manor.
		CutSourceMessageReq cut = GameHost.request(CutSourceMessageReq.class, () -> pickAndMarch(pick, 1));
		assertEquals(77, cut.getStationId().intValue());
		assertEquals(RtUserData.getManorId(), cut.getManorId().intValue());
		assertEquals(1, cut.getGeneralIdInfoList().size());
		assertEquals(9, cut.getGeneralIdInfoList().get(0).getGeneralId().intValue());
		// After a cut request the pick screen finishes with RESULT_OK and the cut counter goes
		// from 0 to 1.
		GameHost.follow(() -> pick.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pick).getResultCode());
		assertEquals("将领已出征，可到军情查看!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, DialogActivityPickGeneral.sCutTimes);
	}

	@Test
	public void dungeonStageSendsGeneralsIntoItsBattle() throws Exception {
		GameHost.enterGame();
		// Chapter 12 is the one shown. Its three stages have statuses 2, 0 and 3, and the checks
		// below expect only the status-0 stage, 302 in the middle slot, to take clicks.
		GameHost.server.hold(ChapterListMessageResp.class, "ChapterInfoList", Arrays.asList(chapter(12, "黄巾之乱", 2, 1)));
		GameHost.server.hold(BarrierListMessageResp.class, "BarrierInfoList",
				Arrays.asList(barrier(301, 2), barrier(302, 0), barrier(303, 3)));
		GameHost.server.hold(BarrierDetailMessageResp.class, "TargetName", "击败张角");
		GameHost.server.hold(GeneralMessageResp.class, "GeneralInfoList", Arrays.asList(general(9, "赵云")));
		// The client's fight request after opening the stage is expected to carry this situation
		// id, 41.
		GameHost.server.hold(ChapterOpenMessageResp.class, "SituationId", 41);
		GameHost.request(StationListMessageReq.class, () -> tapArea(R.id.junshi));
		final Activity war = GameHost.screen;
		// Item 4 of the war screen's button bar is the dungeon tab. performItemClick is given that
		// item's view as the bar's own click would be.
		final ButtonListView tabs = GameHost.find(war.getWindow().getDecorView(), ButtonListView.class);
		ChapterListMessageReq chapters = GameHost.request(ChapterListMessageReq.class,
				() -> tabs.performItemClick(tabs.getAdapter().getView(4, null, tabs), 4, 4));
		assertEquals(RtUserData.getLiegeId(), chapters.getLiegeId().intValue());
		final AdapterView<?> list = GameHost.list(R.id.list);
		GameHost.follow(() -> GameHost.texts(list.getAdapter().getView(0, null, list)).startsWith("[黄巾之乱"));

		BarrierListMessageReq stages = GameHost.request(BarrierListMessageReq.class, () -> list.performItemClick(null, 0, 0));
		assertEquals(12, stages.getChapterId().intValue());
		final Activity dungeon = GameHost.screen;
		// The listener on day2 appears only once the stage reply has been applied, so waiting on
		// it also waits for the reply.
		GameHost.follow(() -> dungeon.findViewById(R.id.day2).hasOnClickListeners());
		assertFalse(dungeon.findViewById(R.id.day1).hasOnClickListeners());
		assertFalse(dungeon.findViewById(R.id.day3).hasOnClickListeners());

		BarrierDetailMessageReq detail = GameHost.request(BarrierDetailMessageReq.class,
				() -> dungeon.findViewById(R.id.day2).performClick());
		assertEquals(302, detail.getBarrierId().intValue());
		GameHost.follow(() -> "第二关".equals(dialogText(R.id.title)));
		assertTrue(dialogText(R.id.confirm_info).contains("击败张角"));
		// sure on the stage dialog opens the pick screen, which asks for generals.
		GameHost.request(GeneralMessageReq.class, () -> GameHost.dialogView(R.id.sure).performClick());
		// The size taken here lets since find the fight request sent after the stage opens, not
		// any earlier one.
		int fights = GameHost.server.received.size();
		ChapterOpenMessageReq open = GameHost.request(ChapterOpenMessageReq.class, () -> pickAndMarch(GameHost.screen, 0));
		assertEquals(302, open.getPassId().intValue());
		assertEquals(9, open.getGeneralIdInfoList().get(0).getGeneralId().intValue());
		// Scene 3 is entered together with the fight request, so both are awaited.
		GameHost.follow(() -> GameHost.since(fights, FightMessageReq.class) != null && FakeGameArea.CurrentScene == 3L);
		assertEquals(41, GameHost.since(fights, FightMessageReq.class).getSituationId().intValue());
		// btn_worldback leaves the battle and returns to scene 1.
		GameHost.area.findViewById(R.id.btn_worldback).performClick();
		GameHost.follow(() -> FakeGameArea.CurrentScene == 1L);
	}

	@Test
	public void generalsOfAnotherManorMarchOnACityAtASetTime() throws Exception {
		GameHost.enterGame();
		GameHost.server.hold(CityDetailMessageResp.class, "CityName", "襄阳");
		GameHost.server.hold(GeneralMessageResp.class, "GeneralInfoList", Arrays.asList(general(9, "赵云")));
		ManorInfo north = new ManorInfo();
		north.setManorId(205);
		north.setManorName("北郊");
		north.setFreeGeneralNum(1);
		// Manor 205 with one free general is the only manor offered, and choosing it changes the
		// manor the march starts from.
		GameHost.server.hold(DispatchManorListMessageResp.class, "ManorInfoList", Arrays.asList(north));
		GameHost.server.hold(FightMarchBeginMessageResp.class, "ArriveTime", "2030-01-01 08:30:00");
		GameHost.server.hold(FightMarchBeginMessageResp.class, "MarchTime", 600);
		// The march reply's ArriveTime, MarchTime and TrueTimeFlag feed the time screen. The flag
		// comes back in the attack request, and checkBox1 becomes clickable only after the reply.
		GameHost.server.hold(FightMarchBeginMessageResp.class, "TrueTimeFlag", (short) 1);
		ArgumentCity target = new ArgumentCity();
		target.setCityId(321);
		// The attack dialog is started with city 321 as its start argument and asks for that
		// city's detail at once.
		CityDetailMessageReq detail = GameHost.request(CityDetailMessageReq.class,
				() -> GameHost.start(DialogActivityAttackCity.class, new Intent().putExtra("start_arguments", target)));
		assertEquals(321, detail.getCityId().intValue());
		final Activity city = GameHost.screen;
		GameHost.follow(() -> GameHost.text(city, R.id.desc).contains("襄阳"));
		// occupy opens the pick-general screen, which first asks for the current manor's generals.
		GameHost.request(GeneralMessageReq.class, () -> city.findViewById(R.id.occupy).performClick());
		final Activity pick = GameHost.screen;

		GameHost.request(DispatchManorListMessageReq.class, () -> pick.findViewById(R.id.switch_manor).performClick());
		final Activity manors = GameHost.screen;
		final AdapterView<?> manorList = (AdapterView<?>) manors.findViewById(R.id.list);
		// Both checks are needed because the manor list is filled only when the reply arrives.
		GameHost.follow(() -> "1".equals(GameHost.text(manors, R.id.manor_nums)) && manorList.getAdapter().getItem(0) instanceof ManorInfo);
		// Picking row 0 and confirming chooses manor 205. Going back to the pick screen then asks
		// for that manor's generals, as the next check shows.
		manorList.performItemClick(manorList.getAdapter().getView(0, null, manorList), 0, 0);
		manors.findViewById(R.id.OK_btn).performClick();
		GeneralMessageReq generals = GameHost.request(GeneralMessageReq.class, () -> GameHost.back(pick, manors));
		assertEquals(205, generals.getManorId().intValue());

		// Marching from the pick screen asks for march type 3 from manor 205 to city 321, and
		// opens the time screen.
		FightMarchBeginMessageReq begin = GameHost.request(FightMarchBeginMessageReq.class, () -> pickAndMarch(pick, 0));
		assertEquals(3, begin.getMarchType().intValue());
		assertEquals(205, begin.getFromManorId().intValue());
		assertEquals(321, begin.getTargetId().intValue());
		final Activity time = GameHost.screen;
		GameHost.follow(() -> GameHost.text(time, R.id.march_time).contains("行军时间")
				&& time.findViewById(R.id.checkBox1).isClickable());
		assertTrue(GameHost.text(time, R.id.desc).startsWith("襄阳"));
		// checkBox1 switches to a set arrival time. radio0 makes the day 0, and the three fields
		// become hour 20, minute 45 and second 5 in the attack request.
		time.findViewById(R.id.checkBox1).performClick();
		time.findViewById(R.id.radio0).performClick();
		((EditText) time.findViewById(R.id.time_h)).setText("20");
		((EditText) time.findViewById(R.id.time_m)).setText("45");
		((EditText) time.findViewById(R.id.time_s)).setText("5");
		AttackCityMessageReq attack = GameHost.request(AttackCityMessageReq.class, () -> time.findViewById(R.id.enter).performClick());
		assertEquals(205, attack.getManorId().intValue());
		assertEquals(321, attack.getToCityId().intValue());
		assertEquals(9, attack.getGeneralIdInfoList().get(0).getGeneralId().intValue());
		assertEquals(1, attack.getTrueTimeFlag().intValue());
		assertEquals(0, attack.getDay().intValue());
		assertEquals(Arrays.asList(20, 45, 5), Arrays.asList(attack.getHour(), attack.getMinute(), attack.getSecond()));
		// The time screen closes itself after the attack request and shows a toast.
		GameHost.follow(() -> time.isFinishing());
		assertEquals("出征了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void marchIsRecalledAndFollowedFromTheWarSituation() throws Exception {
		GameHost.enterGame();
		MilitarySituationInfo march = new MilitarySituationInfo();
		march.setId(61);
		march.setContent("出征黑风寨");
		march.setMarchType((short) 1);
		march.setStatus((short) 1);
		march.setActionStatus((short) 2);
		march.setMarchWarn((short) 0);
		march.setLeftTime(300);
		march.setLiegeId(RtUserData.getLiegeId());
		// This march has status 1 and action status 2, so its menu offers recall, speed-up and
		// view, in that order.
		GameHost.server.hold(MilitarySituationListMessageResp.class, "MilitarySituationInfoList", Arrays.asList(march));
		GameHost.server.hold(SituationDetailMessageResp.class, "TargetPlace", "黑风寨(12,30)");
		// Opening war situations from the main area asks for query type 0, all situations.
		MilitarySituationListMessageReq all = GameHost.request(MilitarySituationListMessageReq.class, () -> tapArea(R.id.global_situation));
		assertEquals(0, all.getQueryType().intValue());
		final AdapterView<?> marches = GameHost.list(R.id.list);
		GameHost.follow(() -> GameHost.texts(marches.getAdapter().getView(0, null, marches)).startsWith("[出征黑风寨"));

		marches.performItemClick(null, 0, 0);
		assertEquals("[召回, 加速, 查看]", GameHost.texts(GameHost.dialogView(R.id.content)));
		press("召回");
		// The size taken here lets since find the list refresh that follows the recall.
		int lists = GameHost.server.received.size();
		FightRecallMessageReq recall = GameHost.request(FightRecallMessageReq.class,
				() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
		// A confirmed recall names situation 61 with recall type 1. Afterwards the client reloads
		// the list with the same query type 0 and toasts.
		assertEquals(61, recall.getSituationId().intValue());
		assertEquals(1, recall.getRecallType().intValue());
		GameHost.follow(() -> GameHost.since(lists, MilitarySituationListMessageReq.class) != null && "开始召回".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, GameHost.since(lists, MilitarySituationListMessageReq.class).getQueryType().intValue());

		// The recall does not remove the row, so clicking it again reopens the same menu, and view
		// asks for that situation's detail.
		marches.performItemClick(null, 0, 0);
		SituationDetailMessageReq see = GameHost.request(SituationDetailMessageReq.class, () -> press("查看"));
		assertEquals(61, see.getSituationId().intValue());
		final Activity detail = GameHost.screen;
		GameHost.follow(() -> GameHost.text(detail, R.id.destination_tv).contains("黑风寨(12,30)"));
	}

	@Test
	public void battleIsWatchedSteeredLeftAndEnds() throws Exception {
		GameHost.enterGame();
		MilitarySituationInfo fight = new MilitarySituationInfo();
		fight.setId(62);
		fight.setContent("攻打襄阳");
		fight.setMarchType((short) 3);
		fight.setStatus((short) 1);
		fight.setActionStatus((short) 0);
		fight.setMarchWarn((short) 0);
		// A march of type 3 with action status 0 opens the battle view straight away, without the
		// menu the previous test used.
		GameHost.server.hold(MilitarySituationListMessageResp.class, "MilitarySituationInfoList", Arrays.asList(fight));
		FightSnapshotInfo mine = new FightSnapshotInfo();
		mine.setLiegeId(RtUserData.getLiegeId());
		mine.setFightFlag((short) 0);
		// FightId 55 from this reply is the id every later fight request in this test must carry.
		GameHost.server.hold(FightMessageResp.class, "FightId", 55);
		GameHost.server.hold(FightMessageResp.class, "SequenceNum", 0);
		GameHost.server.hold(FightMessageResp.class, "FightSnapshotInfoList", Arrays.asList(mine));
		GameHost.server.hold(FightStrategyQueryMessageResp.class, "Strategy", (short) 0);
		FightMarchInfo first = new FightMarchInfo();
		first.setMarchId(71);
		first.setMarchDesc("第一队");
		GameHost.server.hold(FightMarchMessageResp.class, "FightMarchInfoList", Arrays.asList(first));
		GameHost.request(MilitarySituationListMessageReq.class, () -> tapArea(R.id.global_situation));
		final AdapterView<?> marches = GameHost.list(R.id.list);
		GameHost.follow(() -> GameHost.texts(marches.getAdapter().getView(0, null, marches)).startsWith("[攻打襄阳"));

		// Clicking the situation asks for its fight by situation id 62. The area then switches to
		// scene 3 and keeps fight id 55.
		FightMessageReq watch = GameHost.request(FightMessageReq.class, () -> marches.performItemClick(null, 0, 0));
		assertEquals(62, watch.getSituationId().intValue());
		final FakeGameArea area = GameHost.area;
		GameHost.follow(() -> FakeGameArea.CurrentScene == 3L && area.getFightId() == 55);
		assertTrue(area.findViewById(R.id.btn_strategy).isShown());

		// btn_strategy first asks for the current strategy; only after the reply does the choice
		// dialog show its three options.
		FightStrategyQueryMessageReq query = GameHost.request(FightStrategyQueryMessageReq.class,
				() -> area.findViewById(R.id.btn_strategy).performClick());
		assertEquals(55, query.getFightId().intValue());
		GameHost.follow(() -> GameHost.dialogView(R.id.content) != null && GameHost.texts(GameHost.dialogView(R.id.content)).equals("[最优攻击, 最强攻击, 剿灭攻击]"));
		// The second option is sent as strategy 1, so options map to values by position starting
		// from 0.
		FightStrategyMessageReq strategy = GameHost.request(FightStrategyMessageReq.class, () -> press("最强攻击"));
		assertEquals(55, strategy.getFightId().intValue());
		assertEquals(1, strategy.getStrategy().intValue());
		GameHost.follow(() -> "调整战略".equals(ShadowToast.getTextOfLatestToast()));

		// btn_pullback asks for the marches in fight 55 and opens the retreat screen listing them.
		FightMarchMessageReq marchesInFight = GameHost.request(FightMarchMessageReq.class, () -> tapArea(R.id.btn_pullback));
		assertEquals(55, marchesInFight.getFightId().intValue());
		final Activity retreat = GameHost.screen;
		GameHost.follow(() -> GameHost.texts(retreat.findViewById(R.id.leftPannelWrapper)).contains("第一队"));
		assertEquals("全军撤退", GameHost.text(retreat, R.id.btnLeft2));
		retreat.findViewById(R.id.btnLeft1).performClick(); // no general picked: the march retreats
		// Cancel closes this warning; the test sends no retreat for the single march.
		assertEquals("队列撤退会产生当前10%的伤兵,是否撤退？", dialogText(R.id.text));
		GameHost.dialogView(R.id.cancel).performClick();
		retreat.findViewById(R.id.btnLeft2).performClick();
		// After the whole-army confirmation, the retreat request carries flag 2 for fight 55.
		FightRtnMessageReq retreatAll = GameHost.request(FightRtnMessageReq.class,
				() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
		assertEquals(2, retreatAll.getRtnFlag().intValue());
		assertEquals(55, retreatAll.getFightId().intValue());
		GameHost.follow(() -> "撤军成功".equals(ShadowToast.getTextOfLatestToast()));

		// This event makes the client show the battle-over dialog. Its confirm button sends the
		// fight-out request and returns the area to scene 1.
		Proxy.notifyEvent(16385L);
		GameHost.follow(() -> "战斗结束".equals(dialogText(R.id.text)));
		FightOutMessageReq out = GameHost.request(FightOutMessageReq.class, () -> press("确定"));
		assertEquals(55, out.getFightId().intValue());
		GameHost.follow(() -> FakeGameArea.CurrentScene == 1L);
	}

	@Test
	public void worldMapCityIsOpenedAttackedAndSearched() throws Exception {
		GameHost.enterGame();
		CityInfo xiangyang = new CityInfo();
		xiangyang.setId(37);
		xiangyang.setCountryId(2);
		xiangyang.setSizeId(3);
		// City 37 of country 2 and size 3 is the only city in the area reply; once loaded, the map
		// model should report that country.
		GameHost.server.hold(AreaCityListMessageResp.class, "CityInfoList", Arrays.asList(xiangyang));
		GameHost.server.hold(CityMessageResp.class, "CityName", "襄阳");
		GameHost.server.hold(CityMessageResp.class, "CountryName", "蜀");
		GameHost.server.hold(CityMessageResp.class, "SizeName", "大城");
		// Scene 2 is the world map, which has to be showing before the map events below.
		GameHost.area.findViewById(R.id.fakeareatoworld).performClick();
		GameHost.follow(() -> FakeGameArea.CurrentScene == 2L);
		Proxy.notifyEvent(199L);
		// Updating this map area asks for the ids of cities in view; the list must not be empty
		// for city 37 to be loaded.
		AreaCityListMessageReq area = GameHost.request(AreaCityListMessageReq.class, () -> Proxy.updateWorldMapArea(10, 3, 1, 1));
		assertFalse(area.getIdList().isEmpty());
		GameHost.follow(() -> ModelMap.getCityById(37).isLoaded());
		assertEquals(2, ModelMap.getCityById(37).getCountryId());

		// The event code is 0x2000 plus a city id, so 0x2000 + 37 asks about city 37 and opens its
		// popup.
		CityMessageReq city = GameHost.request(CityMessageReq.class, () -> Proxy.notifyEvent(0x2000L + 37));
		assertEquals(37, city.getCityId().intValue());
		final Activity popup = GameHost.screen;
		assertTrue(popup instanceof DialogActivityCityInfoPopup);
		GameHost.follow(() -> GameHost.text(popup, R.id.desc).startsWith("襄阳"));
		// The popup's info list shows the size name from the reply.
		assertTrue(GameHost.texts(popup.findViewById(R.id.list)).contains("大城"));
		// occupy in the popup asks for city detail and opens the attack dialog for the same city.
		CityDetailMessageReq attack = GameHost.request(CityDetailMessageReq.class, () -> popup.findViewById(R.id.occupy).performClick());
		assertEquals(37, attack.getCityId().intValue());
		assertTrue(GameHost.screen instanceof DialogActivityAttackCity);
		// the answer told the map the lord's country: opened again, the city is guessed own, the reply
		// says 蜀 and the popup is laid out again, with no fight to view
		GameHost.request(CityMessageReq.class, () -> Proxy.notifyEvent(0x2000L + 37));
		final Activity again = GameHost.screen;
		GameHost.follow(() -> GameHost.text(again, R.id.desc).startsWith("襄阳"));
		// Because this reply names the lord's own country, occupy stays visible and battle is
		// hidden.
		assertTrue(again.findViewById(R.id.occupy).isShown());
		assertFalse(again.findViewById(R.id.battle).isShown());

		// minimap_btn opens the search dialog, and searching by name sends the typed name as is.
		GameHost.area.findViewById(R.id.minimap_btn).performClick();
		((EditText) GameHost.dialogView(R.id.edit_cityname)).setText("襄阳");
		CityCoordinateMessageReq search = GameHost.request(CityCoordinateMessageReq.class, () -> GameHost.dialogView(R.id.sreachbyname).performClick());
		assertEquals("襄阳", search.getCityName());
		GameHost.dialogView(R.id.close_sreach).performClick();
		// Pressing fakeareatoworld again, from the world map, returns the area to scene 1.
		GameHost.tap(GameHost.area.findViewById(R.id.fakeareatoworld));
		GameHost.follow(() -> FakeGameArea.CurrentScene == 1L);
	}

	/** Nothing done, an unfinished task, a code of the wrong length. */
	@Test
	public void taskClaimsRefuseWhatCannotBeClaimed() throws Exception {
		GameHost.enterGame();
		// With the only task unfinished, the claim button has nothing to send and only toasts.
		GameHost.server.hold(TaskListMessageResp.class, "TaskInfoList", Arrays.asList(task(6, "建造书院", 1, 32)));
		GameHost.server.hold(TaskDetailMessageResp.class, "TaskExplain", "建造一座书院");
		GameHost.request(TaskListMessageReq.class, () -> tapArea(R.id.global_task));
		final Activity tasks = GameHost.screen;
		final AdapterView<?> list = GameHost.list(R.id.list);
		GameHost.follow(() -> rowText(list, 0).startsWith("建造书院（未完成）"));
		// The size taken here lets count check that no gift request goes out during the refused
		// claims.
		int gifts = GameHost.server.received.size();
		tasks.findViewById(R.id.btnLeft).performClick();
		assertEquals("当前没有可以提交的任务", ShadowToast.getTextOfLatestToast());

		GameHost.request(TaskDetailMessageReq.class, () -> list.performItemClick(null, 0, 0));
		GameHost.follow(() -> dialogText(R.id.confirm_info).contains("建造一座书院"));
		// sure on the detail of an unfinished task only toasts and sends no claim.
		GameHost.tap(GameHost.dialogView(R.id.sure));
		assertEquals("任务未完成", ShadowToast.getTextOfLatestToast());
		// The condition is already true, so this gives the client one pass to send anything
		// pending before the count is checked.
		GameHost.follow(() -> true);
		assertEquals(0, GameHost.count(gifts, GiftReceiveMessageReq.class));

		final ButtonListView tabs = GameHost.find(tasks.getWindow().getDecorView(), ButtonListView.class);
		// Item 4 of the task screen's button bar shows the activation-code field, and btnLeft then
		// submits that code.
		tabs.performItemClick(tabs.getAdapter().getView(4, null, tabs), 4, 4);
		EditText code = (EditText) tasks.findViewById(R.id.duijiang_activation_num);
		assertTrue(code.isShown());
		// A 6-character code is refused locally with a toast and sends nothing.
		code.setText("ABC123");
		int keys = GameHost.server.received.size();
		GameHost.tap(tasks.findViewById(R.id.btnLeft));
		assertEquals("激活码位数错误，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, GameHost.count(keys, KeyGiftReceiveMessageReq.class));
		// The padding spaces are trimmed before the length check. The 11 characters left are sent
		// as the key, and the field is cleared after success.
		code.setText(" ABCDE123456 ");
		KeyGiftReceiveMessageReq key = GameHost.request(KeyGiftReceiveMessageReq.class,
				() -> GameHost.tap(tasks.findViewById(R.id.btnLeft)));
		assertEquals("ABCDE123456", key.getKey());
		GameHost.follow(() -> "激活码使用成功获得奖励!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", code.getText().toString());
	}

	/** After 50 attacks a bandit opens only behind the captcha. */
	@Test
	public void banditsAskForTheCaptchaAfterFiftyAttacks() throws Exception {
		GameHost.enterGame();
		StationInfo bandit = new StationInfo();
		bandit.setStationId(78);
		bandit.setStationName("卧牛山");
		GameHost.server.hold(StationListMessageResp.class, "StationInfoList", Arrays.asList(bandit));
		GameHost.request(StationListMessageReq.class, () -> tapArea(R.id.junshi));
		final Activity war = GameHost.screen;
		final AdapterView<?> bandits = GameHost.list(R.id.list);
		GameHost.follow(() -> GameHost.texts(bandits.getAdapter().getView(0, null, bandits)).startsWith("[卧牛山"));
		// Setting the static counter to its limit makes the next camp click ask for the captcha
		// instead of opening the camp.
		DialogActivityPickGeneral.sCutTimes = DialogActivityPickGeneral.MAX_CUT_TIMES;
		bandits.performItemClick(null, 0, 0);
		GameHost.follow(() -> GameHost.dialogView(R.id.genCode) != null);
		// While the captcha is unanswered or wrong, the war screen stays current and no defence
		// request is sent.
		assertSame(war, GameHost.screen);
		((EditText) GameHost.dialogView(R.id.editcode)).setText("0000");
		GameHost.dialogView(R.id.ok).performClick();
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		assertSame(war, GameHost.screen);

		// The code drawn by the captcha view is read from it and typed back, which lets the camp
		// open.
		final String shown = ((VerificationCodeView) GameHost.dialogView(R.id.genCode)).getCode();
		((EditText) GameHost.dialogView(R.id.editcode)).setText(shown);
		StationDefenceListMessageReq defence = GameHost.request(StationDefenceListMessageReq.class,
				() -> GameHost.tap(GameHost.dialogView(R.id.ok)));
		assertEquals(78, defence.getStationId().intValue());
		// Passing the captcha resets the cut counter to 0, and the camp's defence request goes out
		// for station 78.
		assertEquals(0, DialogActivityPickGeneral.sCutTimes);
	}

	/** No general, a sixth general, an arrival hour out of range. */
	@Test
	public void marchIsRefusedWithoutGeneralsWithTooManyOrAtABadTime() throws Exception {
		GameHost.enterGame();
		List<GeneralInfo> six = new ArrayList<GeneralInfo>();
		// Six generals with ids 11 to 16, one more than the five-general limit checked below.
		for (int id = 11; id <= 16; id++) {
			six.add(general(id, "将" + id));
		}
		GameHost.server.hold(GeneralMessageResp.class, "GeneralInfoList", six);
		GameHost.server.hold(FightMarchBeginMessageResp.class, "TrueTimeFlag", (short) 1);
		ArgumentPickGeneral attack = new ArgumentPickGeneral();
		attack.setAction(3);
		attack.setTargetCityId(321);
		ArgumentCity city = new ArgumentCity();
		city.setCityName("襄阳");
		// The pick screen is started directly for action 3 against city 321, with a city argument
		// carrying the name the time screen uses.
		GameHost.request(GeneralMessageReq.class, () -> GameHost.start(DialogActivityPickGeneral.class,
				new Intent().putExtra("start_arguments", attack).putExtra("cityInfo", city)));
		final Activity pick = GameHost.screen;
		final AdapterView<?> generals = (AdapterView<?>) pick.findViewById(R.id.list);
		// Item id 16 at row 5 shows the adapter uses the general's id as the item id, and that the
		// full list is in.
		GameHost.follow(() -> generals.getAdapter().getCount() == 6 && generals.getAdapter().getItemId(5) == 16);
		pick.findViewById(R.id.action).performClick();
		assertEquals("请选择出征武将", ShadowToast.getTextOfLatestToast());
		for (int row = 0; row < 6; row++) {
			// The first five clicks are accepted. The sixth is refused with a toast, leaving "5/5"
			// and row 5 unchecked.
			generals.performItemClick(generals.getAdapter().getView(row, null, generals), row, generals.getAdapter().getItemId(row));
		}
		assertEquals("最多只能选取五个出征将领", ShadowToast.getTextOfLatestToast());
		assertEquals("5/5", GameHost.text(pick, R.id.general_count));
		assertFalse(((ListView) generals).isItemChecked(5));

		// Only the five accepted generals go into the march request.
		FightMarchBeginMessageReq begin = GameHost.request(FightMarchBeginMessageReq.class,
				() -> GameHost.tap(pick.findViewById(R.id.action)));
		assertEquals(5, begin.getGeneralIdInfoList().size());
		final Activity time = GameHost.screen;
		GameHost.follow(() -> time.findViewById(R.id.checkBox1).isClickable());
		time.findViewById(R.id.checkBox1).performClick();
		((EditText) time.findViewById(R.id.time_h)).setText("24");
		((EditText) time.findViewById(R.id.time_m)).setText("00");
		((EditText) time.findViewById(R.id.time_s)).setText("00");
		int attacks = GameHost.server.received.size();
		time.findViewById(R.id.enter).performClick();
		assertEquals("设置时间范围为：0~23时；0~59分；0~59秒，", ShadowToast.getTextOfLatestToast());
		GameHost.follow(() -> true);
		assertEquals(0, GameHost.count(attacks, AttackCityMessageReq.class));
		assertFalse(time.isFinishing());
	}

	/** The server finds no path: the player is told and the march screen closes. */
	@Test
	public void marchWithoutAPathIsTurnedBack() throws Exception {
		GameHost.enterGame();
		// The time screen can also be started directly with the generals as a parcelable array
		// under "gList", plus type, manor and target extras.
		ArgumentGeneralInfo zhao = new ArgumentGeneralInfo();
		zhao.setId(9);
		zhao.setName("赵云");
		Bundle extras = new Bundle();
		extras.putParcelableArray("gList", new ArgumentGeneralInfo[] { zhao });
		extras.putInt("type", 4);
		extras.putInt("manorId", RtUserData.getManorId());
		extras.putInt("targetId", 321);
		// With this status on the march reply, the test expects the no-path dialog instead of the
		// time settings.
		GameHost.server.hold(FightMarchBeginMessageResp.class, "RespStatus", -85);
		FightMarchBeginMessageReq begin = GameHost.request(FightMarchBeginMessageReq.class, () -> GameHost.start(
				DialogAcitvityAccurateTime.class, new Intent().putExtras(extras).putExtra("cityInfo", new ArgumentCity())));
		assertEquals(9, begin.getGeneralIdInfoList().get(0).getGeneralId().intValue());
		final Activity time = GameHost.screen;
		GameHost.follow(() -> "路径不通，无法到达！".equals(dialogText(R.id.text)));
		GameHost.dialogView(R.id.ok).performClick();
		// Dismissing the dialog finishes the time screen with RESULT_OK.
		assertTrue(time.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(time).getResultCode());
	}

	/** Loaded cities are not asked for again, the enlarged minimap draws them; bad search input sends nothing. */
	@Test
	public void mapAsksOnlyForCitiesNotLoadedAndChecksTheSearch() throws Exception {
		GameHost.enterGame();
		// The first area reply is empty, so no city is loaded after the first update.
		GameHost.server.hold(AreaCityListMessageResp.class, "CityInfoList", new ArrayList<CityInfo>());
		GameHost.area.findViewById(R.id.fakeareatoworld).performClick();
		GameHost.follow(() -> FakeGameArea.CurrentScene == 2L);
		Proxy.notifyEvent(199L);
		// The same area of 60 by 12 is asked three times. Only the loaded state of the cities
		// changes between the calls.
		List<Short> asked = GameHost.request(AreaCityListMessageReq.class, () -> Proxy.updateWorldMapArea(60, 12, 1, 1)).getIdList();
		CityInfo first = new CityInfo();
		first.setId(asked.get(0).intValue());
		first.setCountryId(3);
		first.setSizeId(1);
		GameHost.server.hold(AreaCityListMessageResp.class, "CityInfoList", Arrays.asList(first));
		// The second request repeats the first id list because nothing was loaded. Its reply loads
		// only the first city.
		assertEquals(asked, GameHost.request(AreaCityListMessageReq.class, () -> Proxy.updateWorldMapArea(60, 12, 1, 1)).getIdList());
		GameHost.follow(() -> ModelMap.getCityById(first.getId()).isLoaded());
		// The third request leaves out the city now loaded, so it is the first list without its
		// head.
		assertEquals(asked.subList(1, asked.size()),
				GameHost.request(AreaCityListMessageReq.class, () -> Proxy.updateWorldMapArea(60, 12, 1, 1)).getIdList());
		// the ownership of every city of the world, the last one Qi's
		List<CityInfo> world = new ArrayList<CityInfo>();
		// Ids 1 to 942 cover every city; only 942 has country 3, so its square is the only one in
		// that country's color.
		for (int id = 1; id <= 942; id++) {
			CityInfo city = new CityInfo();
			city.setId(id);
			city.setCountryId(id == 942 ? 3 : 0);
			city.setSizeId(2);
			world.add(city);
		}
		GameHost.server.hold(CityMapMessageResp.class, "CityInfoList", world);
		// updateCityMapInfo sends the whole-world ownership request, answered with the list above.
		GameHost.request(CityMapMessageReq.class, GameHost.area::updateCityMapInfo);
		MiniMap minimap = (MiniMap) GameHost.area.findViewById(R.id.minimap);
		// Clicking the minimap enlarges it; its parent then has a width of 533.
		minimap.performClick();
		// city 942, row 45 and column 148 in world.txt: its square on the 513 x 300 map is at 474, 280, 23 x 13 px
		ViewGroup.LayoutParams enlarged = ((View) minimap.getParent()).getLayoutParams();
		assertEquals(533, enlarged.width);
		// Laying the view out at the enlarged size before drawing gives it the bounds the bitmap
		// below is made with.
		minimap.layout(0, 0, enlarged.width, enlarged.height);
		GameHost.follow(() -> {
			Bitmap shown = Bitmap.createBitmap(enlarged.width, enlarged.height, Bitmap.Config.ARGB_8888);
			minimap.draw(new Canvas(shown));
			// The scan covers x 474 to 497 and y 280 to 294, a little more than the 23 by 13
			// square, so an edge pixel still counts.
			for (int x = 474; x < 498; x++) {
				for (int y = 280; y < 295; y++) {
					// The alpha byte is masked off so only the RGB value is compared.
					if ((shown.getPixel(x, y) & 0xFFFFFF) == 0x5DAD00) {
						return true;
					}
				}
			}
			return false;
		});
		GameHost.area.findViewById(R.id.minimap_btn).performClick();

		GameHost.area.findViewById(R.id.minimap_btn).performClick();
		((EditText) GameHost.dialogView(R.id.edit_cityname)).setText("襄阳'--");
		int searches = GameHost.server.received.size();
		GameHost.dialogView(R.id.sreachbyname).performClick();
		assertEquals("文字中包含非法字符，请重新输入。", dialogText(R.id.text));
		((EditText) GameHost.dialogView(R.id.sreach_x)).setText("12");
		GameHost.dialogView(R.id.sreachbypos).performClick();
		assertEquals("清X,Y输入完整", ShadowToast.getTextOfLatestToast());
		GameHost.follow(() -> true);
		assertEquals(0, GameHost.count(searches, CityCoordinateMessageReq.class));
		GameHost.dialogView(R.id.close_sreach).performClick();
		GameHost.tap(GameHost.area.findViewById(R.id.fakeareatoworld));
		GameHost.follow(() -> FakeGameArea.CurrentScene == 1L);
	}

	/** Taps a button of the main screen. */
	private static void tapArea(int button) {
		// Looks the button up on the main game area, so it works whichever activity is current.
		GameHost.area.findViewById(button).performClick();
	}

	/** Picks the general in that row of the march screen (once its list is in) and presses march. */
	private static void pickAndMarch(Activity pick, int row) {
		// follow and touch can throw checked exceptions; wrapping them lets this method, which
		// declares none, be called from the request lambdas.
		try {
			final AbsListView generals = (AbsListView) pick.findViewById(R.id.list);
			// An item id of 0 means the row is not yet filled from the generals reply. Waiting on
			// a nonzero id ensures a real general is touched.
			GameHost.follow(() -> generals.getAdapter().getItemId(row) != 0);
			GameHost.touch(GameHost.shown(generals, row));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// The march button is pressed after the pick; with nothing picked it only toasts, as the
		// six-general test shows.
		pick.findViewById(R.id.action).performClick();
	}

	/** Taps the text in the newest dialog that shows it: the tap goes to the view that takes clicks. */
	private static void press(String text) {
		// Dialogs are searched from the last shown back to the first, so the newest dialog showing
		// the text wins.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			View button = withText(shown.get(i).getWindow().getDecorView(), text);
			if (button != null) {
				// The matched text is often a label inside a clickable row, so the search climbs
				// to the first ancestor with a click listener and clicks that.
				while (!button.hasOnClickListeners()) {
					button = (View) button.getParent();
				}
				button.performClick();
				return;
			}
		}
		// Fails the test when no shown dialog has a visible view with exactly this text.
		throw new AssertionError("no button " + text);
	}

	/**
	 * Depth-first search in child order for a shown TextView whose text equals the given one.
	 * Hidden views are skipped, and null means no match.
	 */
	private static View withText(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(GameHost.text(view))) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Returns null instead of throwing when no dialog holds the id, so follow conditions can poll
	 * it before the dialog appears.
	 */
	private static String dialogText(int id) {
		View view = GameHost.dialogView(id);
		return view == null ? null : GameHost.text(view);
	}

	/**
	 * Builds the row with no view to reuse, so the adapter makes a fresh row from its current
	 * data, and reads its info_item_text.
	 */
	private static String rowText(AdapterView<?> list, int row) {
		return GameHost.text(list.getAdapter().getView(row, null, list).findViewById(R.id.info_item_text));
	}

	/**
	 * The status decides how the row reads (0 done, 1 not done in these tests), and doneId is what
	 * a claim request sends back.
	 */
	private static TaskInfo task(int id, String name, int status, int doneId) {
		TaskInfo task = new TaskInfo();
		task.setTaskId((short) id);
		task.setTaskName(name);
		task.setTaskStatus((short) status);
		task.setDoneId(doneId);
		return task;
	}

	private static PlayerChartsInfo player(int id, String name) {
		PlayerChartsInfo player = new PlayerChartsInfo();
		player.setLiegeId(id);
		player.setLiegeName(name);
		return player;
	}

	/**
	 * Each general gets an army of 100, with only id and name varying between calls.
	 */
	private static GeneralInfo general(int id, String name) {
		GeneralInfo general = new GeneralInfo();
		general.setId(id);
		general.setName(name);
		general.setArmyNum(100);
		return general;
	}

	/**
	 * Chapter with id, name, index and status, as shown in the dungeon chapter list.
	 */
	private static ChapterInfo chapter(int id, String name, int index, int status) {
		ChapterInfo chapter = new ChapterInfo();
		chapter.setChapterId(id);
		chapter.setChapterName(name);
		chapter.setChapterIndex(index);
		chapter.setStatus((short) status);
		return chapter;
	}

	/**
	 * The stage status decides whether its slot on the dungeon screen takes clicks; in these tests
	 * only status 0 does.
	 */
	private static BarrierInfo barrier(int id, int status) {
		BarrierInfo barrier = new BarrierInfo();
		barrier.setBarrierId(id);
		barrier.setStatus((short) status);
		return barrier;
	}
}
