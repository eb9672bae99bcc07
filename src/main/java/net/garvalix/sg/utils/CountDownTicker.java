/*
 * Process-wide static stopwatch. The first twoMinutesTimeout call with no start time starts the
 * clock and returns true; later calls return true once more than 120000 ms have passed since
 * reset. getPastSeconds returns milliseconds, or Long.MAX_VALUE if the clock was never reset.
 */
package net.garvalix.sg.utils;

import java.util.Date;

public class CountDownTicker {
	public static Date date = null;
	public  static void reset() {
		date = new Date();
	}
	
	public  static boolean twoMinutesTimeout() {
		boolean timeout = true;
		
		if(date == null) {
			reset();
		} else {
			if(getPastSeconds() <=  2*60*1000)
				timeout = false;
		}
		
		return timeout;
		
	}
	
	public static long getPastSeconds() {
		long seconds = Long.MAX_VALUE;
		
		if(date == null) {
			
		} else {
			Date date2 = new Date();
			seconds = date2.getTime() - date.getTime();
		}
		
		return seconds;
	}
	
	
}
