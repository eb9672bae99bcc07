/*
 * Equipment panel view, filled through MenuViewBase's setup hooks. The equipment layout is
 * inflated into the content panel and kept in mView, the general info box goes into the info
 * panel, and an empty button list goes into the left panel.
 */
package net.garvalix.activity_wujiang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.MenuViewBase;

/** 装备面板  */
public class MenuViewWujiangEquip extends MenuViewBase{
	
	View mView;
	public MenuViewWujiangEquip(Context context) {
		this(context, null);
	}
	
	public MenuViewWujiangEquip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	/**
	 * Returns the inflated equipment layout, not a ListView, and is null until setUpContentPannel
	 * has run.
	 */
	public View getListView() {
		return mView;
	}

	@Override
	protected void setUpContentPannel() {
		mView = inflate(getContext(), R.layout.activity_wujiang_zhuangbei, null);
		this.getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		this.getContentPannel().setPadding(5, 5, 5, 5);
		this.getContentPannel().addView(mView,MATCH_MATCH);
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
