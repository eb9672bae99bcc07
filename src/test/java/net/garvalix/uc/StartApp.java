/*
 * A Robolectric test that runs sgMain against a GameServer on a free loopback port, then follows
 * the app from screen to screen. Each pass of the polling loop advances the main looper, builds
 * any activity that was started since the last pass, and collects the current screen's visible
 * texts. A picture is written only when the class-plus-texts string changes. The loop ends on a
 * ServerSelectDialog whose list has more than one entry, or after 60 seconds. The server is then
 * stopped and the test checks which screen was reached.
 */
package net.garvalix.uc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import net.garvalix.dialog.ServerSelectDialog;
import net.garvalix.dangle.R;
import net.garvalix.stub.GameServer;

/**
 * Starts the program here, as the Android host would: the game server stand-in on loopback, then
 * sgMain under Robolectric, following each screen that the app opens. Each screen's class and
 * texts are printed and its picture written to target/screens/. It stops at the first screen that
 * waits for the player, the server list. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Port 0 lets start() pick a free port and return it; both properties are set before
		// sgMain is built, so they are in place during its setup().
		GameServer server = new GameServer(0);
		System.setProperty("sg.login.host", "127.0.0.1");
		System.setProperty("sg.login.port", String.valueOf(server.start()));
		File screens = new File("target/screens");
		screens.mkdirs();
		Activity screen = Robolectric.buildActivity(sgMain.class).setup().get();
		String shown = null;
		int count = 0;
		// This is a wall-clock limit: if the server list never fills, the loop ends and the
		// assertion fails with the last screen's texts as its message.
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end;) {
			// Runs main-looper tasks due within the next 100 ms of simulated time; the short real
			// sleep gives background threads time to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
			// Takes at most one started intent per pass, so a burst of starts is followed over
			// several passes; the earlier activity is not finished.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
			}
			View root = screen.getWindow().getDecorView();
			String texts = screen.getClass().getSimpleName() + ":" + texts(root);
			// Example: the first pass always differs from null and writes 01-sgMain.png.
			if (!texts.equals(shown)) {
				shown = texts;
				System.out.println(texts);
				save(root, new File(screens, String.format("%02d-%s.png", ++count, screen.getClass().getSimpleName())));
			}
			if (screen instanceof ServerSelectDialog && ((AdapterView<?>) screen.findViewById(R.id.server_seclect_wrapper)).getCount() > 1) {
				break;
			}
		}
		server.stop();
		assertTrue(shown, screen instanceof ServerSelectDialog);
	}

	/**
	 * Walks the tree depth first; a view that is not VISIBLE hides its whole subtree, and an empty
	 * TextView adds nothing, so a visible "OK" button beside a hidden label gives " [OK]".
	 */
	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() == 0 ? "" : " [" + text + "]";
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	private static void save(View root, File file) throws Exception {
		// createBitmap rejects a zero width or height, which a view not yet laid out has, so each
		// side is at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
