/*
 * Fills the menu base's panels with a two-text content layout on the left-menu background, an info
 * box in the info panel and a button list filling the left panel. Subclasses replace any one panel
 * by overriding its setUp method.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;

public class MenuIconText extends MenuViewBase {

	public MenuIconText(Context context) {
		this(context, null);
	}

	public MenuIconText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		LinearLayout view = (LinearLayout) View.inflate(getContext(),
				R.layout.common_two_text_view, null);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		getContentPannel().addView(view, MATCH_WRAP);

		

	}

	@Override
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) View.inflate(getContext(),
				R.layout.common_info_box, null);
		getInfoPannel().addView(txt, MATCH_WRAP);

	}

	@Override
	protected void setUpLeftPannel() {
		// The layout's root must be a ButtonListView, or this cast throws ClassCastException.
		ButtonListView btns = (ButtonListView) View.inflate(getContext(),
				R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);
	}

}
