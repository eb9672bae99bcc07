/*
 * Common base for menu-style activities. onCreate applies a transparent theme, lets the subclass
 * set its content through addContentView, then sizes the main frame and wires the right button to
 * cancel. The remaining methods look up named views from the shared menu layout, so they return
 * usable views only after addContentView has set a layout containing those ids. destoryViews
 * strips listeners and drawables from the whole window tree.
 */
package net.garvalix.activities.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 各种菜单的基类
 */
public abstract class MenuActivityBase extends AbstractActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注意加 theme
		setTheme(R.style.Transparent);

		// adjustSize and setupCancelButton find views by id, so they must run after the subclass
		// has set the content.
		addContentView();

		adjustSize();
		setupCancelButton();
	}

	@Override
	protected void destoryViews() {
		// Starts at the content view and climbs to the window root, so the whole window tree is
		// cleared, not only the content.
		View v = findViewById(android.R.id.content);
		if (v != null) {
			View root = v.getRootView();
			if (root != null) {
				unbindViewGroupReferences((ViewGroup) root);
			} else {
				log("rootview not found!");
			}
		} else {
			log("android.R.id.content not found!!");
		}
	}

	/**
	 * Sizes the main frame to the screen in landscape, capped at 4 by 3 inches and centered; at
	 * 240 dpi an 800x1280 px screen is swapped to 1280x800, then capped to 960x720.
	 */
	protected void adjustSize() {
		DisplayMetrics dm = new DisplayMetrics();
		Display d = getWindowManager().getDefaultDisplay();
		d.getMetrics(dm);// 获得手机的分辨率

		float md = dm.densityDpi;
		float maxW = md * 4;
		float maxH = md * 3;
		float rW = dm.widthPixels;// 宽px
		float rH = dm.heightPixels;// 高px

		// 手机横过来再取一次
		if (rW < rH) {
			float t = rW;
			rW = rH;
			rH = t;
		}

		if (rW > maxW) {
			rW = maxW;
		}
		if (rH > maxH) {
			rH = maxH;
		}

		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) rW, (int) rH);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		getMainFrame().setLayoutParams(params);

	}

	protected void makeLeftWrapperWider() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 1.1 inches in pixels, e.g. 264 px at 240 dpi; the same width goes to both the wrapper
		// and the panel inside it.
		int w = (int) (1.1f * dm.densityDpi);
		ViewGroup.LayoutParams params = getLeftPannelWrapper().getLayoutParams();
		params.width = w;
		getLeftPannelWrapper().setLayoutParams(params);

		params = getLeftPannel().getLayoutParams();
		params.width = w;
		getLeftPannel().setLayoutParams(params);
	}

	/**
	 * 让子类完成其相应的内容
	 */
	protected abstract void addContentView();

	protected void setupCancelButton() {
		getBtnRight().setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Closing through this button reports RESULT_CANCELED to the caller.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	@Override
	protected LinearLayout getMainFrame() {
		return (LinearLayout) findViewById(R.id.mainFrame);
	}

	protected TextView getTitleView() {
		return (TextView) findViewById(R.id.title);
	}

	protected LinearLayout getLeftPannel() {
		return (LinearLayout) findViewById(R.id.leftPannel);
	}

	protected RelativeLayout getLeftPannelWrapper() {
		return (RelativeLayout) findViewById(R.id.leftPannelWrapper);
	}

	protected LinearLayout getRightPannel() {
		return (LinearLayout) findViewById(R.id.rightPannel);
	}

	protected LinearLayout getInfoPannel() {
		return (LinearLayout) findViewById(R.id.infoPanel);
	}

	protected LinearLayout getContentPannel() {
		return (LinearLayout) findViewById(R.id.contentPanel);
	}

	protected LinearLayout getBtnPannel() {
		return (LinearLayout) findViewById(R.id.btns);
	}

	protected DelayButton getBtnLeft() {
		return (DelayButton) findViewById(R.id.btnLeft);
	}

	protected DelayButton getBtnRight() {
		return (DelayButton) findViewById(R.id.btnRight);
	}

	protected RelativeLayout getBtnLeftWrapper() {
		return (RelativeLayout) findViewById(R.id.btnLeft_wrapper);
	}
	
	protected boolean resEqStr(int strInRes,String str){
		return getResources().getString(strInRes).equals(str);
	}

	protected RelativeLayout getBtnHiddenLeftWrapper1() {
		return (RelativeLayout) findViewById(R.id.btnLeft1_wrapper);
	}
	
	protected RelativeLayout getBtnHiddenLeftWrapper2() {
		return (RelativeLayout) findViewById(R.id.btnLeft2_wrapper);
	}

	protected DelayButton getBtnHiddenLeft2() {
		return (DelayButton) findViewById(R.id.btnLeft2);
	}

	protected DelayButton getBtnHiddenLeft1() {
		return (DelayButton) findViewById(R.id.btnLeft1);
	}

	protected LinearLayout getFooter() {
		return (LinearLayout) findViewById(R.id.footer);
	}

}
