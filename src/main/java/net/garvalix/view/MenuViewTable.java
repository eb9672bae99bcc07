/*
 * Menu page with a grid in the content panel filling the whole panel, a bag info box in the info
 * panel and an empty button list on the left. The one-argument constructor passes a null
 * AttributeSet straight to the base, which behaves the same as chaining through this class's
 * two-argument constructor.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;

/**
 * 表格
 *
 */
public class MenuViewTable extends MenuViewBase {

	public MenuViewTable(Context context) {
		super(context,null);
	}

	public MenuViewTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		// The grid uses MATCH_MATCH, not MATCH_WRAP, so it takes the content panel's full height.
		GridView list = (GridView) inflate(getContext(), R.layout.bag_empty_list, null);
		getContentPannel().addView(list, MATCH_MATCH);
	}

	@Override
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) inflate(getContext(), R.layout.bag_info_box, null);
		getInfoPannel().addView(txt, MATCH_WRAP);
	}

	@Override
	protected void setUpLeftPannel() {
		ButtonListView btns = (ButtonListView) inflate(getContext(), R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);
	}

}
