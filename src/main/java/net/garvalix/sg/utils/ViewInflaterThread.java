/*
 * Background thread that inflates three layouts ahead of time and discards the results, logging
 * start, end or failure through LogUtil.
 */
package net.garvalix.sg.utils;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import net.garvalix.dangle.R;

/**
 * 开辟一个线程,用于预先初始化其他画面的UI资源.
 */
public class ViewInflaterThread extends Thread {

	private Context mContext;

	public ViewInflaterThread(Context mContext) {
		super();
		this.mContext = mContext;
	}

	@Override
	public void run() {
		// Gives this thread a Looper so any view constructor that needs one on the current thread
		// finds it; loop() is never called, so no messages are processed.
		Looper.prepare();
		// No Runnable was passed to the constructor, so this call does nothing.
		super.run();
		LogUtil.log("尝试初始化视图", "开始");
		try {
			// A null root means each view is built standalone, and since the result is not kept it
			// is discarded right away.
			View.inflate(mContext, R.layout.activity_fake_game_area, null);
			View.inflate(mContext, R.layout.activity_fake_game_battlefield, null);
			View.inflate(mContext, R.layout.activity_dialog_loading, null);
			LogUtil.log("尝试初始化视图", "结束");
		} catch (Exception e) {
			LogUtil.log("尝试初始化视图", "出错了");
			e.printStackTrace();
		}
	}

}
