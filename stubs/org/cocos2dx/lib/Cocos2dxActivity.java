// Stand-in for the Cocos2d-x engine's activity (not part of this project). It gives FakeGameArea a
// plain view to add its menus to; no map is drawn. As the engine does, it reports its scene loaded
// (event 200) once the scene is up, and its view takes the back and menu keys' key-down.
package org.cocos2dx.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.nface.Proxy;

/**
 * Content is a focusable frame layout built by init, which takes focus so its key handling sees
 * key presses first; one second after onCreate, Proxy is sent event 200.
 */
public abstract class Cocos2dxActivity extends AbstractActivity {
	/** How long the stand-in's scene takes to load: the first answers reach the activity meanwhile. */
	private static final long SCENE_LOAD_MILLIS = 1000;

	protected ViewGroup rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		// Posted to the main thread, so it comes after the subclass's onCreate (its loading mask).
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				Proxy.notifyEvent(200);
			}
		}, SCENE_LOAD_MILLIS);
	}

	/**
	 * Builds the content view; subclasses add their views to rootView after calling this.
	 */
	public void init() {
		rootView = new FrameLayout(this) {
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// The engine's view handles these keys itself, so the activity never sees their key-down.
				if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
					return true;
				}
				return super.onKeyDown(keyCode, event);
			}
		};
		rootView.setFocusableInTouchMode(true);
		setContentView(rootView);
		rootView.requestFocus();
	}
}
