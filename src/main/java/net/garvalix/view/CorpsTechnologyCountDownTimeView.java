/*
 * Text view that counts seconds down once a second on a main-thread Handler, showing the time as
 * formatted by the activity and hiding itself when the count runs out. Ticks stop while the view
 * is detached and resume on reattach.
 */
package net.garvalix.view;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.sg.utils.TextUtils;

public class CorpsTechnologyCountDownTimeView extends TextView implements Runnable
{
	int mData = 0;
	AbstractActivity mContext;
	TextView timeView;
	public CorpsTechnologyCountDownTimeView(AbstractActivity context,int data) {
		super(context);
		mData = data;
		mContext = context;
		// The handler field is set before this body runs; the first tick runs at once and
		// decrements first, so data 10 shows 9 straight away and data 1 hides the view.
		handler.post(this);
		this.setTextSize(12);
	}

	Handler handler = new Handler();
	@Override
	public void run() {
		updateTime();
		// Rescheduling stops once the count reaches zero and the view is hidden.
		if (mData > 0) {
			handler.postDelayed(this, 1000);
		}
	}

	boolean mDetached = false;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resume only after a real detach: on first attach the constructor's tick is already
		// queued.
		if (mDetached) {
			mDetached = false;
			if (mData > 0) {
				handler.postDelayed(this, 1000);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(this);
		mDetached = true;
		super.onDetachedFromWindow();
	}
	
	public void updateTime(){
		mData = mData - 1;
		String time = mContext.secToString(mData);
		if(mData<=0){
			this.setVisibility(View.GONE);
		}else{
			this.setVisibility(View.VISIBLE);
			setText(TextUtils.setAttributeTextColor("时间", time));
		}
	}
	


}
