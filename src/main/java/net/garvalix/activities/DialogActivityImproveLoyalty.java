/*
 * Shows a dialog for raising a general's loyalty toward a cap of 100, shows the coin and gold
 * cost, and sends the request paid in gold or coin. The text field and the seek bar mirror each
 * other: the bar position is a percentage of `remain`, the points still open below 100. Every
 * change to either control recomputes the cost through updateValueText. A button click sends a
 * GeneralLoyaltyMessageReq through sendAndWait. An OK GeneralLoyaltyMessageResp sets RESULT_OK,
 * shows a toast with the amount and closes the dialog.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.GeneralLoyaltyMessageReq;
import com.garvalix.common.vo.GeneralLoyaltyMessageResp;

import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.view.DelayButton;

public class DialogActivityImproveLoyalty extends DialogActivityBase {
	ArgumentGeneral mArg;
	TextView mInfoTextView;
	EditText mInputValueEditText;
	TextView mErrorTextView;
	TextView mNeedCoinTextView;
	TextView mNeedGoldTextView;

	DelayButton mGoldRewardBtn;
	DelayButton mCoinRewardBtn;
	SeekBar mInputSeekBar;
	/**
	 * Points left before loyalty reaches 100, set in setupInput; it is the divisor and multiplier
	 * for every conversion between bar and text.
	 */
	int remain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// mArg is read before super.onCreate, so it is already set if the base class builds the
		// content views there; setupInfoView and setupInput both read it.
		mArg = getIntent().getParcelableExtra("start_arguments");
		super.onCreate(savedInstanceState);
		observeMessageType(GeneralLoyaltyMessageResp.class);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof GeneralLoyaltyMessageResp) {
				setResult(RESULT_OK);
				// The amount in the toast is parsed again from the text field when the reply
				// arrives.
				Toast.makeText(this, "提升" + getLoyalty() + "点忠诚度", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	@Override
	protected void addContentView() {
		connectViews();
		setupInfoView();
		setupInput();
	}

	private void setupInput() {
		// For example, loyalty 70 gives remain 30; loyalty 100 gives 0, and every input and both
		// pay buttons are disabled so nothing can be sent.
		remain = 100 - mArg.getLoyalty();
		if (remain == 0) {
			mInputValueEditText.setText("0");
			mInputSeekBar.setProgress(100);
			mInputSeekBar.setEnabled(false);
			mInputValueEditText.setEnabled(false);
			mCoinRewardBtn.setEnabled(false);
			mGoldRewardBtn.setEnabled(false);
		} else {
			// The bar starts full and the text starts at remain, so the default is to raise
			// loyalty all the way to 100.
			mInputSeekBar.setProgress((int) (100));
			mInputValueEditText.setText(remain + "");
			updateValueText();

			mInputValueEditText.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
					try {
						int value = Integer.parseInt(mInputValueEditText
								.getText().toString());

						mInputSeekBar
								.setProgress((int) (value * 1.0 / remain * 100));
						updateValueText();
					} catch (Exception e) {
					}
					// Returning false lets the EditText handle the key itself.
					return false;
				}
			});
			mInputSeekBar.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_UP) {
						// Bar to text on release only, truncated: progress 50 with remain 30 gives
						// 15, and progress 33 gives 9.9, stored as 9.
						int value = (int) (mInputSeekBar.getProgress() / 100.0 * remain);
						mInputValueEditText.setText(Integer.toString(value));
						updateValueText();
					}

					// Returning false leaves the SeekBar's own touch handling in place so it still
					// moves.
					return false;
				}
			});
		}
	}

	int getLoyalty() {
		// Throws NumberFormatException when the text is empty or not a number; callers either
		// catch it or run only after the field holds digits.
		return Integer.parseInt(mInputValueEditText.getText().toString());
	}

	void updateValueText() {
		int value = getLoyalty();
		// Amounts below zero or above remain show a cost of zero instead of a real price.
		if (value < 0 || value > remain) {
			mNeedCoinTextView.setText("0");
			mNeedGoldTextView.setText("0");
		} else {
			// Coin cost is ceil(grow × rank × points × 0.2); for example, grow 10, rank 3 and 15
			// points give 90 coin and, by the rule below, 1 gold.
			int coin = (int) Math.ceil(1.0f * mArg.getGrow() * mArg.getRank()
					* value * 0.2f);
			String text = Integer.toString(coin);
			mNeedCoinTextView.setText(text);
			// gold cost: one gold per 10000 coins, rounded up
			mNeedGoldTextView.setText(Integer.toString((int) Math
					.ceil(coin * 1.0f / 10000.0f)));
		}
	}

	private void setupInfoView() {
		StringBuffer sb = new StringBuffer();
		// The same coin formula with points fixed at 1, shown as the price of a single loyalty
		// point.
		int loyaltyCoinNeed = (int) Math.ceil(1f * mArg.getGrow()
				* mArg.getRank() * 0.2f);
		sb.append("提升一点忠诚度需要" + loyaltyCoinNeed + "铜钱");
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("忠诚度", mArg.getLoyalty() + "/100"));
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("现有铜钱", ModelLiege.getInstance()
				.getCoinNum().intValue() + ""));
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("现有黄金", ModelLiege.getInstance()
				.getGoldNum().intValue() + ""));
		// Html.fromHtml turns the <br> separators into line breaks and renders any markup that
		// itemPairRaw adds.
		mInfoTextView.setText(Html.fromHtml(sb.toString()));
	}

	private void connectViews() {
		mInfoTextView = (TextView) findViewById(R.id.info);
		mInputValueEditText = (EditText) findViewById(R.id.inputValue);
		mErrorTextView = (TextView) findViewById(R.id.errorText);
		mNeedCoinTextView = (TextView) findViewById(R.id.needCoin);
		mNeedGoldTextView = (TextView) findViewById(R.id.needGold);
		mGoldRewardBtn = (DelayButton) findViewById(R.id.gold_reward);
		mCoinRewardBtn = (DelayButton) findViewById(R.id.coin_reward);
		mGoldRewardBtn.setOnClickListener(this);
		mCoinRewardBtn.setOnClickListener(this);

		mInputSeekBar = (SeekBar) findViewById(R.id.seekbar);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The amount is taken from the input as typed; text that is not a number sends nothing.
		int loyalty;
		try {
			loyalty = getLoyalty();
		} catch (NumberFormatException e) {
			return;
		}
		GeneralLoyaltyMessageReq req = new GeneralLoyaltyMessageReq();
		req.setGeneralId(mArg.getGeneralId());
		req.setLiegeId(RtUserData.getLiegeId());
		req.setLoyalty(loyalty);
		// Type 1 pays in gold and 0 in coin; a click on any other view sends the request without
		// setting a type.
		if (id == R.id.gold_reward) {
			req.setType((short) 1);
		} else if (id == R.id.coin_reward) {
			req.setType((short) 0);
		}
		sendAndWait(req);
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_improve_loyalty;
	}

}
