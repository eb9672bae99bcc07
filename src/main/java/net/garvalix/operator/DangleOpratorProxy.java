/*
 * Channel proxy backed by a third-party SDK client, created in init and destroyed in exit. Login,
 * payment and user center each open an SDK dialog and answer through callbacks. A successful login
 * stores the token and member id, which getSessionId and getUin then return. Payment and
 * user-center outcomes show toasts only, and the listener is not called. init must run before any
 * dialog method, because each one uses the client field.
 */
package net.garvalix.operator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

import net.garvalix.activities.FakeGameArea;

public class DangleOpratorProxy extends SimpleOperatorProxy {
    /**
     * Session id from the login token; null until a login succeeds.
     */
    private String SId;
    /**
     * User id from the member id; null until a login succeeds.
     */
    private String UId;
    private Downjoy downjoy;

    @Override
    public void init(Activity context, IOnResultListener listener) {
        // Creates the client from the activity and fixed credential strings. super.init then
        // reports SUCCESS with null data to the listener.
        downjoy = Downjoy.getInstance(context, "YOUR_MERCHANT_ID", "YOUR_APP_ID", "1", "YOUR_APP_KEY");
        downjoy.showDownjoyIconAfterLogined(false);
        super.init(context, listener);
    }

    @Override
    public void startLogin(final Activity context, final IOnResultListener listener) {
        downjoy.openLoginDialog(context, new CallbackListener() {

            @Override
            public void onLoginSuccess(Bundle payload) {

                // Only the token and member id are kept; user name and nickname are read but not
                // stored. Both fields are set before the listener hears SUCCESS, so the listener
                // can read them straight away.
                String memberId = payload.getString("dj_mid");
                String userName = payload.getString("dj_username");
                String nickName = payload.getString("dj_nickname");
                String token = payload.getString("dj_token");
                SId = token;
                UId = memberId;
                if (listener != null) {
                    listener.onResult(OperatorConsts.SUCCESS, null);
                }
            }

            @Override
            public void onLoginError(DownjoyError payload) {
                // Every error code shows the same toast, then the listener gets FAILURE with the
                // SDK's error message as data.
                int errorCode = payload.getMErrorCode();
                String errorMessage = payload.getMErrorMessage();
                switch (errorCode) {
                default:
                    Toast.makeText(context, "登录失败，请重新登录！", Toast.LENGTH_LONG).show();
                }
                if (listener != null) {
                    listener.onResult(OperatorConsts.FAILURE, errorMessage);
                }
            }

            @Override
            public void onError(Error payload) {
                // Unexpected errors are reported as LOGIN_ERROR, not FAILURE, with the throwable's
                // message as data.
                String errorMessage = payload.getMessage();
                Toast.makeText(context, "出现异常，登录失败！", Toast.LENGTH_LONG).show();
                if (listener != null) {
                    listener.onResult(OperatorConsts.LOGIN_ERROR, errorMessage);
                }
            }
        });
    }

    @Override
    public void startPayment(final Activity context, float money, String docNo, IOnResultListener listener) {
        String productName = "黄金";
        // The product name is fixed and the amount and doc number pass straight to the SDK. The
        // listener parameter is never used here, so callers learn payment failures only through
        // toasts.
        downjoy.openPaymentDialog(context, money, productName, docNo, new CallbackListener() {
            @Override
            public void onPaymentSuccess(String orderId) {
            }

            @Override
            public void onPaymentError(DownjoyError payload, String orderId) {
                int errorCode = payload.getMErrorCode();
                String errorMessage = payload.getMErrorMessage();
                switch (errorCode) {
                default:
                    Toast.makeText(context, "霸战充值失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Error payload) {
                Toast.makeText(context, "出现异常，充值失败！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void enterUserCenter(final Activity context, IOnResultListener listener) {
        // Only the error callback is overridden; it shows a toast and does not notify the
        // listener.
        downjoy.openMemberCenterDialog(context, new CallbackListener() {

            @Override
            public void onError(Error payload) {
                String errorMessage = payload.getMessage();
                Toast.makeText(context, "获取数据异常，无法进入用户中心！", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void confirmExit(Activity context, IOnResultListener listener) {
        FakeGameArea.getInstance().confirmQuitDialog();
    }

    /**
     * FakeGameArea.quit calls this once the player has confirmed the quit; only then is the SDK
     * client destroyed.
     */
    @Override
    public void exit(Activity context, IOnResultListener listener) {
        // Clearing the field makes a repeat exit do nothing. After exit, init must run again
        // before any login, payment or user-center call.
        if (downjoy != null) {
            downjoy.destroy();
            downjoy = null;
        }
    }

    @Override
    public String getSessionId(Activity context) {
        return SId;
    }

    @Override
    public String getUin() {
        return UId;
    }

    /**
     * This id is what the inherited checkUpgrade and preparePayment send in their requests.
     */
    @Override
    public int getChannelId() {
        return 12;
    }
}
