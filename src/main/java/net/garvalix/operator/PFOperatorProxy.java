/*
 * Channel proxy returning empty identity strings and channel id 0, with payment doing nothing.
 */
package net.garvalix.operator;

import android.app.Activity;

public class PFOperatorProxy extends SimpleOperatorProxy {

	@Override
	public String getSessionId(Activity activity) {
		return "";
	}

	@Override
	public String getUin() {
		return "";
	}

	@Override
	public int getChannelId() {
		return 0;
	}

	@Override
	public void startPayment(Activity activity, float amount, String docNo,
			IOnResultListener listener) {
		

	}
}
