/*
 * Fills the three panels of the menu base: an empty list in the content panel on the left-menu
 * background, an info box in the info panel, and a button list filling the left panel.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.garvalix.dangle.R;

public class MenuIconList extends MenuViewBase {

	public MenuIconList(Context context) {
		this(context, null);
	}

	public MenuIconList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		// The layout's root must be a ListView, or this cast throws ClassCastException.
		ListView view = (ListView) View.inflate(getContext(),
				R.layout.common_empty_list, null);
		getContentPannel().addView(view, MATCH_WRAP);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}

	@Override
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) View.inflate(getContext(),
				R.layout.common_info_box, null);
		getInfoPannel().addView(txt, MATCH_WRAP);
	}

	@Override
	protected void setUpLeftPannel() {
		ButtonListView btns = (ButtonListView) View.inflate(getContext(),
				R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);
	}

}
