/*
 * A menu that shows only a list and a left-side button list. The info panel is hidden, and the
 * content panel also holds a second layout that stays hidden until a caller shows it.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.garvalix.dangle.R;

public class MenuOnlyList extends MenuViewBase{

	public MenuOnlyList(Context context) {
		this(context, null);
	}

	public MenuOnlyList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void setUpContentPannel()
	{
		ListView listView = (ListView)View.inflate(getContext(), R.layout.common_empty_list, null);
		LinearLayout kuang = (LinearLayout)View.inflate(getContext(), R.layout.activity_dialog_duijiang, null);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		getContentPannel().addView(listView, MATCH_WRAP);
		// The second layout is added to fill the panel but is set to GONE at once, so at first
		// only the list takes space.
		getContentPannel().addView(kuang, MATCH_MATCH);
		kuang.setVisibility(View.GONE);
	}
	
	@Override
	protected void setUpInfoPannel()
	{
		getInfoPannel().setVisibility(View.GONE);
	}
	
	@Override
	protected void setUpLeftPannel()
	{
		ButtonListView btns = (ButtonListView)View.inflate(getContext(),
				R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);
	}

}
