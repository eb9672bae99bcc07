/*
 * A MenuIconText whose content panel gets the camp content layout instead of the two-text layout,
 * on the left-menu background. The info and left panels come from MenuIconText unchanged.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.garvalix.dangle.R;

public class MenuCampView extends MenuIconText {

	public MenuCampView(Context context) {
		this(context, null);
	}

	public MenuCampView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		View view = View.inflate(getContext(),
				R.layout.activity_binying_content,
				null);
		getContentPannel().addView(view, MATCH_WRAP);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}
}
