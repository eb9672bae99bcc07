/*
 * Row with a label and a countdown that ticks once a second. While time remains, both texts are
 * red, the time view shows a fixed prefix plus the time formatted by the activity, and the label
 * gets a percent suffix when percent is above zero. At zero the time view turns invisible and the
 * label white. updataData swaps in new values and restarts a stopped loop; the attach and detach
 * callbacks pause and resume it.
 */
package net.garvalix.view;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class CountDownTimeView extends LinearLayout implements Runnable
{
	View view;
	TextView timeView;
	TextView textView;
	int mData;
	String text;
	int percent;
	AbstractActivity mContext;
	
	public CountDownTimeView(AbstractActivity context, String text,int percent, int data) {
		super(context);
		mContext = context;
		mData = data;
		view = View.inflate(mContext,R.layout.time_view,null);
		timeView = (TextView) view.findViewById(R.id.time);
		textView = (TextView) view.findViewById(R.id.text);
		this.text = text;
		this.percent = percent;
		textView.setText(text);
		textView.setTextColor(Color.WHITE);
		addView(view,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		handler = new Handler();
		// Posted without delay, so the first decrement happens at once.
		handler.post(this);
	}
	
	public void updataData(String text,int percent,int data)
	{
		this.text = text;
		this.percent = percent;
		// A count above zero means a tick is already queued and will read the new data, so only a
		// stopped loop is restarted, and not while detached, since reattaching restarts it.
		boolean stopped = this.mData <= 0;
		this.mData = data;
		textView.setText(text);
		if (stopped && !detached) {
			handler.removeCallbacks(this);
			handler.postDelayed(this, 1000);
		}
	}

	Handler handler;
	boolean detached;
	@Override
	public void run() {
		updateTime();
		// Each tick posts the next one a second later, until the time runs out.
		if (mData > 0) {
			handler.postDelayed(this, 1000);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (detached) {
			detached = false;
			handler.removeCallbacks(this);
			if (mData > 0) {
				handler.postDelayed(this, 1000);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
		handler.removeCallbacks(this);
	}
	
	public void updateTime(){
		mData = mData - 1;
		String time = mContext.secToString(mData);
		if(mData<=0){
			textView.setText(text);
			timeView.setVisibility(View.INVISIBLE);
			textView.setTextColor(Color.WHITE);
		}else{
			timeView.setVisibility(View.VISIBLE);
			timeView.setText("剩余时间："+time);
			// Example: text "Level" with percent 40 shows "Level40%"; zero or less leaves the text
			// bare.
			if(percent<=0){
				textView.setText(text);
			}else{
				textView.setText(text+percent+"%");
			}
			timeView.setTextColor(Color.RED);
			textView.setTextColor(Color.RED);
		}
	}

}
