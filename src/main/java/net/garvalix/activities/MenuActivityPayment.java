/*
 * Shows a fixed list of recharge tiers and runs payment in two steps. Tapping a tier stores its
 * amount and asks the operator layer to prepare payment; when a PayOrderNoMessageResp arrives, the
 * stored amount and the returned document number go to startPayment. On creation the screen also
 * asks for the server's opening-time info, whose reply opens a not-open dialog that closes the
 * screen, starts a countdown that onTick redraws, or marks the event as ended.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.login.vo.PayOrderNoMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.OpenServerTimeMessageReq;
import com.garvalix.common.vo.OpenServerTimeMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.PaymentAdapter;
import net.garvalix.dangle.R;
import net.garvalix.operator.IOnResultListener;
import net.garvalix.operator.Operators;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.Counter;
import net.garvalix.sg.world.po.PayItem;
import net.garvalix.view.DelayButton;

/***
*
* 充值界面
*
*/
public class MenuActivityPayment extends AbstractActivity {
	/**
	 * 是否可以新的心跳
	 */
	public static boolean enable_ticker = true;
	
	private ListView mPayList;
	/**
	 * Taken from the tapped tier's tag in onClick and kept until the next tap; this is the amount
	 * pay receives once the order-number reply comes back.
	 */
	private int rmb; // rmb值

	DelayButton btnVip;
	
	//放置开服礼倒计时
	TextView tvLeftTime;
    /**
     * Created only when the server reports remaining time above zero; onTick sets it back to null
     * when time runs out, so later ticks leave the label alone.
     */
    Counter counter;
    static MenuActivityPayment instance = null;

	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so getInstance already returns this screen during base setup
		// and when the dialog's OK button fires.
		instance = this;
		super.onCreate(savedInstanceState);
		observeMessageType(PayOrderNoMessageResp.class);
		observeMessageType(OpenServerTimeMessageResp.class);
		setupContentView();
		adjustMainFrameSize();
		loadServerOpenRestTime();
	}
 
	private void loadServerOpenRestTime() {
        OpenServerTimeMessageReq req = new OpenServerTimeMessageReq();
        req.setServerId(RtUserData.getServerId());
        sendAndWait(req);
    }

	public static MenuActivityPayment getInstance(){
        return instance;
    }
	
	@Override
	protected void destoryViews() {
		unbindReferences(this, R.id.rootView);
	}

	/**
	 * 创建页面
	 */
	private void setupContentView() {
		setContentView(R.layout.dialog_activity_payment);

		mPayList = (ListView) findViewById(R.id.paylist);

		// The tier list is built in code, largest first; the adapter also receives this activity,
		// so row taps reach onClick below.
		final List<PayItem> data = new ArrayList<PayItem>();
		data.add(PayItem.create(0, 10000, 100000, 15000));
		data.add(PayItem.create(0, 5000, 50000, 4500));
		data.add(PayItem.create(0, 2000, 20000, 3000));
		data.add(PayItem.create(0, 1000, 10000, 1300));
		data.add(PayItem.create(0, 500, 5000, 600));
		data.add(PayItem.create(0, 200, 2000, 230));
		data.add(PayItem.create(0, 100, 1000, 110));
		data.add(PayItem.create(0, 50, 500, 50));
		data.add(PayItem.create(0, 20, 200, 20));
		data.add(PayItem.create(0, 10, 100, 10));
		
		final PaymentAdapter adapter = new PaymentAdapter(this, data, this);
		mPayList.setAdapter(adapter);

		/**
		 * 关闭当前窗口
		 */
		findViewById(R.id.closethis).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		
		// VIP按钮
		btnVip = (DelayButton)findViewById(R.id.vip_btn);
		btnVip.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
				launchActivity(MenuActivityVip.class);
			}
		});
		
		tvLeftTime = (TextView) findViewById(R.id.leftTime);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are dropped, so neither payment nor the countdown starts
		// for them.
		if (responseOK(msg)) {
			if (msg instanceof PayOrderNoMessageResp) {
				PayOrderNoMessageResp resp = (PayOrderNoMessageResp) msg;
				String docNO = resp.getDocNo();
				/**
				 * 支付开启接口
				 */
				pay(rmb, docNO);
			} else if(msg instanceof OpenServerTimeMessageResp){
                OpenServerTimeMessageResp resp = (OpenServerTimeMessageResp) msg;
                // An open flag of 1 wins over any rest time: the screen is closed through the
                // dialog even if time remains.
                if(resp.getOpenFlag().shortValue() == 1){
                    CloseDialog("该功能尚未开启");
                }else if(resp.getRestTime().intValue() > 0){
			        counter = new Counter();
			        counter.setLeftTime(resp.getRestTime());
			        tvLeftTime.setVisibility(View.VISIBLE);
			    }else{
			        tvLeftTime.setVisibility(View.VISIBLE);
                    tvLeftTime.setText("活动已结束"); 
			    }
			}
		}
	}

	/**
	 * 重写onTick方法改变控件显示时间
	 */
	@Override
	protected void onTick() {
		if (counter != null) {
			// Example: 90500 ms left gives 90 seconds passed to secToString; once the counter
			// reports 0 or less, the ended text replaces it.
			if (counter.getRTLeftTimeMS() > 0) {
				tvLeftTime.setText("剩余:"
						+ secToString((int) (counter.getRTLeftTimeMS() / 1000)));
			} else {
				tvLeftTime.setText("活动已结束");
				counter = null;
			}
		}

	}

	/****
	 * 启动支付 根据金额
	 * 
	 * @param money
	 * @param docNO
	 */
	private void pay(int money, String docNO) {
		Operators.getInstance().startPayment(this, money, docNO,
				new IOnResultListener() {

					@Override
					public boolean onResult(int code, Object data) {
						if (code == 1) {
							alertMessage("充值结束");
						}
						return true;
					}
				});
	}

	/****
	 * 事件处理
	 */
	@Override
	public void onClick(View v) {
		// Reads the amount from the clicked view's Integer tag; the payment itself only starts
		// later, when the order-number reply calls pay.
		rmb = (Integer) v.getTag();
		/**
		 * 准备支付
		 */
		Operators.getInstance().preparePayment(this, new IOnResultListener() {
			@Override
			public boolean onResult(int code, Object data) {
				return false;
			}
		});
	}

	Dialog goldRecharge;

	public void CloseDialog(String quest) {

		// The dialog is built once and reused on later calls, while its listeners and text are set
		// again on each call.
		if (goldRecharge == null) {
			goldRecharge = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			goldRecharge.setContentView(R.layout.act_dialog_notopen);

		}

		DelayButton cancel;

		cancel = (DelayButton) goldRecharge.findViewById(R.id.ok);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goldRecharge.dismiss();
				// Both this button and any other dismissal end the activity, because the dismiss
				// listener also calls finish.
				MenuActivityPayment.getInstance().finish();
			}
		});
		goldRecharge.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				MenuActivityPayment.this.finish();
			}
		});
		TextView tv = (TextView) goldRecharge.findViewById(R.id.text);
		tv.setText(Html.fromHtml(quest));
		goldRecharge.show();

	}

}
