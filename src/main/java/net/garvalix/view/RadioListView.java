/*
 * Builds one RadioItemView per string and acts as the click listener of each, so a click on any
 * row comes back here. onClick finds the row's place among the children, checks only that row,
 * then passes its index on.
 */
package net.garvalix.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.garvalix.activities.base.AbstractActivity;

/**
 * 单选列表：每个字符串一项，点击一项就选中它并把其序号交给监听者
 */
public class RadioListView extends LinearLayout implements RadioItemView.OnClickListener {

	public interface OnClickListener {
		void onClick(int index, View v);
	}

	private OnClickListener listener;

	public RadioListView(Context context, String[] items, OnClickListener l) {
		super(context);
		setOrientation(VERTICAL);
		listener = l;
		for (int i = 0; i < items.length; i++) {
			RadioItemView item = new RadioItemView(context);
			item.setText(items[i]);
			item.setItemClickListener(this);
			addView(item, AbstractActivity.MATCH_WRAP);
		}
	}

	public void selectItem(int index) {
		// Every other row is unchecked; an index out of range, such as -1, leaves all rows
		// unchecked.
		for (int i = 0; i < getChildCount(); i++) {
			((RadioItemView) getChildAt(i)).setChecked(i == index);
		}
	}

	@Override
	public void onClick(int id, View v) {
		// The index comes from the view's place among the children, because the rows built here
		// are given no ids.
		int index = indexOfChild(v);
		selectItem(index);
		if (listener != null) {
			listener.onClick(index, v);
		}
	}
}
