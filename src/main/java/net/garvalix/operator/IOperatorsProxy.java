/*
 * Declares the channel operations the game calls through Operators.getInstance(). They cover
 * startup and upgrade checks, login and logout, a two-step payment (prepare, then start with an
 * amount and doc number), user center, forum, feedback, pause, and the exit sequence. Outcomes
 * return asynchronously through IOnResultListener, and three getters expose the session id, user
 * id and channel id.
 */
package net.garvalix.operator;

import android.app.Activity;

public interface IOperatorsProxy {

	void welcome(Activity activity, IOnResultListener listener);

	void checkUpgrade(Activity activity, IOnResultListener listener);

	void startUpdate(Activity activity, IOnResultListener listener);

	void init(Activity activity, IOnResultListener listener);

	void startLogin(Activity activity, IOnResultListener listener);

	void startLogout(Activity activity, IOnResultListener listener);

	void preparePayment(Activity activity, IOnResultListener listener);

	/**
	 * The amount and docNo overload is the one implementations act on; the no-argument overload is
	 * empty in SimpleOperatorProxy.
	 */
	void startPayment(Activity activity, float amount, String docNo, IOnResultListener listener);

	void startPayment(Activity activity, IOnResultListener listener);

	void enterUserCenter(Activity activity, IOnResultListener listener);

	void pause(Activity activity, IOnResultListener listener);

	void enterForum(Activity activity, IOnResultListener listener);

	void feedback(Activity activity, IOnResultListener listener);

	void confirmExit(Activity activity, IOnResultListener listener);

	void exit(Activity activity, IOnResultListener listener);

	void destroy(Activity activity, IOnResultListener listener);
	
	String getSessionId(Activity activity);

	String getUin();

	int getChannelId();
	
}
