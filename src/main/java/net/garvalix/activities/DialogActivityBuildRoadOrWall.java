/*
 * Input dialog for building a road or a wall, driven by the ArgumentInputValue passed under
 * "start_arguments". onCreate reads that argument and sets the upper limit before the base setup,
 * then buildView fills the title, help text, info and icon by type. The chosen count times the
 * unit price becomes the returned amount. A confirmation from the gold button returns useGold 1,
 * and any other confirmation returns 0, wrapped in an ArgumentInputResult under
 * "activty_return_key".
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.activities.arguments.ArgumentInputResult;
import net.garvalix.activities.arguments.ArgumentInputValue;
import net.garvalix.activities.base.DialogInputActivity;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

public class DialogActivityBuildRoadOrWall extends DialogInputActivity {

	public static final int TYPE_WALL = 1;
	public static final int TYPE_ROAD = 2;

	public static final int _PRICE = 30000;
	public static final int CONFIRM_GOLD = 8556;

	ArgumentInputValue mArg;
	DelayButton mGold;
	LinearLayout formLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mArg = (ArgumentInputValue) getIntent().getParcelableExtra("start_arguments");
		// The dialog cannot work without its argument, so a missing extra fails fast instead of
		// failing later at the first mArg access.
		if (mArg == null) {
			throw new RuntimeException("启动修路/修城墙 要传入DialogActivityBuildRoadOrWall");
		}
		// The limit is set before super.onCreate and buildView, so mArg must already be read here.
		updateUplimit((int) mArg.getUplimit());
		super.onCreate(savedInstanceState);
		buildView();
	}

	private void buildView() {
		TextView extraView = (TextView) findViewById(R.id.priceText);
		String text;
		// Any type other than TYPE_ROAD, not only TYPE_WALL, gets the wall texts.
		if (mArg.getType() == TYPE_ROAD) {
			getTitleView().setText("修筑道路");
			text = "修筑道路能够提高城池的道路值，道路值越高，军队的移动速度越快。";
		} else {
			getTitleView().setText("修筑城墙");
			text = "修筑城墙能够提高城池的城墙值，城墙值越高，驻防城池的军队攻击值和防御值会增加。\n修筑城墙可以提升城池规模，最高可升级至郡城。\n城墙值在战斗中遭受攻击会扣除城墙值导致城池规模降级。";
		}
		extraView.setText(text);
		// The base class's hidden button is reused as the gold-build button.
		mGold = getHidenButton();
		mGold.setText("黄金修筑");
		getEnterBtn().setText("修筑");
		getInfoView().setText(Html.fromHtml(mArg.getInfoText()));
		ImageView iv = (ImageView) findViewById(R.id.icon);
		iv.setImageResource(getIconDrawableByCode(mArg.getFaceId()));
		this.getDetailView().setText(Html.fromHtml(mArg.getDesText()));
		mGold.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The gold amount is computed at click time, so it follows the current input
				// count.
				confirmDialog("您确认使用" + getGoldAmount() + "点黄金修筑" + (mArg.getType() == TYPE_ROAD ? "道路" : "城墙"), CONFIRM_GOLD);
			}

		});
	}

	/**
	 * Gold is one unit per started 30000 of cost, with a minimum of 1. Example: 5 units at price
	 * 10000 give 50000, so ceil(50000 / 30000) = 2. A cost of 20000, or of 0, gives 1.
	 */
	private int getGoldAmount() {
		int amout = (int) (getEditorNum() * mArg.getPrice());
		return amout < _PRICE ? 1 : (int) Math.ceil(amout * 1.0f / _PRICE);
	}

	@Override
	protected void onConfirm(int request) {
		if (request == CONFIRM_GOLD) {
			setResultAndFinish(1);
		} else {

			setResultAndFinish(0);
		}

	}

	@Override
	protected void setResultAndFinish(int useGold) {
		Intent i = new Intent();
		ArgumentInputResult ret = new ArgumentInputResult();
		// With a zero count nothing is returned and the dialog stays open.
		if (getEditorNum() != 0) {
			int amount = getEditorNum() * (int) mArg.getPrice();
			ret.setAmount(amount);
			ret.setUseGold(useGold);
			i.putExtra("activty_return_key", ret);
			setResult(RESULT_OK, i);
			finish();
		}

	}

	@Override
	protected void onValueChanged(long value) {

	}

	@Override
	protected String confirmMessage(int amount) {
		// The normal confirmation states the grain cost as count times unit price, truncated to
		// int.
		return "您确定要花费" + (int) (amount * mArg.getPrice()) + "粮食修筑" + (mArg.getType() == TYPE_ROAD ? "道路" : "城墙");
	}

	@Override
	protected void addContentView() {
		// The generic form area is hidden because this dialog shows its own layout content.
		formLayout = (LinearLayout) findViewById(R.id.form_data);
		formLayout.setVisibility(View.GONE);

	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_build_roadorwall;
	}
}
