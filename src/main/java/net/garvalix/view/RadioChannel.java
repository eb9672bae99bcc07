/*
 * Tab text view whose checked state is kept in a field and shown only by swapping between two
 * backgrounds. The constructor calls setChecked(false), so the unchecked background is set before
 * any selection is made.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import net.garvalix.dangle.R;

/**
 * 聊天频道标签：选中状态只改变背景
 */
public class RadioChannel extends TextView implements Checkable {

	private boolean checked = false;

	public RadioChannel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChecked(false);
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		setBackgroundResource(checked ? R.drawable.worldchannel_channel_down : R.drawable.worldchannel_channel_up);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
