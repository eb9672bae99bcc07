package net.garvalix.operator;

/**
 * 模拟枚举的常量类
 */
public interface OperatorConsts {
	
	/**
	 * -1 失败
	 */
	int FAILURE = -1;
	/**
	 * 1 成功
	 */
	int SUCCESS = 1;
	/**
	 * 4 注销
	 */
	int LOGOUT = 4;
	/**
	 * 5 注销导致的异常
	 */
	int LOGOUT_ERROR = 5;
	  /**
     * 6 登录导致的异常
     */
    int LOGIN_ERROR = 6;

	/**
	 * 7 用户主动取消
	 */
	int CANCEL = 7;		
}
