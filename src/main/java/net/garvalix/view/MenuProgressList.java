/*
 * Menu page that reuses its parent's panels and only fills the info panel, adding a progress info
 * box at full panel width with wrapped height.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;

/**
 * 显示训练、招募、打造
 *
 */
public class MenuProgressList extends MenuIconList {

	public MenuProgressList(Context context) {
		this(context, null);
	}

	public MenuProgressList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the parent's info panel setup; the box is inflated with a null root, so the
	 * MATCH_WRAP params passed to addView set its size.
	 */
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) inflate(getContext(), R.layout.common_info_box_progress, null);
		getInfoPannel().addView(txt, MATCH_WRAP);
	}

}
