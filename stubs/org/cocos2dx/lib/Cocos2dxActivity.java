// Stand-in for the Cocos2d-x engine's activity (not part of this project). It gives FakeGameArea a
// plain view to add its menus to; no map is drawn.
package org.cocos2dx.lib;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.garvalix.activities.base.AbstractActivity;

public abstract class Cocos2dxActivity extends AbstractActivity {
	protected ViewGroup rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Builds the content view; subclasses add their views to rootView after calling this.
	 */
	public void init() {
		rootView = new FrameLayout(this);
		setContentView(rootView);
	}
}
