/*
 * Panel view used by MenuAcvityWujiangPeiPing, filled through MenuViewBase's setup hooks. An empty
 * list goes into the content panel, the general info box into the info panel and an empty button
 * list into the left panel. The activity finds the list by R.id.list and binds the soldier adapter
 * to it.
 */
package net.garvalix.activity_wujiang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.garvalix.dangle.R;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.MenuViewBase;

/**
 * 武将配兵面板
 *
 */
public class MenuViewWujiangPeiBing extends MenuViewBase{
	
	ListView listview;
	
	public MenuViewWujiangPeiBing(Context context) {
		this(context, null);
	}
	
	public MenuViewWujiangPeiBing(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	/**
	 * Null until setUpContentPannel has inflated the list.
	 */
	public ListView getListView() {
		return listview;
	}

	@Override
	protected void setUpContentPannel() {
		// The cast requires the layout's root to be a ListView; the field lets getListView return
		// it.
		listview = (ListView)inflate(getContext(), R.layout.common_empty_list, null);
		this.getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		this.getContentPannel().setPadding(5, 5, 5, 5);
		this.getContentPannel().addView(listview,MATCH_MATCH);
	}

	@Override
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) inflate(getContext(), R.layout.common_info_box_wujiang, null);
		this.getInfoPannel().addView(txt,MATCH_WRAP);
	}

	@Override
	protected void setUpLeftPannel() {
		ButtonListView btns = (ButtonListView) inflate(getContext(), R.layout.common_empty_button_list, null);
		this.getLeftPannel().addView(btns, MATCH_MATCH);
	}
}
