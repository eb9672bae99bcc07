/*
 * Base for adapters whose rows all report disabled, so none respond to clicks.
 */
package net.garvalix.adapter;

import android.widget.BaseAdapter;

public abstract class IntouchableAdapter extends BaseAdapter {
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
}
