/*
 * A Dialog whose window always holds a common frame layout. Content set by layout ID is inflated
 * into that frame's mainFrame, and the frame is then resized. The frame takes the longer screen
 * side as its width and is capped at four by three inches, centred.
 */
package net.garvalix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.garvalix.dangle.R;

/**
 * 类：对话框的基类
 * 
 */
public class DialogActivity extends Dialog {

	/**
	 * match_parent, match_parent
	 */
	public static final RelativeLayout.LayoutParams MATCH_MATCH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT);

	private Context mContext;
	private Activity mActivity;
	
	/**
	 * The context must be an Activity because it is cast for adjustSize. The frame layout is set
	 * through super so that the override below does not run on it.
	 */
	public DialogActivity(Context context, int theme) {
		super(context, theme);
		super.setContentView(R.layout.dialog_common_frame);
		this.mContext = context;
		this.mActivity = (Activity) context;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Removing the old views first keeps exactly one inflated layout in the frame.
		getMainFrame().removeAllViews();
		getMainFrame().addView(View.inflate(mContext, layoutResID, null),MATCH_MATCH);
		adjustSize();
	}
	
	protected LinearLayout getMainFrame() {
		return (LinearLayout) findViewById(R.id.mainFrame);
	}
	
	private void adjustSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		Display disp = mActivity.getWindowManager().getDefaultDisplay();
		disp.getMetrics(metrics);
		// densityDpi counts pixels per inch, so the caps are 4 inches by 3 inches: at 320 dpi that
		// is 1280 by 960 pixels.
		float maxWidth = metrics.densityDpi*4;
		float maxHeight = metrics.densityDpi*3;
		float winWidth = metrics.widthPixels;
		float winHeight = metrics.heightPixels;
		// Swaps the two values without a temporary so that width is always the longer side:
		// 720x1280 becomes 1280x720.
		if(winWidth < winHeight){
			winWidth = winWidth + winHeight;
			winHeight = winWidth - winHeight;
			winWidth = winWidth - winHeight;
		}
		winWidth = winWidth > maxWidth ? maxWidth : winWidth;
		winHeight = winHeight > maxHeight ? maxHeight : winHeight;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)winWidth,(int)winHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.getMainFrame().setLayoutParams(params);
	}
}
