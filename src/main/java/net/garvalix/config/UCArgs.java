/*
 * Fixed settings for a platform SDK login: game id, channel, role name and id, server id, key,
 * grade and cp id. The header notes require the server id to lie between 100 and 32000 and to
 * match the platform entry.
 */
package net.garvalix.config;

public class UCArgs {

	/**
	 * 分配的游戏id
	 */
	public static final int gameId = 0;

	/**
	 * 游戏渠道号，默认传入0，有渠道号，传入指定渠道号。 注意和游戏平台登录number参数匹配不匹配就无法登录。
	 * 游戏平台的number需要在申请时由平台工作人员告知。为了避免麻烦最好就传0
	 */
	public static final int channelId = 2;

	/**
	 * 角色名称。在游戏平台由此角色名称 没有则写 liege
	 */
	public static final String roleName = "liege";

	/**
	 * 服务器id 传入填写的服务器id 必须和游戏平台填写匹配100-32000
	 */
	public static final int serverId = 1917;

	/**
	 * UC平台的游戏key
	 */
	public static final String apiKey = "YOUR_UC_API_KEY";
	/**
	 * The only non-final field here, so it can be switched at run time.
	 */
	public static boolean debugMode = false;

	public static final String roleId = "liege";

	/**
	 * 等级
	 */
	public static final String grade = "0";

	/**
	 * 不用动
	 */
	public static final int cpId = 0;
}
