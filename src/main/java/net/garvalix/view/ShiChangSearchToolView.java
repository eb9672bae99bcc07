/*
 * Wraps an inflated toolbar layout and exposes only its title, search button and sale button.
 * Listeners go straight onto the two buttons, and showTools and hideTools switch both buttons
 * together. GONE takes the buttons out of the layout entirely, so they leave no blank space.
 */
package net.garvalix.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * 市场拍卖页上方的工具条：标题、搜索和出售按钮、当前黄金
 */
public class ShiChangSearchToolView extends LinearLayout {

	private TextView title;
	private View search;
	private View sale;

	public ShiChangSearchToolView(Context context) {
		super(context);
		View v = View.inflate(context, R.layout.activity_shichang_sale_info, null);
		title = (TextView) v.findViewById(R.id.sale_titleTxt);
		search = v.findViewById(R.id.sale_searchBtn);
		sale = v.findViewById(R.id.sale_saleBtn);
		addView(v, AbstractActivity.MATCH_WRAP);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setSearchListener(View.OnClickListener l) {
		search.setOnClickListener(l);
	}

	public void setSaleListener(View.OnClickListener l) {
		sale.setOnClickListener(l);
	}

	public void showTools() {
		search.setVisibility(View.VISIBLE);
		sale.setVisibility(View.VISIBLE);
	}

	public void hideTools() {
		search.setVisibility(View.GONE);
		sale.setVisibility(View.GONE);
	}
}
