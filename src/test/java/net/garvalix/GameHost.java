package net.garvalix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;

import com.garvalix.common.message.Message;

import net.garvalix.activities.CountrySelectActiviyt;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.dialog.ServerSelectDialog;
import net.garvalix.stub.GameServer;
import net.garvalix.uc.sgMain;
import net.garvalix.view.DelayButton;

/**
 * The tests' Android host: the game server stand-in on loopback (one a sandbox, started before
 * Conn first loads), screens started as the host starts them, and the main looper idled until the
 * server's answers have reached them.
 */
public class GameHost {

	public static GameServer server;
	/** The screen that the app shows now, as follow() last saw it. */
	public static Activity screen;
	/** The main screen that enterGame() reached. */
	public static FakeGameArea area;
	private static Application app;
	private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	public static GameServer server() throws Exception {
		if (server == null) {
			server = new GameServer(0);
			System.setProperty("sg.login.host", "127.0.0.1");
			System.setProperty("sg.login.port", String.valueOf(server.start()));
		}
		return server;
	}

	/** Goes through the start once a sandbox: sign-in, the server list, a new lord, the main screen. */
	public static FakeGameArea enterGame() throws Exception {
		if (server != null) {
			if (app != RuntimeEnvironment.getApplication()) {
				nextTest();
			}
			return area;
		}
		server();
		start(sgMain.class, null);
		follow(new Callable<Boolean>() {
			public Boolean call() {
				return screen instanceof ServerSelectDialog && list(R.id.server_seclect_wrapper).getCount() > 1;
			}
		});
		AdapterView<?> servers = list(R.id.server_seclect_wrapper);
		servers.performItemClick(servers.getAdapter().getView(0, null, servers), 0, 0);
		follow(new Callable<Boolean>() {
			public Boolean call() {
				return screen instanceof CountrySelectActiviyt;
			}
		});
		AdapterView<?> countries = list(R.id.country_icon_view);
		countries.performItemClick(countries.getAdapter().getView(0, null, countries), 0, 0);
		((EditText) screen.findViewById(R.id.country_input_name)).setText("测试君主");
		screen.findViewById(R.id.create_liegle).performClick();
		follow(new Callable<Boolean>() {
			public Boolean call() {
				return screen instanceof FakeGameArea;
			}
		});
		area = (FakeGameArea) screen;
		app = RuntimeEnvironment.getApplication();
		// ServerSelectDialog, still observing, starts the main screen a second time on the same answer
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		return area;
	}

	/**
	 * Robolectric renews the Android environment for each test, and drops the main looper's queue.
	 * The screens an earlier test left are destroyed and its server data dropped; the main screen is
	 * handed this test's instrumentation (the screens it starts) and window manager (its dialogs),
	 * and its buttons, whose unlock was dropped, are unlocked.
	 */
	private static void nextTest() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		for (WeakReference<AbstractActivity> ref : ReflectionHelpers.<List<WeakReference<AbstractActivity>>>getStaticField(AbstractActivity.class, "mStackActivitys")) {
			AbstractActivity left = ref.get();
			if (left != null && left != area && !left.isDestroyed()) {
				instrumentation.callActivityOnDestroy(left);
			}
		}
		started.clear();
		server.release();
		ReflectionHelpers.setField(area, "mInstrumentation", instrumentation);
		ReflectionHelpers.setField(area.getWindowManager(), "mGlobal", WindowManagerGlobal.getInstance());
		unlock(area.getWindow().getDecorView());
		screen = area;
	}

	private static void unlock(View view) {
		if (view instanceof DelayButton) {
			ReflectionHelpers.setField(view, "isLockClick", false);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unlock(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** Hands a finished screen's result to the screen that started it, which comes back on top. */
	public static void back(Activity opener, Activity done) {
		assertTrue(done.isFinishing());
		shadowOf(opener).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnResume(opener);
		screen = opener;
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		T activity = controller.get();
		screen = activity;
		return activity;
	}

	/** Idles the main looper, starting each activity the app starts, until done is true (20 s at most). */
	public static void follow(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
			}
			for (Iterator<ActivityController<?>> it = started.iterator(); it.hasNext();) {
				ActivityController<?> controller = it.next();
				if (controller.get().isFinishing()) {
					// Android destroys a finished screen; so it stops observing replies.
					controller.pause().stop().destroy();
					it.remove();
				}
			}
			if (done.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out on " + screen);
	}

	/** Waits for the server to receive a request of this type after those it had, and returns it. */
	public static <T extends Message> T request(final Class<T> type, Runnable action) throws Exception {
		final int before = server.received.size();
		action.run();
		final Object[] found = new Object[1];
		follow(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (server.received) {
					for (Message msg : server.received.subList(before, server.received.size())) {
						if (type.isInstance(msg)) {
							found[0] = msg;
						}
					}
				}
				return found[0] != null;
			}
		});
		assertNotNull(found[0]);
		return type.cast(found[0]);
	}

	public static AdapterView<?> list(int id) {
		return (AdapterView<?>) screen.findViewById(id);
	}
}
