/*
 * Confirm dialog with three action buttons, configured from an ArgumentConfirm4Buttons passed
 * under KEY_ARG. onCreate fills the title as plain text, fills info and detail as HTML and sets
 * the icon. It then makes this activity the click listener for btn1, btn2 and btn3. onClick maps
 * the clicked id to RESULT_BUTTON1, 2 or 3 and finishes. While the task path is task.archer.lvup,
 * the first button is masked.
 */
package net.garvalix.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import net.garvalix.activities.arguments.ArgumentConfirm4Buttons;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

public class ConfirmDialogActivity4Buttons extends DialogActivityBase {
	public static final String KEY_BUTTON = "key_button";
	DelayButton directlyBtn; // 直接升级
	DelayButton freelyBtn; // 免费升级
	DelayButton allBtn; // 全部升级
	ArgumentConfirm4Buttons arg;

	@Override
	protected void updateTaskStatus() {
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.archer.lvup")) {
			// directlyBtn stays null until initButtons assigns it, and this check skips masking
			// until then.
			if (directlyBtn != null) {
				maskView(directlyBtn, Gravity.NO_GRAVITY, "点击升级");
			}
		} else {
			hideMask();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// arg must be read before initContentViews, which dereferences it.
		arg = (ArgumentConfirm4Buttons) getIntent().getParcelableExtra(KEY_ARG);

		initContentViews();
		initButtons();
	}

	@Override
	protected int overrideContentView() {
		return R.layout.confirm_dialog_frame_four_btns;
	}

	private void initButtons() {
		directlyBtn = (DelayButton) findViewById(R.id.btn1);
		freelyBtn = (DelayButton) findViewById(R.id.btn2);
		allBtn = (DelayButton) findViewById(R.id.btn3);
		directlyBtn.setOnClickListener(this);
		freelyBtn.setOnClickListener(this);
		allBtn.setOnClickListener(this);
	}

	public DelayButton getDirectlyBtn() {
		return directlyBtn;
	}

	public DelayButton getFreelyBtn() {
		return freelyBtn;
	}

	public DelayButton getAllBtn() {
		return allBtn;
	}

	@Override
	protected void addContentView() {
	}

	@Override
	public void onClick(View v) {
		new Intent();
		// btn starts at 0, which equals RESULT_BTN_CANCEL. A click from any view outside btn1,
		// btn2 and btn3 therefore finishes as a cancel.
		int btn = 0;
		switch (v.getId()) {
			case R.id.btn1:
				btn = RESULT_BUTTON1;
				break;
			case R.id.btn2:
				btn = RESULT_BUTTON2;
				break;
			case R.id.btn3:
				btn = RESULT_BUTTON3;
				break;
			default:
				break;
		}
		setResult(btn);
		finish();
	}

	private void initContentViews() {
		TextView title = (TextView) findViewById(R.id.title);
		TextView info = (TextView) findViewById(R.id.desc);
		TextView desc = (TextView) findViewById(R.id.confirm_info);
		View icon = findViewById(R.id.icon);
		title.setText(arg.getTitle());
		info.setText(Html.fromHtml(arg.getInfo()));
		desc.setText(Html.fromHtml(arg.getDetail()));
		// The icon field is a code translated by getIconDrawableByCode, unlike
		// ConfirmDialogAcivity, which uses it directly as a resource id.
		icon.setBackgroundResource(getIconDrawableByCode(arg.getIcon()));

	}
}
