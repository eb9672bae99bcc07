/*
 * Base for menu pages: it inflates a common frame holding a left panel, an info panel, a content
 * panel, a title and two buttons, then lets each subclass fill the three panels. The constructor
 * sets full-size layout params, adds the frame, looks up the frame's views by id, and only then
 * calls the abstract setup hooks. Because the hooks run inside this constructor, they execute
 * before any subclass field initializer or constructor body, so subclasses must create what they
 * need inside the hooks. Subclasses reach the frame's views through the protected getters.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.garvalix.dangle.R;

/**
 * 所有菜单页面的基类，处理左边的按钮和右边的菜单
 * 
 */
public abstract class MenuViewBase extends RelativeLayout {

	/**
	 * Shared layout-param instances handed to addView by many panels; the same object is reused,
	 * so changing a field on one changes it for every view that uses it.
	 */
	public static final RelativeLayout.LayoutParams MATCH_MATCH = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	public static final RelativeLayout.LayoutParams MATCH_WRAP = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	LinearLayout leftPannel;
	LinearLayout infoPannel;
	LinearLayout contentPannel;
	/**
	 * Declared alongside the other panels but not looked up in conntectPannels, so it stays null.
	 */
	LinearLayout footerPannel;

	TextView titleView;

	DelayButton btnLeft;
	DelayButton btnRight;

	public MenuViewBase(Context context) {
		this(context, null);
	}

	public MenuViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpParams();

		// The frame is inflated with a null root and then attached with MATCH_MATCH so it fills
		// this RelativeLayout.
		View frame = inflate(context, R.layout.menu_common_frame, null);
		addView(frame, MATCH_MATCH);
		// Must run after addView: findViewById searches this view's own tree, so before the frame
		// is attached every lookup would return null.
		conntectPannels();

		setUpLeftPannel();
		setUpInfoPannel();
		setUpContentPannel();
	}

	private void setUpParams() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(params);
	}

	/**
	 * Caches the frame's views by id; each cast requires the frame layout to use the matching view
	 * type for that id, otherwise a ClassCastException ends construction.
	 */
	private void conntectPannels() {
		leftPannel = (LinearLayout) findViewById(R.id.leftPannel);
		infoPannel = (LinearLayout) findViewById(R.id.infoPanel);
		contentPannel = (LinearLayout) findViewById(R.id.contentPanel);
		titleView = (TextView) findViewById(R.id.title);
		btnLeft = (DelayButton) findViewById(R.id.btnLeft);
		btnRight = (DelayButton) findViewById(R.id.btnRight);
	}

	protected LinearLayout getLeftPannel() {
		return leftPannel;
	}

	protected LinearLayout getInfoPannel() {
		return infoPannel;
	}

	protected LinearLayout getContentPannel() {
		return contentPannel;
	}

	protected TextView getTitleView() {
		return titleView;
	}

	protected DelayButton getBtnLeft() {
		return btnLeft;
	}

	protected DelayButton getBtnRight() {
		return btnRight;
	}

	/**
	 * Hooks called in the order left, info, content from the constructor; an empty body leaves
	 * that panel blank.
	 */
	protected abstract void setUpLeftPannel();

	protected abstract void setUpInfoPannel();

	protected abstract void setUpContentPannel();

}
