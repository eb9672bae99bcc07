// Stand-in for the operator's sign-in and billing SDK (not part of this project). Sign-in always
// succeeds with a new member id and token; payment answers unpaid unless a test has called
// setPaid(true); the member centre does nothing.
package com.downjoy;

import android.content.Context;
import android.os.Bundle;

public class Downjoy {
	private static Downjoy instance;
	private static int counter = 0;
	private static boolean paid = false;

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
			String appKey) {
		if (instance == null)
			instance = new Downjoy();
		return instance;
	}

	/** For tests only: whether the next payments succeed. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
	}

	public void openLoginDialog(Context context, CallbackListener listener) {
		int n = ++counter;
		Bundle b = new Bundle();
		b.putString("dj_mid", "" + (10000 + n));
		b.putString("dj_username", "user" + n);
		b.putString("dj_nickname", "player" + n);
		b.putString("dj_token", "token" + n);
		listener.onLoginSuccess(b);
	}

	public void openPaymentDialog(Context context, float money, String productName, String extInfo,
			CallbackListener listener) {
		if (paid)
			listener.onPaymentSuccess("order" + (++counter));
		else
			listener.onPaymentError(new DownjoyError(-1, "unpaid"), null);
	}

	public void openMemberCenterDialog(Context context, CallbackListener listener) {
	}

	public void destroy() {
		instance = null;
	}
}
