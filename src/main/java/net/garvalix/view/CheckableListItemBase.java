/*
 * Base list row that inflates a LinearLayout layout into a FrameLayout and shows its Checkable
 * state as that layout's background, so a single-choice ListView can mark the selected row.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;

public class CheckableListItemBase extends FrameLayout implements Checkable {

	private boolean checked = false;	
	/**
	 * Layout resource inflated as the row's content.
	 */
	int viewResourceId;
	LinearLayout content;
	
	public CheckableListItemBase(Context context,int resouceId) {
		super(context,null,0);		
		viewResourceId = resouceId;	
		View v = View.inflate(context, viewResourceId, null);
		// The layout's root must be a LinearLayout; any other root makes the constructor throw a
		// RuntimeException.
		if (v instanceof LinearLayout) {
			content = (LinearLayout) v;
		}else{
			throw new RuntimeException("传给CheckableListItemBase的ViewRES必须时LinearLayout布局的12315");
		}
		v.setSaveEnabled(true);
		addView(content,
				new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setSaveEnabled(true);
	}

	private CheckableListItemBase(Context context, AttributeSet attrs) {
		super(context,attrs,0);
	}

	private CheckableListItemBase(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}
	
	
	@Override
	public void setChecked(boolean checked) {
		// Checked rows get the down background on the content, and unchecked rows the up
		// background.
		this.checked = checked;
		if (checked) {
			content.setBackgroundResource(R.drawable.button_list_down);
		}else{
			content.setBackgroundResource(R.drawable.button_list_up);
		}
		
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {		
		checked = true;
		if (checked) {
			content.setPressed(true);
		}else{
			content.setPressed(false);
		}
		
	}

}
