// Stand-in for the operator SDK's callback (not part of this project). Each callback does nothing
// unless overridden.
package com.downjoy;

import android.os.Bundle;

public class CallbackListener {
	public void onLoginSuccess(Bundle payload) {
	}

	public void onLoginError(DownjoyError payload) {
	}

	public void onPaymentSuccess(String orderId) {
	}

	public void onPaymentError(DownjoyError payload, String orderId) {
	}

	public void onError(Error payload) {
	}
}
