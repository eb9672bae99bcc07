/*
 * Menu page with a list in the content panel and a text-and-button box in the info panel. During
 * content setup it also empties the frame's view with id btns and puts a two-button page layout in
 * its place. The background is set on the content panel after the base constructor has finished
 * all panel setup.
 */
package net.garvalix.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import net.garvalix.dangle.R;

/**
 * 包含打仗的各类操作
 *
 */
public class MenuWarView extends MenuViewBase {

	public MenuWarView(Context context) {
		super(context);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}

	@Override
	protected void setUpContentPannel() {

		ListView listView = (ListView) inflate(getContext(), R.layout.common_empty_list, null);
		getContentPannel().addView(listView, MATCH_MATCH);
		// findViewById searches the whole tree, including the frame the base constructor attached
		// before calling this hook; if no view with id btns exists, the next call throws
		// NullPointerException.
		LinearLayout btnLayout = (LinearLayout) findViewById(R.id.btns);
		
		//解决布局
		btnLayout.removeAllViews();
		
		LinearLayout newLayout = (LinearLayout) inflate(getContext(),R.layout.page_with_two_button_with_acturepage, null);
		btnLayout.addView(newLayout,MATCH_MATCH);


	}

	@Override
	protected void setUpInfoPannel() {
		// Unlike most info boxes, this one is added with MATCH_MATCH and takes the info panel's
		// full height.
		RelativeLayout layout = (RelativeLayout) inflate(getContext(), R.layout.common_text_and_btn, null);
		getInfoPannel().addView(layout, MATCH_MATCH);
	}

	@Override
	protected void setUpLeftPannel() {
	}

}
