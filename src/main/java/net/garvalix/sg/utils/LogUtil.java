/*
 * Logs a message prefixed with the caller's file and line, taken from a throwaway exception's
 * stack trace, and only while DEBUG is true.
 */
package net.garvalix.sg.utils;

import android.util.Log;

public class LogUtil {
	public static boolean DEBUG = true;
	public static void log(String tag,String info){
		try{
			 throw new RuntimeException();
		}catch(Exception ex){
			// Frame 0 is log itself; frame 1 is its direct caller.
			StackTraceElement t = ex.getStackTrace()[1];
			if(DEBUG)
				Log.e(tag,t.getFileName()+":"+t.getLineNumber() + "  " + info);
		}
	}

    //与log()相同，但输出的是调用者的上一层调用位置（堆栈中的第三个栈帧）
	public static void log2(String tag,String info){
		try{
			 throw new RuntimeException();
		}catch(Exception ex){
			StackTraceElement t = ex.getStackTrace()[2];
			if(DEBUG)
				Log.e(tag,t.getFileName()+":"+t.getLineNumber() + "  " + info);

		}

		
	}
}
