/*
 * Full-screen translucent dialog that slides a text block upward, then closes itself.
 * CreatVerticalTextView calls the private constructor with a fullscreen theme. The public
 * constructor records the screen height and calls creatScollTextView, which sets the layout,
 * estimates the text height from text size and line count, and runs a 1.5 s translate animation.
 * When the animation ends, taps on the root view are allowed to dismiss, and a Timer dismisses the
 * dialog after 2 s. Because the constructor shows the dialog, constructing it is enough to display
 * it.
 */
package net.garvalix.activities.base;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.garvalix.dangle.R;

/**
 * 满屏幕滚动文字的dlg <br/>
 */
public class TextViewVerticalScollDialog extends Dialog {
	/**
	 * dh is the estimated text block height and wh is the screen height, both in pixels.
	 */
	private int dh = 0;
	private int wh = 0;
	//控制动画是否执行完
	private boolean isAnimationDone = false; 

	/**
	 * 滚动文字dlg
	 * 
	 * @param context
	 * @param theme
	 * @param Text
	 *            要显示的文字
	 */
	public TextViewVerticalScollDialog(Context context, int theme, String Text) {
		super(context, theme);
		// wh must be set before creatScollTextView, because the animation end point uses it.
		wh = context.getResources().getDisplayMetrics().heightPixels;
		creatScollTextView(Text);
	}
	
	/**
	 * 查询字符串中有几个回车
	 * @param s
	 * @return
	 */
	public int checkEnter(String s) {
		// Counts '\n' characters; for "a\nb" the result is 1, which the caller turns into 2 lines.
		// A null string throws from the StringBuffer constructor.
		int num = 0;
		StringBuffer tempStr = new StringBuffer(s);
		for (int i = 0; i < tempStr.length(); i++) {
			if (tempStr.charAt(i) == '\n') {
				num++;
			}
		}
		return num;
	}

	/**
	 * 滚动文字dlg
	 * 
	 * @param context
	 * @param text
	 *            要显示的文字
	 */
	private TextViewVerticalScollDialog(Context context, String text) {
		this(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, text);
	}

	/**
	 * 创建滚动的文字view
	 */
	private void creatScollTextView(String text) {
		isAnimationDone = false;
		setContentView(R.layout.dialog_activity_main);
		TextView tView = (TextView) findViewById(R.id.piaoview);
		// The cast applies only to the text size. Example: size 30 px with two newlines gives 30 *
		// 3 = 90.
		dh = (int) tView.getTextSize() * (checkEnter(text) + 1);
		Log.e("SL", "dh:" + dh + "wh:" + wh);
		// Moves from dh below the layout position to -(wh + dh) / 2 + dh / 2 + textSize / 2.
		// Example: wh 800, dh 90, size 30 gives -445 + 45 + 15 = -385, and fill-after keeps the
		// text at that position.
		Animation ani = new TranslateAnimation(0, 0, dh, (-(wh + dh) / 2)
				+ (dh / 2) + (tView.getTextSize() / 2));
		ani.setDuration(1500);
		ani.setFillAfter(true);
		ani.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				isAnimationDone = true;
				// Dismissal runs 2000 ms later on the Timer's own thread, independent of any tap.
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						TextViewVerticalScollDialog.this.dismiss();
					}
				}, 2000);
			}
		});
		tView.setText(text);
		tView.startAnimation(ani);
		View view = findViewById(R.id.root_view);
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps before the animation ends are ignored.
				if (isAnimationDone) {
					TextViewVerticalScollDialog.this.dismiss();
				}
			}
		});
		show();
	}

	/**
	 * 创建满屏幕滚动效果dlg <br/>
	 */
	public static void CreatVerticalTextView(Context context, String text) {
		// The instance is not kept, because the constructor already shows it.
		new TextViewVerticalScollDialog(context, text);
	}

}
