/*
 * Countdown: the seconds given to setLeftTime, minus milliseconds past since the start time.
 * Example: 30 s with 12500 ms past gives 17500 ms; the value turns negative after expiry.
 */
package net.garvalix.sg.utils;

import java.util.Date;

public class Counter {
	public void setStartTime(Date d) {
		mStartPoint = d;
	}
	
	public void setLeftTime(int leftTime) {
		mLeftTime = leftTime;
	}
	
	public long getRTLeftTimeMS() {
		return (mLeftTime * 1000L - getPast());
	}
	
	public void reset() {
		mStartPoint = new Date();
	}
	
	public long getPast() {
		Date dd = new Date();
		long p = dd.getTime() - mStartPoint.getTime() ;
		return p;
	}
	
	private int mLeftTime = 0;
	private Date mStartPoint = new Date();
	
}
