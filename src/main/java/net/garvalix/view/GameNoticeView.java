/*
 * Text view that scrolls a notice leftward one pixel every 50 ms, starting just off the right
 * edge. It hides itself once the scroll passes the text width. startScroll sets the text and
 * begins the loop later on the main thread.
 */
package net.garvalix.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.garvalix.dangle.R;

public class GameNoticeView extends TextView implements Runnable
{
	// 文本宽度
    private int textWidth;
    // currentScrollX = 0, 表示X轴位置在控件的左边缘
    private int currentScrollX;
    private boolean isStop = false;
    TextView mTextView;
    public GameNoticeView(Context context) {
		this(context, null);
	}

	public GameNoticeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GameNoticeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
     * 得到文本的宽度
     */
    private void getTextWidth() {
    	Paint paint = this.getPaint();
    	String str = this.getText().toString();
    	textWidth = (int)paint.measureText(str);
    }

	@Override
	public void run() {
		// Still advances after stopping, but nothing scrolls or is posted once isStop is set.
		currentScrollX+=1;
		if(!isStop)
		{
			if (getScrollX() >= textWidth) {
                // 让文本消失即可
                setVisibility(View.INVISIBLE);
                // 停止
                isStop = true;
            }
            scrollTo(currentScrollX, 0);
            postDelayed(this, 50);
		}
	}

	public void startScroll(String string) {
		this.setVisibility(View.INVISIBLE);
		this.setText(string);
		this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		this.setHorizontalFadingEdgeEnabled(true);
		// Deferred with post so the width and the text measure are read later rather than during
		// this call.
		post(new Runnable(){
			@Override
			public void run() {
				getTextWidth();
				isStop = false;
				GameNoticeView.this.setVisibility(View.VISIBLE);
				GameNoticeView.this.setBackgroundResource(R.drawable.worldchannel_float_bg);
				//初始化
				currentScrollX = -getWidth();
				// the steps of a notice still scrolling stop; this one takes their place
				removeCallbacks(GameNoticeView.this);
				// Example: a 300 px view and a 600 px text start at -300 and stop after 900 steps,
				// about 45 s.
				GameNoticeView.this.run();
			}});
	}

}
