/*
 * Base for dialogs with two number edits, each paired with a seek bar, in double_seekbar_layout.
 * DialogActivityBase calls addContentView during its own onCreate; that binds the views, zeroes
 * both edits and hands over to the subclass's initView. Only after that does this onCreate wire
 * the sure button to sureEvent. A subclass can call setEditedWithSeekBar from initView to tie each
 * edit to its bar.
 */
package net.garvalix.activities.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 两个输入框各带一个拖动条的对话框基类（铜钱、粮食）
 */
public abstract class DialogAcitvityWithEditaAndSeekBarBase extends DialogActivityBase {

	protected EditText ed_1;
	protected EditText ed_2;
	protected SeekBar bar_1;
	protected SeekBar bar_2;
	protected TextView tv1;
	protected TextView tv2;
	protected TextView tv3;
	protected TextView tv4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getEnterBtn().setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				sureEvent();
			}
		});
	}

	@Override
	protected int overrideContentView() {
		return R.layout.double_seekbar_layout;
	}

	@Override
	protected void addContentView() {
		ed_1 = (EditText) findViewById(R.id.number_input);
		ed_2 = (EditText) findViewById(R.id.food_input);
		bar_1 = (SeekBar) findViewById(R.id.seekbar_coin);
		bar_2 = (SeekBar) findViewById(R.id.food_seekbar);
		tv1 = (TextView) findViewById(R.id.text1);
		tv2 = (TextView) findViewById(R.id.text2);
		tv3 = (TextView) findViewById(R.id.text3);
		tv4 = (TextView) findViewById(R.id.text4);
		// Both edits start at 0, so getEditorNum reads a number before setEditedWithSeekBar sets
		// the bars.
		ed_1.setText("0");
		ed_2.setText("0");
		initView();
	}

	/**
	 * Ties the edit to the bar: the bar runs from 0 to max, a typed value above max is cut to max,
	 * and the edit always holds a number.
	 */
	protected void setEditedWithSeekBar(final EditText ed, final SeekBar bar, final int max) {
		bar.setMax(max);
		// The start value is clamped. With max 50 and the edit holding 80, the bar goes to 50 and
		// the edit is rewritten to "50".
		bar.setProgress(getEditorNum(ed) > max ? max : getEditorNum(ed));
		ed.setText(String.valueOf(bar.getProgress()));
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags are copied to the edit. Progress set from the text watcher is
				// not sent back, so the two listeners do not loop.
				if (fromUser) {
					ed.setText(String.valueOf(progress));
				}
			}
		});
		ed.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				int value = getEditorNum(ed);
				// Rewriting the edit fires afterTextChanged again, and the second pass sees a
				// clean, in-range number and moves the bar. For example, typing "007" parses to 7,
				// which differs from "7", so the edit is rewritten and then sets the bar to 7. An
				// empty or non-numeric edit becomes "0".
				if (value > bar.getMax() || !s.toString().equals(String.valueOf(value))) {
					ed.setText(String.valueOf(value > bar.getMax() ? bar.getMax() : value));
					return;
				}
				bar.setProgress(value);
			}
		});
	}

	/**
	 * 输入框中的数量，格式不对时为0
	 */
	protected int getEditorNum(EditText ed) {
		try {
			return Integer.parseInt(ed.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	protected abstract void initView();

	protected abstract void sureEvent();

	@Override
	protected DelayButton getEnterBtn() {
		return (DelayButton) findViewById(R.id.sure);
	}

}
