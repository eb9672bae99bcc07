/*
 * Shows queued text messages one at a time, each new one sliding up into place as the old one
 * slides out. appendText queues a message and starts display when the view is shown and idle or in
 * its final hold. diplayMessage then runs on POLL messages from mHandler, showing the queue head
 * every DISPLAY_DELAY_TIME ms and blanking the view after the last message's
 * DISPLAY_DELAY_LASTTIME ms hold.
 */
package net.garvalix.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.LinkedList;

import net.garvalix.dangle.R;

public class AnimatedTextView extends FrameLayout {
	static final long DISPLAY_DELAY_TIME = 3000;
	static final long DISPLAY_DELAY_LASTTIME = DISPLAY_DELAY_TIME * 2;
	static final long DISPLAY_ANI_TIME = 300;
	static final int IGNORE_LINES = 1;
	static final int MAX_LINES = 2;
	static final int POLL = 895;
	/**
	 * mRunning stays true from the first display until the queue runs dry and the view is blanked.
	 * mEnd is true while the last message is in its long hold, and mLastTime then holds when that
	 * hold began.
	 */
	boolean mRunning = false;
	boolean mEnd = false;
	int mWordsSize = 0;
	Date mLastTime = null;
	TextView mTextView;
	LinkedList<String> mMessages;
	private boolean lock = false;

	Handler mHandler;

	public AnimatedTextView(Context context) {
		this(context, null);
	}

	public AnimatedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnimatedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mWordsSize = 18;
		mTextView = new TextView(context);
		mTextView.setTextSize(mWordsSize);
		addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		mMessages = new LinkedList<String>();
		// mHandler belongs to this instance, so POLL messages reach only this instance.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case POLL:
					diplayMessage();
					break;
				}
			};
		};
	}

	public void clear() {
		synchronized (this) {

			if (mTextView.getText().toString().length() > 0) {
				mMessages.clear();
				mTextView.setText("");
				setBackgroundResource(0);
			}

		}
	}

	public void appendText(String text) {
		if (text == null) {
			return;
		}
		synchronized (this) {
			mMessages.add(text);
			// Past MAX_LINES the queue is cut to IGNORE_LINES entries by dropping from the head,
			// so only the newest message survives. With 3 queued, the loop polls twice (len 3,
			// then 2).
			if (mMessages.size() > MAX_LINES) {
				for (int len = mMessages.size(); len > IGNORE_LINES; len--) {
					mMessages.poll();
				}
			}
		}
		// While the view is not shown, messages are only queued. Nothing is scheduled until a
		// later append happens while it is shown.
		if (!isShown()) {
		} else {
			if (!mRunning || mEnd) {
				mRunning = true;
				if (mEnd) {
					mEnd = false;
					// During the final hold, a message that arrives within 3500 ms of the last
					// display keeps the normal spacing instead of showing at once. After 1000 ms
					// it is polled in 2000 ms, so it appears 3000 ms after the previous one.
					long time = new Date().getTime() - mLastTime.getTime();
					if (time <= DISPLAY_DELAY_TIME + 500) {
						mHandler.removeMessages(POLL);
						mHandler.sendEmptyMessageDelayed(POLL,
								DISPLAY_DELAY_TIME - time);
						return;
					}
					mHandler.removeMessages(POLL);
				}			
				setBackgroundResource(R.drawable.worldchannel_float_bg);
				diplayMessage();
			}
		}
	}

	void diplayMessage() {
		synchronized (this) {
			synchronized (this) {
				String msg = mMessages.poll();
				if (msg == null) {					
					mRunning = false;
					mEnd = false;
					setBackgroundResource(0);
					replaceText("");
					return;
				}
				boolean res = replaceText(msg);
				// A slide still in progress refuses the text, so the text goes back to the head of
				// the queue and is retried on the next POLL.
				if (!res) {
					mMessages.addFirst(msg);
				}
				if (mMessages.size() != 0) {
					mHandler.sendEmptyMessageDelayed(POLL, DISPLAY_DELAY_TIME);
				} else {
					// The last message gets the doubled hold. If nothing new arrives, the POLL
					// that follows finds an empty queue and blanks the view.
					mEnd = true;
					mLastTime = new Date();
					mHandler.sendEmptyMessageDelayed(POLL,
							DISPLAY_DELAY_LASTTIME);
				}
			}

		}
	}

	private boolean replaceText(String text) {
		if (!lock) {
			lock = true;
			TextView newView = new TextView(this.getContext());			
			newView.setTextSize(mWordsSize);
			newView.setText(Html.fromHtml(text));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.LEFT | Gravity.TOP);
			addView(newView, params);
			Log.e("height->", getHeight()+"----"+mTextView.getHeight());
			// Both slides use the old line's height: the old view moves up by that height while
			// the new one starts that far below its final place, so the two move in step over
			// DISPLAY_ANI_TIME ms.
			TranslateAnimation slideOut = new TranslateAnimation(0, 0, 0,
					-1 * mTextView.getHeight());
			slideOut.setFillEnabled(true);
			slideOut.setFillBefore(false);
			slideOut.setFillAfter(true);
			slideOut.setInterpolator(new LinearInterpolator());
			slideOut.setDuration(DISPLAY_ANI_TIME);
			if (mTextView != null) {
				mTextView.startAnimation(slideOut);
			}
			TranslateAnimation slideIn = new TranslateAnimation(0, 0,
					mTextView.getHeight(), 0);
			slideIn.setFillEnabled(true);
			slideIn.setFillBefore(true);
			slideIn.setFillAfter(true);
			slideIn.setDuration(DISPLAY_ANI_TIME);
			slideIn.setInterpolator(new LinearInterpolator());
			slideIn.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The new line replaces mTextView and is re-added on a posted runnable after
					// all views are removed. lock is cleared at once, before that runnable runs.
					removeAllViews();
					mTextView = newView;
					post(new Runnable() {
						public void run() {
							addView(newView);
							invalidate();
						}
					});
					lock = false;
				}
			});
			newView.startAnimation(slideIn);
			return true;
		} else {
			return false;
		}

	}

}
