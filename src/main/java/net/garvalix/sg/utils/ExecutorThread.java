/*
 * Runs submitted tasks one at a time, in submission order, on a single pool thread. exec drops
 * tasks silently before start() and after quit(), and ignores null tasks. quit uses shutdown, so
 * tasks already queued still run.
 */
package net.garvalix.sg.utils;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 通过单线程的线程池异步、依次执行任务，避免了同步等待
 */
public class ExecutorThread {
	private boolean mQuit = false;
	private boolean mStart = false;
	
	public ExecutorThread(){
		Log.e("SenderThread", "创建发送线程");
		pool = Executors.newFixedThreadPool(1);
	}
	ExecutorService pool;
	
	public void exec(Runnable task){
		if(mStart && ! mQuit){
			if(task != null)
				pool.execute(task);
		}
	}
	
	public void quit(){
		mQuit = true;
		pool.shutdown();
	}
	
	public void start(){
		mStart = true;
	}
	
}
