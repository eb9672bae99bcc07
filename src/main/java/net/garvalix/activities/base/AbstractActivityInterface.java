/*
 * Shared constants for activities: reusable layout params, intent-extra and preference keys,
 * action and result codes, timer event codes and a storage path. Nested groups hold direction,
 * timeout and status codes. As interface fields, every one of them is implicitly public, static
 * and final.
 */
package net.garvalix.activities.base;

import android.widget.RelativeLayout;

public interface AbstractActivityInterface {
	
	/**
	 * Each LayoutParams here is a single shared instance. LayoutParams are mutable, so adding
	 * rules or margins to one changes it for every later user; a caller that needs changes has to
	 * create its own instance.
	 */
	RelativeLayout.LayoutParams WRAP_WRAP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	RelativeLayout.LayoutParams MATCH_MATCH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	RelativeLayout.LayoutParams MATCH_WRAP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
	String                        KEY_RET                     = "activty_return_key";
	String                        KEY_ARG                     = "start_arguments";
	String                        KEY_SHAREP                  = "sharedpreference";
	String                        KEY_MANOR_ID                = "key_manor_id";
	String                        KEY_LIEGE_ID                = "key_liege_id";
	String                        TAG_WAR                     = "battlefield";
	String                        KEY_BUILDING_LOC            = "building_id_from";
	/** 页面互相发送动作指令 */
	int ACTION_QUIT          = 199;
	int ACTION_QUIT_DIRECT   = 200;
	int ACTION_RECONNECT     = 201;
	// 按钮点击定义
	int RESULT_BTN_SURE      = -1;
	int RESULT_BTN_CANCEL    = 0;
	int RESULT_BUTTON1       = 100;
	int RESULT_BUTTON2       = 101;
	int RESULT_BUTTON3       = 102;
	// 定时器事件
	int TICK                 = 15;
	long TICK_DURATION       = (long) 1000;
	int SUCCESS              = 14;
	int BLOCK                = 12;
	int UNBLOCK              = 13;
	int DISMISS              = 17;
	int HEART_BEAT           = 200000;
	String MAP_DATAP_PATH = "/sdcard/sg/";

	/**
	 * 定向
	 */
	public interface Direction {
		int BOTTOM = 0;
		int RIGHT  = 1;
		int LEFT   = 2;
		int TOP    = 3;
	}

	/**
	 * 超时
	 */
	public interface TO { // Timeout

		int TIMEOUT_SEND_DIRECTLY       = 0;
		int TIMEOUT_BEFORE_RECURSIVELY  = 6;
		int TIMEOUT_AFTER_INIT          = 7;
		int TIMEOUT_MESSAGE_UNINIT      = 8;
		int TIMEOUT_SEND_RECURSIVELY    = 5;
		int TIMEOUT_EACH_MESSAGE_PREMOTE= 10;
		int TIMEOUT_REPLAY_BATTLE       = 12;

	}

	/**
	 * 各种错误状态码
	 */
	public interface StatusCode {
		int INIT    = 0;
		int INVALID = -1;
	}


}
