/*
 * Base for full-screen translucent dialogs whose main frame is sized to the screen. adjustSize
 * reads the display metrics, treats the longer side as the width and caps width at 4 inches and
 * height at 3 inches, using densityDpi to turn inches into pixels. It then centres the frame that
 * the subclass returns from getMainFrame. The params are RelativeLayout params, so they only take
 * effect when that frame sits in a RelativeLayout.
 */
package net.garvalix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.garvalix.activities.base.AbstractActivity;

/**
 * 弹出框的抽象类，提供了适配各种屏幕的方法
 */
public abstract class AbstractDialog extends Dialog {

	public AbstractDialog(AbstractActivity context) {
		super(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	protected void adjustSize() {
		final DisplayMetrics metrics = new DisplayMetrics();
		final WindowManager wm = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		final Display disp = wm.getDefaultDisplay();
		disp.getMetrics(metrics);
		// 宽度最大取 4英寸
		// 高度最大取 3英寸
		float standWidth = metrics.densityDpi * 4;
		float standHeight = metrics.densityDpi * 3;
		float currentWidth = metrics.widthPixels;
		float currentHeight = metrics.heightPixels;
		// A portrait 480 by 800 reading is swapped to 800 by 480 before the caps are applied.
		if (currentWidth < currentHeight) {
			// 横向摆放,确保宽大于高
			float c = currentWidth;
			currentWidth = currentHeight;
			currentHeight = c;
		}
		// 计算宽高
		float rw = 1;
		if (currentWidth > standWidth) {
			rw = standWidth;
		} else {
			rw = currentWidth;
		}
		float rh = 1;
		if (currentHeight > standHeight) {
			rh = standHeight;
		} else {
			rh = currentHeight;
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) rw, (int) rh);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		getMainFrame().setLayoutParams(lp);

	}

	public abstract LinearLayout getMainFrame();

}
