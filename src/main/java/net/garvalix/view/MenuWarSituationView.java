/*
 * Menu page with only a list in the content panel, drawn over a background drawable; the info and
 * left panels stay empty. It has only a context constructor, so it is built in code rather than
 * inflated from XML.
 */
package net.garvalix.view;

import android.content.Context;
import android.widget.ListView;

import net.garvalix.dangle.R;

/**
 * 包含打仗的各类操作
 *
 */
public class MenuWarSituationView extends MenuViewBase {

	public MenuWarSituationView(Context context) {
		super(context);
		// Runs after the base constructor has already called setUpContentPannel, so the background
		// goes behind the list that was just added.
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}


	@Override
	protected void setUpContentPannel() {
		
		ListView listView = (ListView) inflate(getContext(), R.layout.common_empty_list, null);
		getContentPannel().addView(listView, MATCH_MATCH);

		
	}

	@Override
	protected void setUpInfoPannel() {
	}

	@Override
	protected void setUpLeftPannel() {
	}

}
