/*
 * Gives default behaviour to every operation in the interface, so channel subclasses override only
 * what they change. Several defaults cast the Activity to AbstractActivity, so callers must pass
 * that subtype. Requests carry getChannelId() from the subclass, and replies arrive through the
 * activity's sendAndWait handling. Payment preparation either sends an order-number request or,
 * when skipPaymentPrepare returns true, hands the activity a successful reply it builds itself.
 */
package net.garvalix.operator;

import android.app.Activity;
import android.content.Intent;

import com.garvalix.common.login.vo.EditionUpdateMessageReq;
import com.garvalix.common.login.vo.PayOrderNoMessageReq;
import com.garvalix.common.login.vo.PayOrderNoMessageResp;

import net.garvalix.activities.DialogActivityLogin;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.rt.RtUserData;

public abstract class SimpleOperatorProxy implements IOperatorsProxy {
	@Override
	public void welcome(Activity activity, IOnResultListener listener) {

	}

	/**
	 * Sends an upgrade check tagged with the channel id and waits on the activity; the listener is
	 * not called.
	 */
	@Override
	public void checkUpgrade(Activity activity, IOnResultListener listener) {
		final AbstractActivity mySelf = (AbstractActivity) activity;
		EditionUpdateMessageReq request = new EditionUpdateMessageReq();
		request.setChannelId(getChannelId());
		mySelf.sendAndWait(request);

	}

	@Override
	public void startUpdate(Activity activity, IOnResultListener listener) {

	}

	@Override
	public void init(Activity activity, IOnResultListener listener) {

		// Reports success synchronously, so callers get the result before init returns.
		if (listener != null) {
			listener.onResult(OperatorConsts.SUCCESS,null);
		}

	}

	@Override
	public void startLogin(Activity activity, IOnResultListener listener) {

		// Opens the built-in login screen and finishes the calling activity, so control does not
		// come back to it.
		Intent intent = new Intent(activity, DialogActivityLogin.class);
		activity.startActivity(intent);
		activity.finish();

	}

	@Override
	public void startLogout(Activity activity, IOnResultListener listener) {

	}
	
	

	@Override
	public void preparePayment(Activity activity, IOnResultListener listener) {
		// Either way the activity receives a PayOrderNoMessageResp. With no skip, the request
		// carries the channel id and RtUserData's current server id.
		if(skipPaymentPrepare()){  // 此处强制跳过第一个充值流程
			doSkipPreparePayment((AbstractActivity)activity);
			
		}else{
			final AbstractActivity mySelf = (AbstractActivity) activity;
			PayOrderNoMessageReq requ=new PayOrderNoMessageReq();
			requ.setChannelId(getChannelId());
			requ.setServerId(RtUserData.getServerId());
			mySelf.sendAndWait(requ);
		}
		
	}
	/**
	 * preparePayment 第一个充值流程是否跳过
	 * @return  默认为不跳过
	 */
	protected boolean skipPaymentPrepare() {
		return false;
	}
	/**
	 * 跳过 preparePayment，直接构造一个空订单号的响应交给activity处理
	 * @param activity
	 */
	private void doSkipPreparePayment(AbstractActivity activity) {
		// The reply mimics a server success: status SUCCESS, code 1 and an empty doc number. It is
		// delivered synchronously through onRemoteMessageReceive.
		PayOrderNoMessageResp resp=new PayOrderNoMessageResp();
		resp.setRespStatus(OperatorConsts.SUCCESS);
		resp.setRespCode(1);
		resp.setDocNo("");
		activity.onRemoteMessageReceive(resp);
		
	}

	@Override
	public void startPayment(Activity activity, IOnResultListener listener) {

	}

	@Override
	public void enterUserCenter(Activity activity, IOnResultListener listener) {

	}

	@Override
	public void pause(Activity activity, IOnResultListener listener) {

	}

	@Override
	public void confirmExit(Activity activity, IOnResultListener listener) {
		 // Only opens the quit dialog; the actual exit waits for the player's choice.
		 FakeGameArea.getInstance().confirmQuitDialog();
	}

	@Override
	public void exit(Activity activity, IOnResultListener listener) {

	}

	@Override
	public void destroy(Activity activity, IOnResultListener listener) {

	}

	@Override
	public void enterForum(Activity activity, IOnResultListener listener) {

	}

	@Override
	public void feedback(Activity activity, IOnResultListener listener) {

	}
}
