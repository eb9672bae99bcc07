/*
 * A process-wide stack of activities. popActivity removes and finishes the most recent one and
 * does nothing when the stack is empty. popAllActivitys repeats this until the stack is empty,
 * finishing the newest first.
 */
package net.garvalix.sg.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack{
	static List<Activity> mActivitys = new ArrayList<Activity>();
	public static void pushActivity(Activity act){
		mActivitys.add(act);
	}
	public static void popActivity(){
		if(mActivitys.size() > 0){
			Activity act = mActivitys.remove(mActivitys.size() - 1);
			act.finish();
		}
	}
	
	public static void popAllActivitys(){
		while(mActivitys.size() > 0)
			popActivity();
	}
	
}
