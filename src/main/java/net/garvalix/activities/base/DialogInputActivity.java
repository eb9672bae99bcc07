/*
 * Base for dialogs that ask for one amount, with an edit and a seek bar kept in step and both
 * starting at uplimit. Pressing sure first asks beforeConfirm. Unless the subclass takes over,
 * confirmDialog shows confirmMessage for the amount under CONFIRM_INPUT, and the matching
 * onConfirm returns the amount as the "count" extra with RESULT_OK. Subclasses hear every edit
 * change through onValueChanged.
 */
package net.garvalix.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 输入数量的对话框基类：输入框和拖动条同步，确认后以"count"返回数量
 */
public abstract class DialogInputActivity extends DialogActivityBase {

	/**
	 * Request code that marks the amount confirmation, so onConfirm can tell it from other
	 * confirms this activity raises.
	 */
	private static final int CONFIRM_INPUT = 8555;

	protected int uplimit;
	protected EditText editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// "uplimit" from the extras wins over a value set earlier through updateUplimit.
		uplimit = getIntent().getIntExtra("uplimit", uplimit);
		// setupInput and setupEnterBtn run after super.onCreate because they look up views that
		// relayout has only just inflated.
		super.onCreate(savedInstanceState);
		setupInput();
		setupEnterBtn();
	}

	@Override
	protected int overrideContentView() {
		return R.layout.common_dialog_input;
	}

	protected void updateUplimit(int uplimit) {
		this.uplimit = uplimit;
	}

	private void setupInput() {
		editor = (EditText) findViewById(R.id.inputNumber);
		// Max is set before progress so that a progress of uplimit is not clamped by the bar's
		// earlier max. The dialog therefore opens on the largest amount.
		getSeekBar().setMax(uplimit);
		getSeekBar().setProgress(uplimit);
		editor.setText(String.valueOf(uplimit));
		editor.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				int value = getEditorNum();
				// The bar moves only when it differs. Because this setProgress is not from the
				// user, the bar listener does not write back to the edit.
				if (getSeekBar().getProgress() != value) {
					getSeekBar().setProgress(value);
				}
				onValueChanged(value);
			}
		});
		getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					editor.setText(String.valueOf(progress));
				}
			}
		});
	}

	private void setupEnterBtn() {
		getEnterBtn().setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (!beforeConfirm()) {
					confirmDialog(confirmMessage(getEditorNum()), CONFIRM_INPUT);
				}
			}
		});
	}

	/**
	 * 返回true表示子类已自行处理确认
	 */
	protected boolean beforeConfirm() {
		return false;
	}

	@Override
	protected void onConfirm(int request) {
		super.onConfirm(request);
		if (request == CONFIRM_INPUT) {
			setResultAndFinish(RESULT_OK);
		}
	}

	protected void setResultAndFinish(int result) {
		Intent i = new Intent();
		// count is read from the edit, so a malformed entry returns 0.
		i.putExtra("count", getEditorNum());
		setResult(result, i);
		finish();
	}

	/**
	 * 输入框中的数量，格式不对时为0
	 */
	protected int getEditorNum() {
		try {
			return Integer.parseInt(editor.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	protected abstract void onValueChanged(long value);

	protected abstract String confirmMessage(int amount);

	protected SeekBar getSeekBar() {
		return (SeekBar) findViewById(R.id.inputSeekbar);
	}

	protected TextView getErrorTextView() {
		return (TextView) findViewById(R.id.errorText);
	}

	/**
	 * Fetching the button also shows disband_wrapper, so every call makes it visible.
	 */
	protected DelayButton getHidenButton() {
		findViewById(R.id.disband_wrapper).setVisibility(View.VISIBLE);
		return (DelayButton) findViewById(R.id.disband);
	}

	protected TextView getInfoView() {
		return (TextView) findViewById(R.id.desc);
	}

	protected TextView getDetailView() {
		return (TextView) findViewById(R.id.confirm_info);
	}

	protected ImageView getIconView() {
		return (ImageView) findViewById(R.id.icon);
	}

	@Override
	protected DelayButton getEnterBtn() {
		return (DelayButton) findViewById(R.id.sure);
	}

}
