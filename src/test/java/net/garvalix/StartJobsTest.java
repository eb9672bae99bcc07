/*
 * Drives the client's start screens end to end: version check with crash-log upload and forced
 * download, operator sign-in, account login, registration and password change, form refusals, lord
 * choice, server entry, quitting and the new-lord guide. Each test enters the game through
 * GameHost and queues canned field values on its server with hold. It marks how many messages the
 * server has received, acts on views, and reads back the requests sent after that mark with sent,
 * since or request. The private helpers find dialogs by owner and text, find labelled views, set
 * the installed version and build role-list lords.
 */
package net.garvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.garvalix.common.country.po.BInfoLiege;
import com.garvalix.common.country.vo.RoleSelectMessageReq;
import com.garvalix.common.country.vo.RoleSelectMessageResp;
import com.garvalix.common.log.vo.ClientErrorLogMessageReq;
import com.garvalix.common.login.vo.ChannelsLoginMessageReq;
import com.garvalix.common.login.vo.DefultServerMessageReq;
import com.garvalix.common.login.vo.EditionUpdateMessageReq;
import com.garvalix.common.login.vo.EditionUpdateMessageResp;
import com.garvalix.common.login.vo.LoginServerMessageReq;
import com.garvalix.common.login.vo.LoginServerMessageResp;
import com.garvalix.common.login.vo.OneKeyRegisterOtherMessageReq;
import com.garvalix.common.login.vo.OneKeyRegisterOtherMessageResp;
import com.garvalix.common.login.vo.RegisterOtherMessageReq;
import com.garvalix.common.login.vo.UpdateAccountPasswordMessageReq;
import com.garvalix.common.message.Message;
import com.garvalix.common.task.po.PropGiftInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.GuideMessageResp;
import com.garvalix.common.task.vo.NewGuideAllGiftReceiveMessageReq;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.ConnectServerMessageReq;
import com.garvalix.common.vo.ConnectServerMessageResp;
import com.garvalix.common.vo.LogoutMessageReq;
import com.sun.net.httpserver.HttpServer;

import net.garvalix.activities.DialogActivityLogin;
import net.garvalix.activities.DialogActivitySelectRoleToGame;
import net.garvalix.activities.DialogWarDialogue;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.MenuActivityJunzhuxinxi;
import net.garvalix.activities.MenuActivityWarSituation;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.dialog.ServerSelectDialog;
import net.garvalix.nface.Proxy;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.uc.sgMain;
import net.garvalix.view.GuideMaskView;

/**
 * The start jobs walk the start chain again (a new sign-in, session, server list, main screen), so
 * they run in a sandbox of their own and leave the shared main screen's session alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "net.garvalix.startjobs")
public class StartJobsTest {

	/**
	 * Text of the prompt a start shows when an update is forced; its OK button starts the download
	 * and its cancel button closes the start screen, as the first two tests show.
	 */
	private static final String FORCED = "您的客户端需要更新,才能继续游戏";

	@Test
	public void startUploadsTheCrashLogAndDownloadsAForcedUpdate() throws Exception {
		GameHost.enterGame();
		// 30000 patterned bytes that the download must fetch in full; ranges collects every Range
		// header the local server is asked for, from any download thread.
		byte[] apk = StartRulesTest.content(30000);
		List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
		HttpServer http = StartRulesTest.serve(apk, true, ranges);
		try {
			// The next version reply names the local server's file, so the forced update downloads
			// from it.
			GameHost.server.hold(EditionUpdateMessageResp.class, "ProgramDownload", StartRulesTest.url(http, "sg.apk"));
			// The installed version is set before the start screen runs, because the version check
			// reads it at start.
			appVersion("2.0.9");
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			// Crash file lines are liege id, server id and channel id, then the message; the
			// checks below expect the first three as numbers and the rest joined with a newline
			// after each line, the first one trimmed.
			File crash = new File(Environment.getExternalStorageDirectory(), "garvalix/crash.bat");
			crash.getParentFile().mkdirs();
			Files.write(crash.toPath(), "101\n3\n12\n  NullPointerException \nat sgMain\n".getBytes("UTF-8"));
			// Count of messages so far, so sent and since look only at what this start sends.
			int from = GameHost.server.received.size();
			final sgMain main = GameHost.start(sgMain.class, null);

			// The version request and the crash log both carry channel 12.
			assertEquals(Integer.valueOf(12), GameHost.sent(from, EditionUpdateMessageReq.class).getChannelId());
			ClientErrorLogMessageReq log = GameHost.sent(from, ClientErrorLogMessageReq.class);
			assertEquals(Arrays.asList(101, 3, 12), Arrays.asList(log.getLiegeId(), log.getServersId(), log.getChannelId()));
			assertEquals("NullPointerException\nat sgMain\n", log.getErrorMsg());
			// The crash file is removed once its log is sent, so the next start finds nothing to
			// upload.
			assertFalse(crash.exists());

			// The forced prompt may show after the start returns, so the test waits for it before
			// tapping OK.
			GameHost.follow(() -> dialog(main, FORCED) != null);
			dialog(main, FORCED).findViewById(R.id.ok).performClick();
			GameHost.follow(() -> main.isFinishing());
			// the host has destroyed the finished screen, which takes its views down: its bar is read
			assertEquals(apk.length, ReflectionHelpers.<ProgressBar>getField(main, "mProgressDownload").getProgress());
			// Sorted because the threads ask in no fixed order; 30000 bytes come as three
			// 10000-byte blocks.
			Collections.sort(ranges);
			assertEquals("[bytes=0-9999, bytes=10000-19999, bytes=20000-29999]", ranges.toString());
			// A forced update stops the chain before the operator sign-in is sent.
			assertNull(GameHost.since(from, ChannelsLoginMessageReq.class));
		} finally {
			// Stops the server with no delay, even when an assertion above failed.
			http.stop(0);
		}
	}

	@Test
	public void updateWithABadAddressOrRefusedGoesNoFurther() throws Exception {
		GameHost.enterGame();
		appVersion("1.9.0");
		int from = GameHost.server.received.size();
		// An address with no scheme: the start refuses it with an error dialog, whichever screen
		// owns that dialog.
		GameHost.server.hold(EditionUpdateMessageResp.class, "ProgramDownload", "www.example.com/sg.apk");
		GameHost.start(sgMain.class, null);
		GameHost.follow(() -> dialog(null, "更新地址有误") != null);

		// A well-formed address on local port 9, where the test expects the download to be
		// refused; the forced prompt still shows.
		GameHost.server.hold(EditionUpdateMessageResp.class, "ProgramDownload", "http://127.0.0.1:9/sg.apk");
		final sgMain refused = GameHost.start(sgMain.class, null);
		GameHost.follow(() -> dialog(refused, FORCED) != null);
		// Cancel finishes the start screen at once.
		dialog(refused, FORCED).findViewById(R.id.cancel).performClick();
		assertTrue(refused.isFinishing());
		// Neither start reached the channel login.
		assertNull(GameHost.since(from, ChannelsLoginMessageReq.class));
	}

	@Test
	public void operatorSignInLogsIntoTheChannelAndOpensTheServerList() throws Exception {
		GameHost.enterGame();
		// The login id before this start, so the check below shows the sign-in gave a new one.
		int before = RtUserData.getLoginId();
		int from = GameHost.server.received.size();
		GameHost.start(sgMain.class, null);

		ChannelsLoginMessageReq login = GameHost.sent(from, ChannelsLoginMessageReq.class);
		assertEquals(Integer.valueOf(12), login.getChannelId());
		assertTrue(login.getSid().startsWith("token"));
		// The sid is token followed by a number, and the login char is 10000 plus that number: a
		// sid token7 gives 10007.
		assertEquals(String.valueOf(10000 + Integer.parseInt(login.getSid().substring(5))), login.getLoginChar());
		DefultServerMessageReq list = GameHost.sent(from, DefultServerMessageReq.class);
		// The server list opens once the channel login answers; by then the user data holds the
		// new ids.
		GameHost.follow(() -> GameHost.screen instanceof ServerSelectDialog);
		assertNotEquals(before, RtUserData.getLoginId());
		assertEquals(RtUserData.getLoginId(), RtUserData.getAccountId());
		// The session id is session followed by the login id, and the server-list request carries
		// this account id and session id.
		assertEquals("session" + RtUserData.getLoginId(), RtUserData.getSessionId());
		assertEquals(Integer.valueOf(RtUserData.getAccountId()), list.getAccountId());
		assertEquals(RtUserData.getSessionId(), list.getSessionId());
	}

	@Test
	public void accountLoginOpensTheServerListAndRemembersTheAccount() throws Exception {
		GameHost.enterGame();
		// The login reply gives account id 77, checked once the server list opens.
		GameHost.server.hold(LoginServerMessageResp.class, "Id", 77);
		// The card is mounted, so a password written to it would show up as the file checked
		// below.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final DialogActivityLogin login = GameHost.start(DialogActivityLogin.class, null);
		((EditText) login.findViewById(R.id.registerAccount)).setText("玩家甲");
		((EditText) login.findViewById(R.id.registerPassword)).setText("mima123");
		((CheckBox) login.findViewById(R.id.isKeepPassword)).setChecked(true);

		// request runs the click and returns the LoginServerMessageReq it sends, carrying the
		// typed name and password.
		LoginServerMessageReq req = GameHost.request(LoginServerMessageReq.class,
				() -> login.findViewById(R.id.login).performClick());
		assertEquals("玩家甲", req.getUserName());
		assertEquals("mima123", req.getPassword());
		GameHost.follow(() -> GameHost.screen instanceof ServerSelectDialog);
		assertEquals(77, RtUserData.getAccountId());
		// the password is kept in the app's own storage, not on the shared card
		assertFalse(new File(Environment.getExternalStorageDirectory(), "usdData.txt").exists());

		// A second login screen reads the kept account and password back, because the keep box was
		// ticked.
		DialogActivityLogin again = GameHost.start(DialogActivityLogin.class, null);
		assertEquals("玩家甲", GameHost.text(again, R.id.registerAccount));
		assertEquals("mima123", GameHost.text(again, R.id.registerPassword));
	}

	@Test
	public void accountRegisterAndOneKeyRegisterFillTheForm() throws Exception {
		GameHost.enterGame();
		// The one-key reply supplies the generated name and password that fill the login form
		// later.
		GameHost.server.hold(OneKeyRegisterOtherMessageResp.class, "UserName", "yk1001");
		GameHost.server.hold(OneKeyRegisterOtherMessageResp.class, "Password", "654321");
		final DialogActivityLogin login = GameHost.start(DialogActivityLogin.class, null);

		labelled(login, "注册帐号").performClick();
		// The register form is the latest dialog, the one the click opened.
		final Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.edit1)).setText("新玩家");
		((EditText) form.findViewById(R.id.edit2)).setText("pw1");
		((EditText) form.findViewById(R.id.edit3)).setText("pw1");
		RegisterOtherMessageReq reg = GameHost.request(RegisterOtherMessageReq.class,
				() -> form.findViewById(R.id.register_btn).performClick());
		assertEquals(Arrays.asList("新玩家", "pw1"), Arrays.asList(reg.getUserName(), reg.getPassword()));
		assertEquals(Integer.valueOf(12), reg.getChannelId());
		// On success the form closes and the new name moves into the login screen's account field.
		GameHost.follow(() -> ShadowToast.showedToast("注册成功"));
		assertFalse(form.isShowing());
		assertEquals("新玩家", GameHost.text(login, R.id.registerAccount));

		OneKeyRegisterOtherMessageReq one = GameHost.request(OneKeyRegisterOtherMessageReq.class,
				() -> labelled(login, "一键注册").performClick());
		assertEquals(Integer.valueOf(12), one.getChannelId());
		// The one-key reply fills both fields of the login screen and shows its name in a dialog
		// of its own.
		GameHost.follow(() -> "yk1001".equals(GameHost.text(login, R.id.registerAccount)));
		assertEquals("654321", GameHost.text(login, R.id.registerPassword));
		assertEquals("yk1001", GameHost.text(ShadowDialog.getLatestDialog().findViewById(R.id.onekeyusername)));
	}

	@Test
	public void accountChangesItsPassword() throws Exception {
		GameHost.enterGame();
		DialogActivityLogin login = GameHost.start(DialogActivityLogin.class, null);
		((EditText) login.findViewById(R.id.registerAccount)).setText("玩家乙");
		labelled(login, "帐号管理").performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.change_password_btn).performClick();
		final Dialog form = ShadowDialog.getLatestDialog();
		// The password form starts with the account typed on the login screen.
		assertEquals("玩家乙", ((EditText) form.findViewById(R.id.edit_one)).getText().toString());
		((EditText) form.findViewById(R.id.edit_two)).setText("old1");
		((EditText) form.findViewById(R.id.edit_three)).setText("new2");
		((EditText) form.findViewById(R.id.edit_four)).setText("new2");

		UpdateAccountPasswordMessageReq req = GameHost.request(UpdateAccountPasswordMessageReq.class,
				() -> form.findViewById(R.id.change_btn).performClick());
		assertEquals(Arrays.asList("玩家乙", "old1", "new2"),
				Arrays.asList(req.getUserName(), req.getOldPassword(), req.getNewPassword()));
		GameHost.follow(() -> ShadowToast.showedToast("密码修改成功！"));
	}

	@Test
	public void startFormsRefuseEmptyOrMismatchedInput() throws Exception {
		GameHost.enterGame();
		int from = GameHost.server.received.size();
		DialogActivityLogin login = GameHost.start(DialogActivityLogin.class, null);
		EditText account = (EditText) login.findViewById(R.id.registerAccount);
		EditText password = (EditText) login.findViewById(R.id.registerPassword);
		// A blank account counts as empty even though it holds a space.
		account.setText(" ");
		password.setText("x");
		login.findViewById(R.id.login).performClick();
		assertTrue(ShadowToast.showedToast("帐号不能为空"));
		// With an account but no password, the register button is refused as well.
		account.setText("a");
		password.setText("");
		login.findViewById(R.id.register).performClick();
		assertTrue(ShadowToast.showedToast("密码不能为空"));

		// Registering with two different passwords is refused before any request.
		labelled(login, "注册帐号").performClick();
		Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.edit1)).setText("a");
		((EditText) form.findViewById(R.id.edit2)).setText("p1");
		((EditText) form.findViewById(R.id.edit3)).setText("p2");
		form.findViewById(R.id.register_btn).performClick();
		assertTrue(ShadowToast.showedToast("两次密码输入不一样"));

		// A password change whose confirmation differs from the new password is refused.
		labelled(login, "帐号管理").performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.change_password_btn).performClick();
		form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.edit_two)).setText("o");
		((EditText) form.findViewById(R.id.edit_three)).setText("n1");
		((EditText) form.findViewById(R.id.edit_four)).setText("n2");
		form.findViewById(R.id.change_btn).performClick();
		assertTrue(ShadowToast.showedToast("新密码和确定密码不一致，请重新输入！"));

		// Opening the lord list sends its own request, which is allowed; confirming with no lord
		// chosen is refused.
		GameHost.request(RoleSelectMessageReq.class, () -> GameHost.start(DialogActivitySelectRoleToGame.class, null));
		GameHost.screen.findViewById(R.id.btn).performClick();
		assertTrue(ShadowToast.showedToast("请先选择君主！"));
		// None of the refused actions reached the server since the mark; the type's simple name
		// labels any failure.
		for (Class<? extends Message> type : Arrays.asList(LoginServerMessageReq.class, RegisterOtherMessageReq.class,
				UpdateAccountPasswordMessageReq.class, ConnectServerMessageReq.class)) {
			assertNull(type.getSimpleName(), GameHost.since(from, type));
		}
	}

	@Test
	public void pickOneOfSeveralLordsEntersTheGame() throws Exception {
		GameHost.enterGame();
		// Two lords are held for the role list; the second, 502 at rank 7, is picked below.
		GameHost.server.hold(RoleSelectMessageResp.class, "bInfoLiegeList", Arrays.asList(lord(501, "甲君", 3), lord(502, "乙君", 7)));
		ServerSelectDialog opener = GameHost.start(ServerSelectDialog.class, null);
		// The array cell lets the lambda hand back the role screen it starts.
		final Activity[] roles = new Activity[1];
		// The intent is built on the server list screen, as that screen would start the role
		// screen.
		RoleSelectMessageReq ask = GameHost.request(RoleSelectMessageReq.class, () -> roles[0] = GameHost
				.start(DialogActivitySelectRoleToGame.class, new Intent(opener, DialogActivitySelectRoleToGame.class)));
		assertEquals(Integer.valueOf(RtUserData.getAccountId()), ask.getUniteAccountId());
		final ListView list = (ListView) roles[0].findViewById(R.id.list);
		// The adapter is filled only after the role reply arrives, so the test waits for both
		// rows.
		GameHost.follow(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		// The row text is built from the lord's name and rank: 乙君 with rank 7.
		assertEquals("乙君   (7级）", GameHost.text(row.findViewById(R.id.desc)));

		// Selecting row 1, the second lord, makes the button send id 502.
		list.performItemClick(row, 1, 1);
		// The running main screen, captured before entry so the follow below can show it is the
		// same instance.
		final Activity shown = FakeGameArea.getInstance();
		ConnectServerMessageReq enter = GameHost.request(ConnectServerMessageReq.class,
				() -> roles[0].findViewById(R.id.btn).performClick());
		assertEquals(Integer.valueOf(502), enter.getLiegeId());
		assertEquals(Integer.valueOf(RtUserData.getAccountId()), enter.getAccountId());
		// the main screen is singleTask: the one running takes the entry
		GameHost.follow(() -> GameHost.screen == shown);
	}

	@Test
	public void aRefusedServerEntryStaysOnTheServerList() throws Exception {
		GameHost.enterGame();
		// Server entry answers with status -1, which the list screen shows as an error dialog.
		GameHost.server.hold(ConnectServerMessageResp.class, "RespStatus", -1);
		final ServerSelectDialog servers = GameHost.start(ServerSelectDialog.class, null);
		// Waits for more than one server row before tapping the first.
		GameHost.follow(() -> GameHost.list(R.id.server_seclect_wrapper).getCount() > 1);
		AdapterView<?> list = GameHost.list(R.id.server_seclect_wrapper);
		GameHost.request(ConnectServerMessageReq.class, () -> list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0));
		GameHost.follow(() -> dialog(servers, "系统出错") != null);
		// The list screen is still the current one after the refusal.
		assertEquals(servers, GameHost.screen);
	}

	/** A back press asks, the main screen staying; quitting ends the connection, the operator SDK (kept while the player cancels) and the process: a sandbox of its own. */
	@Test
	@Config(instrumentedPackages = "net.garvalix.quit")
	public void quitAsksThenLogsOutAndEndsTheProcess() throws Exception {
		GameHost.enterGame();
		// A main screen started here, so the key events and dialogs below belong to this instance.
		final FakeGameArea quitting = GameHost.start(FakeGameArea.class, null);
		// A full back press asks first; cancel leaves the main screen running.
		quitting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		quitting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		dialog(quitting, "退出游戏？").findViewById(R.id.cancel).performClick();
		// Another screen is opened and switched to a tab; the second back, a lone key-up sent to
		// the main screen, still asks again.
		quitting.findViewById(R.id.junzhuICON).performClick();
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityJunzhuxinxi);
		GameHost.tab(GameHost.screen, "个人中心");
		quitting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		final Dialog ask = dialog(quitting, "退出游戏？");
		assertNotNull(ask);
		// Asking does not finish the screen; only the OK below does.
		assertFalse(quitting.isFinishing());

		LogoutMessageReq out = GameHost.request(LogoutMessageReq.class, () -> ask.findViewById(R.id.ok).performClick());
		// The logout request carries the login id, and the process kill follows.
		assertEquals(Integer.valueOf(RtUserData.getLoginId()), out.getId());
		GameHost.follow(() -> ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(quitting.isFinishing());
	}

	/**
	 * A new lord's first start runs the guide by itself: the advisor points at the situation (the mask's
	 * close asks first), its one fight opens the guide's battle, whose gifts 223 and 224 come, and the guide
	 * goes on to the second battle. A sandbox of its own.
	 */
	@Test
	@Config(instrumentedPackages = "net.garvalix.guide")
	public void newLordIsGuidedPastTheFirstBattle() throws Exception {
		// Held before the game starts: the guide reply names task 223, and the gift reply carries
		// 500 coins, 20 repute and two of one prop.
		GameHost.server().hold(GuideMessageResp.class, "TaskId", 223);
		GameHost.server.hold(GiftReceiveMessageResp.class, "CoinNum", 500);
		GameHost.server.hold(GiftReceiveMessageResp.class, "ReputeNum", 20);
		PropGiftInfo prop = new PropGiftInfo();
		prop.setPropName("加速令");
		prop.setPropNum(2);
		GameHost.server.hold(GiftReceiveMessageResp.class, "PropInfoList", Arrays.asList(prop));
		final FakeGameArea area = askToCloseTheGuide();
		// Cancel keeps the guide running.
		dialog(area, "您是否关闭新手引导").findViewById(R.id.cancel).performClick();

		GameHost.tap(area.findViewById(R.id.global_situation));
		// The war screen's list must show the guide's fight before it can be tapped.
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityWarSituation && GameHost.texts(GameHost.list(R.id.list)).contains("匈奴大军正在攻击城池"));
		final AdapterView<?> fights = GameHost.list(R.id.list);
		// Tapping the fight claims gift 223 first.
		NewGuideGiftReceiveMessageReq gift = GameHost.request(NewGuideGiftReceiveMessageReq.class, () -> fights.performItemClick(null, 0, 0));
		assertEquals(223, gift.getTaskId().intValue());
		// the gift shows what it holds
		GameHost.follow(() -> GameHost.dialogView(R.id.piaoview) != null);
		// The gift text lists coins, repute, then each prop as name*count: 500, 20 and 2 from the
		// held replies.
		assertEquals("铜钱:500\n声望:20\n加速令*2。", GameHost.text(GameHost.dialogView(R.id.piaoview)));
		GameHost.follow(() -> GameHost.screen instanceof DialogWarDialogue);
		final Activity talk = GameHost.screen;
		// The scene value the main screen holds once the guide's battle opens.
		assertEquals(3L, FakeGameArea.CurrentScene);
		// Two taps on the dialogue before the test returns to the main screen.
		for (int i = 0; i < 2; i++) {
			talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		}
		GameHost.back(area, talk);
		// the engine ends the guide's battle
		Proxy.notifyEvent(16385L);
		GameHost.follow(() -> dialog(area, "战斗结束") != null);
		// Cancel on the battle-end dialog claims the next gift, 224.
		gift = GameHost.request(NewGuideGiftReceiveMessageReq.class, () -> dialog(area, "战斗结束").findViewById(R.id.cancel).performClick());
		assertEquals(224, gift.getTaskId().intValue());
		// A second dialogue screen opens, distinct from the first one.
		GameHost.follow(() -> GameHost.screen instanceof DialogWarDialogue && GameHost.screen != talk);
		assertEquals("匈奴军：你们不要垂死挣扎了，准备城破国灭吧！", GameHost.text(GameHost.screen, R.id.textview1));
		// After the first battle the task state machine ends on task.first.laiyuan.
		assertEquals("task.first.laiyuan", ModelSM.getTaskSM().getActiveStatePath());
	}

	/** A new lord may close the guide on its first step, which claims all guide gifts. A sandbox of its own. */
	@Test
	@Config(instrumentedPackages = "net.garvalix.guideclosed")
	public void newLordMayCloseTheGuide() throws Exception {
		// Only the guide task is held; closing the guide asks for all gifts at once.
		GameHost.server().hold(GuideMessageResp.class, "TaskId", 223);
		final FakeGameArea area = askToCloseTheGuide();
		// Found before the close, so the same mask's visibility is checked afterwards.
		GuideMaskView mask = GameHost.find(area.getWindow().getDecorView(), GuideMaskView.class);
		NewGuideAllGiftReceiveMessageReq gifts = GameHost.request(NewGuideAllGiftReceiveMessageReq.class,
				() -> dialog(area, "您是否关闭新手引导").findViewById(R.id.ok).performClick());
		assertEquals(Integer.valueOf(RtUserData.getLiegeId()), gifts.getLiegeId());
		// Closing clears the beginner flag, moves the task machine to task.nothing and hides the
		// mask.
		assertFalse(AbstractActivity.isBeginner());
		assertEquals("task.nothing", ModelSM.getTaskSM().getActiveStatePath());
		assertEquals(View.GONE, mask.getVisibility());
	}

	/** Starts a new lord's game, closes the sign-in and the advisor's first words, and taps the guide mask's close. */
	private static FakeGameArea askToCloseTheGuide() throws Exception {
		// startGame returns the main screen; GameHost.screen is then the sign-in screen, which is
		// closed next.
		final FakeGameArea area = GameHost.startGame();
		final Activity signIn = GameHost.screen;
		signIn.findViewById(R.id.closethis).performClick();
		GameHost.back(area, signIn);
		// The advisor's first words follow the sign-in's close; the beginner flag is already set
		// by then.
		GameHost.follow(() -> dialog(area, "匈奴大军攻打我国主城") != null);
		assertTrue(AbstractActivity.isBeginner());
		dialog(area, "匈奴大军攻打我国主城").findViewById(R.id.layout).performClick();
		GuideMaskView mask = GameHost.find(area.getWindow().getDecorView(), GuideMaskView.class);
		// The mask is drawn once onto an 800 by 480 bitmap before its quit bounds are read; the
		// touch lands at their centre, so left 700 and right 780 would give x 740.
		mask.draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
		float x = ((Integer) ReflectionHelpers.getField(mask, "quitLeft") + (Integer) ReflectionHelpers.getField(mask, "quitRight")) / 2f;
		float y = ((Integer) ReflectionHelpers.getField(mask, "quitTop") + (Integer) ReflectionHelpers.getField(mask, "quitBottom")) / 2f;
		// A down event alone brings up the close question.
		mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		return area;
	}

	/**
	 * Sets the installed version name through Robolectric's package manager; the app reads it as
	 * its own version.
	 */
	private static void appVersion(String name) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
	}

	/**
	 * Builds a role-list lord with a fixed face 11; the rank is narrowed to short because
	 * BInfoLiege takes a short.
	 */
	private static BInfoLiege lord(int id, String name, int rank) {
		BInfoLiege lord = new BInfoLiege();
		lord.setId(id);
		lord.setLiegeName(name);
		lord.setRankId((short) rank);
		lord.setLiegeFace((short) 11);
		return lord;
	}

	/** A showing dialog of the owner (any owner when null) that shows this text. */
	private static Dialog dialog(Activity owner, String text) {
		// Each dialog's context is unwrapped down the ContextWrapper chain until it reaches the
		// owner or a context that is not a wrapper. A dialog matches when it is showing, belongs
		// to the owner (any owner when null) and has a view with the text. Returns null when none
		// matches.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			Context c = d.getContext();
			while (c instanceof ContextWrapper && c != owner) {
				c = ((ContextWrapper) c).getBaseContext();
			}
			if (d.isShowing() && (owner == null || c == owner) && !views(d.getWindow().getDecorView(), text).isEmpty()) {
				return d;
			}
		}
		return null;
	}

	private static View labelled(Activity screen, String text) {
		// Takes the first view with the text; throws IndexOutOfBoundsException when there is none.
		return views(screen.getWindow().getDecorView(), text).get(0);
	}

	private static ArrayList<View> views(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found;
	}
}
