/*
 * Menu page whose content panel holds a tab view built in code rather than inflated from a layout.
 * The info panel gets an info box and the left panel an empty button list. The tab view is created
 * while the base constructor runs and is then exposed through getTabs.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;

public class MenuTextTabsWujiang extends MenuViewBase {
	
	/**
	 * Assigned from setUpContentPannel during the base constructor; it has no initializer, so that
	 * assignment survives once the subclass's own field setup runs. Giving it an initializer such
	 * as null would wipe the view out after construction.
	 */
	private GeneralTabsView tabs;

	public MenuTextTabsWujiang(Context context) {
		this(context, null);
	}

	public MenuTextTabsWujiang(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		tabs = new GeneralTabsView(getContext());
		// Padding is cleared so the tab view reaches the edges of the content panel instead of
		// sitting inside the frame's default padding.
		getContentPannel().setPadding(0, 0, 0, 0);
		getContentPannel().addView(tabs, MATCH_MATCH);
		
	}

	@Override
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) inflate(getContext(), R.layout.common_info_box_wujiang, null);
		getInfoPannel().addView(txt, MATCH_WRAP);
		
	}

	@Override
	protected void setUpLeftPannel() {
		ButtonListView btns = (ButtonListView) inflate(getContext(), R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);
		
	}

	/**
	 * Returns the tab view created during construction; it is non-null once the constructor has
	 * finished.
	 */
	public GeneralTabsView getTabs() {
		return tabs;
	}

}
