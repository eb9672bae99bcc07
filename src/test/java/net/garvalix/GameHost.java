/*
 * Drives the app's screens under Robolectric against a GameServer on a loopback port. server()
 * opens that server and gives its port to the app through system properties. startGame() walks
 * sign-in through to the main screen once, and enterGame() reuses that screen in later tests after
 * nextTest() has torn down what earlier tests left. Every wait goes through follow(), which idles
 * the main looper, launches the activities the app asked for, destroys finished ones and polls a
 * condition. The static fields screen, area, app and started are shared state that follow(),
 * start() and back() keep current.
 */
package net.garvalix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvalix.common.message.Message;

import net.garvalix.activities.CountrySelectActiviyt;
import net.garvalix.activities.EverydayActivity;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.ButtonListAdapter;
import net.garvalix.adapter.RemoteListAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.ServerSelectDialog;
import net.garvalix.sg.handler.FakeGameEventHandler;
import net.garvalix.sg.handler.RemoteMessageHandler;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.stub.GameServer;
import net.garvalix.uc.sgMain;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;

/**
 * The tests' Android host: the game server stand-in on loopback (one a sandbox, started before
 * Conn first loads), screens started as the host starts them, and the main looper idled until the
 * server's answers have reached them.
 */
public class GameHost {

	/**
	 * Null until server() first runs. It is static, so it outlives a single test, and enterGame()
	 * reads null here as meaning the start has not been done yet.
	 */
	public static GameServer server;
	/** The screen that the app shows now, as follow() last saw it. */
	public static Activity screen;
	/** The main screen that enterGame() reached. */
	public static FakeGameArea area;
	/**
	 * The Application that was current when area was last prepared. enterGame() compares it with
	 * the current one to tell whether this test is already set up.
	 */
	private static Application app;
	/**
	 * Controllers from start(), in launch order. follow() drives each finished one through pause,
	 * stop and destroy and then drops it. nextTest() empties the list and destroys the leftover
	 * screens itself.
	 */
	private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	/**
	 * Port 0 lets the system pick a free port, and start() returns the one it bound, which is the
	 * value written into sg.login.port. Later calls return the same server without starting it
	 * again.
	 */
	public static GameServer server() throws Exception {
		if (server == null) {
			server = new GameServer(0);
			System.setProperty("sg.login.host", "127.0.0.1");
			System.setProperty("sg.login.port", String.valueOf(server.start()));
		}
		return server;
	}

	/**
	 * Goes through the start once a sandbox (startGame), and hands each test the main screen alone: what the
	 * start or an earlier test left open is closed (nextTest).
	 */
	public static FakeGameArea enterGame() throws Exception {
		// After startGame() the code falls through to nextTest(), so even the first test begins
		// with the daily sign-in screen closed. An unchanged Application means this test was
		// already prepared, so area is returned untouched.
		if (server == null) {
			startGame();
		} else if (app == RuntimeEnvironment.getApplication()) {
			return area;
		}
		nextTest();
		return area;
	}

	/**
	 * The start as a new player sees it: sign-in, the server list, a new lord, the main screen, and once the
	 * engine has loaded its scene the daily sign-in, which opens by itself (the screen when this returns).
	 */
	public static FakeGameArea startGame() throws Exception {
		server();
		start(sgMain.class, null);
		// Row 0 is clicked only once the list holds at least two rows.
		follow(new Callable<Boolean>() {
			public Boolean call() {
				return screen instanceof ServerSelectDialog && list(R.id.server_seclect_wrapper).getCount() > 1;
			}
		});
		AdapterView<?> servers = list(R.id.server_seclect_wrapper);
		// performItemClick needs a row view. getView with a null convertView builds a fresh one,
		// and position 0 picks the first server.
		servers.performItemClick(servers.getAdapter().getView(0, null, servers), 0, 0);
		follow(new Callable<Boolean>() {
			public Boolean call() {
				return screen instanceof CountrySelectActiviyt;
			}
		});
		AdapterView<?> countries = list(R.id.country_icon_view);
		// Same pattern: the first country row is built and clicked.
		countries.performItemClick(countries.getAdapter().getView(0, null, countries), 0, 0);
		EditText name = (EditText) screen.findViewById(R.id.country_input_name);
		name.setText("测试君主");
		// the name field is near-white: the typed name reads in a dark colour
		assertTrue(Color.luminance(name.getCurrentTextColor()) < 0.5f);
		// follow() then waits for the app to launch FakeGameArea in answer to this click.
		screen.findViewById(R.id.create_liegle).performClick();
		follow(new Callable<Boolean>() {
			public Boolean call() {
				return screen instanceof FakeGameArea;
			}
		});
		// area and app are recorded together, so a later enterGame() in the same environment
		// returns area directly.
		area = (FakeGameArea) screen;
		app = RuntimeEnvironment.getApplication();
		// ServerSelectDialog, still observing, starts the main screen a second time on the same answer
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		// startGame() therefore returns with that sign-in screen on top.
		follow(() -> screen instanceof EverydayActivity);
		return area;
	}

	/**
	 * Robolectric renews the Android environment for each test, and drops the main looper's queue.
	 * The screens the start or an earlier test left are destroyed (with the answers still queued for them) and
	 * its server data dropped; the main screen is handed this test's instrumentation (the screens it
	 * starts) and window manager (its dialogs), and its buttons, building popups, city search and notice
	 * (a battle's end), whose unlock was dropped, are unlocked. The app's list adapters are cleared as a request clears them
	 * (Conn.sendDirectly), and a guide left running is closed as FakeGameArea.quitGuide closes it.
	 */
	private static void nextTest() throws Exception {
		// Set first, so a later enterGame() in this same test sees a matching Application and
		// skips all of this.
		app = RuntimeEnvironment.getApplication();
		// Used both to destroy the leftover screens and to be installed into area below.
		Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		// mStackActivitys holds weak references, so collected screens come back null and are
		// skipped. area is kept because every test reuses it.
		for (WeakReference<AbstractActivity> ref : ReflectionHelpers.<List<WeakReference<AbstractActivity>>>getStaticField(AbstractActivity.class, "mStackActivitys")) {
			AbstractActivity left = ref.get();
			if (left != null && left != area) {
				if (!left.isDestroyed()) {
					// Only screens that are not yet destroyed get onDestroy, so none is destroyed
					// twice.
					instrumentation.callActivityOnDestroy(left);
				}
				// answers that reached it as the last test ended are not this test's
				ReflectionHelpers.<Handler>getField(left, "mBlockHandler").removeCallbacksAndMessages(null);
			}
		}
		started.clear();
		server.release();
		ReflectionHelpers.setField(area, "mInstrumentation", instrumentation);
		ReflectionHelpers.setField(area.getWindowManager(), "mGlobal", WindowManagerGlobal.getInstance());
		// unlock walks the whole decor tree, so every DelayButton in the main screen is reset
		// whatever its depth.
		unlock(area.getWindow().getDecorView());
		// Every Dialog-typed field of FakeGameEventHandler is found by reflection and read from
		// the handler instance. Each such field must already hold a dialog, since getWindow() is
		// called on it.
		for (Field field : FakeGameEventHandler.class.getDeclaredFields()) {
			if (Dialog.class.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				unlock(((Dialog) field.get(FakeGameArea.getHandler())).getWindow().getDecorView());
			}
		}
		// These two may not exist yet, hence the null check.
		for (Dialog dialog : new Dialog[] { ReflectionHelpers.getField(area, "mDialogSearchCity"), area.notifyDialog }) {
			if (dialog != null) {
				unlock(dialog.getWindow().getDecorView());
			}
		}
		for (Class<? extends RemoteListAdapter>[] adapters : ReflectionHelpers
				.<Map<String, Class<? extends RemoteListAdapter>[]>>getStaticField(RemoteMessageHandler.class, "msgNameHandler").values()) {
			for (Class<? extends RemoteListAdapter> type : adapters) {
				// Called reflectively as a static method, so each listed adapter class must
				// declare a public static getInstance().
				RemoteListAdapter adapter = (RemoteListAdapter) type.getMethod("getInstance").invoke(null);
				// clearData skips a clear within 200 ms of the last answer: the last test's is not this one's
				ReflectionHelpers.setField(RemoteListAdapter.class, adapter, "setMessageTime", null);
				adapter.clearData();
			}
		}
		// The task state is set only when a state is active: an empty path or one already at
		// task.nothing is left as it is.
		AbstractActivity.setBeginner(false);
		String task = ModelSM.getTaskSM().getActiveStatePath();
		if (!task.isEmpty() && !task.equals("task.nothing")) {
			ModelSM.getTaskSM().setState("task.nothing");
		}
		// Idling runs the callbacks that the destroys and state changes above queued, before the
		// test starts with area on top.
		shadowOf(Looper.getMainLooper()).idle();
		screen = area;
	}

	/**
	 * Only a DelayButton whose isLockClick is true is changed; it gets the flag cleared and is
	 * enabled again. Buttons disabled for any other reason stay disabled.
	 */
	private static void unlock(View view) {
		if (view instanceof DelayButton) {
			if (ReflectionHelpers.<Boolean>getField(view, "isLockClick")) {
				ReflectionHelpers.setField(view, "isLockClick", false);
				view.setEnabled(true);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unlock(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** Hands a finished screen's result to the screen that started it, which comes back on top. */
	public static void back(Activity opener, Activity done) {
		// The result is handed back only from a screen that has called finish(). receiveResult
		// passes the original intent along with the result code and data.
		assertTrue(done.isFinishing());
		shadowOf(opener).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnResume(opener);
		screen = opener;
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, so it takes clicks
		// when returned.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		T activity = controller.get();
		screen = activity;
		return activity;
	}

	/** Idles the main looper, starting each activity the app starts, until done is true (20 s at most). */
	public static void follow(Callable<Boolean> done) throws Exception {
		// The deadline is wall-clock time, and each pass also sleeps 20 ms, so replies from
		// outside the looper get real time to arrive. If idling took no real time, about 1000
		// passes would fit in 20 s.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Only one queued start is taken per pass; any others wait for later passes.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Explicit intents are resolved too, so the singleTask check below can read the
			// target's launch mode.
			ResolveInfo link = next == null ? null : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
			if (link != null && next.getComponent() == null) {
				// a link, which the manifest's intent filters resolve
				next.setClassName(link.activityInfo.packageName, link.activityInfo.name);
			}
			if (link != null && area != null && link.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
					&& link.activityInfo.name.equals(area.getClass().getName())) {
				// singleTask: the running main screen takes the intent, no second one starts
				((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnNewIntent(area, next);
				screen = area;
			} else if (next != null && next.getComponent() != null) {
				// Any other explicit intent is launched through start(), which makes it the
				// current screen.
				start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
			}
			// This runs after the launch, so a screen that finished as it started another is torn
			// down in the same pass.
			for (Iterator<ActivityController<?>> it = started.iterator(); it.hasNext();) {
				ActivityController<?> controller = it.next();
				if (controller.get().isFinishing()) {
					// Android destroys a finished screen; so it stops observing replies.
					controller.pause().stop().destroy();
					it.remove();
				}
			}
			// The condition sees the state left by the idling, launching and teardown above.
			if (done.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out on " + screen);
	}

	/** Waits for the server to receive a request of this type after those it had, and returns it. */
	public static <T extends Message> T request(final Class<T> type, Runnable action) throws Exception {
		// The index is taken before the action, so only requests sent from then on count.
		final int before = server.received.size();
		action.run();
		return sent(before, type);
	}

	public static AdapterView<?> list(int id) {
		// The result is cast without a check; a view of another type throws ClassCastException.
		return (AdapterView<?>) screen.findViewById(id);
	}

	/** Taps a view once it takes taps again: a DelayButton stays disabled for a second after each tap. */
	public static void tap(View view) {
		try {
			// follow() advances looper time until the button is enabled again. Its checked
			// exception is rethrown as an AssertionError so callers need not declare it.
			follow(view::isEnabled);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		view.performClick();
	}

	/** Touches a view's middle through its window, as the player's finger does: what covers it takes the touch. */
	public static void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The middle in window coordinates: a 200 by 80 view at (40, 300) is touched at (140,
		// 340).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		// The events are dispatched from the root, so hit-testing picks the topmost view under the
		// point. The up event comes 10 ms after the down.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// One second of looper time lets anything the touch posted run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The newest request of this type that the server received after the first from, or null. */
	public static <T extends Message> T since(int from, Class<T> type) {
		T found = null;
		// Locked so the list cannot change while the sublist is walked.
		synchronized (server.received) {
			for (Message msg : server.received.subList(from, server.received.size())) {
				// Each match overwrites found, so the newest wins: types A, B, A after from return
				// the second A.
				found = type.isInstance(msg) ? type.cast(msg) : found;
			}
		}
		return found;
	}

	/** Waits until the server has received a request of this type after the first from; returns the newest. */
	public static <T extends Message> T sent(int from, Class<T> type) throws Exception {
		follow(() -> since(from, type) != null);
		// since() runs again here; a matching request that arrives between the two calls is the
		// one returned.
		return since(from, type);
	}

	/** How many requests of this type the server received after the first from. */
	public static int count(int from, Class<? extends Message> type) {
		int n = 0;
		synchronized (server.received) {
			for (Message msg : server.received.subList(from, server.received.size())) {
				n += type.isInstance(msg) ? 1 : 0;
			}
		}
		return n;
	}

	public static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return text(screen.findViewById(id));
	}

	/** The first view of this type under v that is not gone. */
	public static <T extends View> T find(View v, Class<T> type) {
		// A gone view hides its whole subtree, so nothing under it is searched. Invisible views
		// are still searched.
		if (v.getVisibility() == View.GONE) {
			return null;
		}
		// Depth first: a view matches before its children, and each child is searched fully before
		// the next.
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Every text under a view (a list's: its rows'), in order, as "[a, b]". */
	public static String texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out.toString();
	}

	private static void collect(View v, List<String> out) {
		// TextView subclasses such as Button and EditText are collected too.
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		}
		// Rows are built from the adapter with a null convertView, not read from the children, so
		// rows scrolled off screen are included.
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
				collect(list.getAdapter().getView(i, null, list), out);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The newest showing dialog that holds this view id, or null. */
	public static Dialog dialog(int id) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// The search walks from the newest shown dialog back and skips dialogs that have since
		// been dismissed.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	/** The view of this id in the newest showing dialog that holds it, or null. */
	public static View dialogView(int id) {
		Dialog dialog = dialog(id);
		return dialog == null ? null : dialog.findViewById(id);
	}

	/** Taps the screen's left-hand tab whose label (as first set) is given. */
	public static void tab(Activity screen, String label) {
		// Only the first ButtonListView in the screen is used. Without one, tabs is null and the
		// next line throws.
		ButtonListView tabs = find(screen.getWindow().getDecorView(), ButtonListView.class);
		ButtonListAdapter adapter = (ButtonListAdapter) tabs.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItemText(i).equals(label)) {
				tabs.performItemClick(adapter.getView(i, null, tabs), i, i);
				return;
			}
		}
		throw new AssertionError("no tab " + label);
	}

	/** Whether the player sees this view: shown, with some of it on screen. */
	public static boolean seen(View v) {
		// getGlobalVisibleRect returns false when no part is on screen, such as a row scrolled
		// fully off its list.
		return v.isShown() && v.getGlobalVisibleRect(new Rect());
	}

	/** Scrolls a list to a row, as the player does, and returns the row once the player sees it. */
	public static View shown(AbsListView list, int position) throws Exception {
		// setSelection only requests the scroll. Layout happens while follow() idles, so the row
		// is looked up only after that.
		list.setSelection(position);
		follow(() -> {
			View row = list.getChildAt(position - list.getFirstVisiblePosition());
			return row != null && seen(row);
		});
		// The child index is the position minus the first visible position: position 12 with rows
		// from 9 shown is child 3.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}
}
