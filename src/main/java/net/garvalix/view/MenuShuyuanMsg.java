/*
 * Menu page that shows a scrollable right-hand pane over a background drawable in the content
 * panel and an info box in the info panel. The left panel is left empty.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import net.garvalix.dangle.R;

/**
 * 书院
 *
 */
public class MenuShuyuanMsg extends MenuViewBase {

	public MenuShuyuanMsg(Context context) {
		this(context, null);
	}

	public MenuShuyuanMsg(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		ScrollView sv = (ScrollView) inflate(getContext(), R.layout.common_info_shuyuanrightpannel, null);
		// The background is set on the content panel itself, behind the scroll view, so it shows
		// around and under the scrolled content.
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		getContentPannel().addView(sv, MATCH_WRAP);
		
	}

	@Override
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) inflate(getContext(), R.layout.common_shuyuan_info_box, null);
		getInfoPannel().addView(txt, MATCH_WRAP);
		
	}

	/**
	 * Kept empty so the left panel of the frame stays blank; the abstract base method still has to
	 * be overridden.
	 */
	@Override
	protected void setUpLeftPannel() {
		
	}
	
}
