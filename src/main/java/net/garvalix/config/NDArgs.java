package net.garvalix.config;

public class NDArgs {

	/**
	 * 游戏id 请自行修改
	 */
	public static final int AppId = 0;

	/**
	 * 游戏的key 请自行修改
	 */
	public static final String AppKey = "YOUR_ND_APP_KEY";
}
