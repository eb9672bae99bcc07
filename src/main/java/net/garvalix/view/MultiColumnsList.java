/*
 * AdapterView that holds a BaseAdapter and a column count, default 2. setAdapter only stores the
 * adapter; no child views are created from it and no data observer is registered. There is never a
 * selected view, and setSelection has no effect.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * 具有多列的ListView
 *
 */
public class MultiColumnsList  extends AdapterView<BaseAdapter> {
	
	BaseAdapter mAdapter;
	int mColumns = 2;

	public MultiColumnsList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public MultiColumnsList(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	public MultiColumnsList(Context context) {
		this(context,null,0);
	}
	/**
	 * The column count is set after the chained constructor has run init, so init sees the default
	 * of 2.
	 */
	public MultiColumnsList(Context context, int columns) {
		this(context);
		mColumns = columns;
	}
	private void init() {
		
	}
	
	@Override
	public BaseAdapter getAdapter() {
		return mAdapter;
	}
	@Override
	public void setAdapter(BaseAdapter adapter) {
		mAdapter = adapter;
	}
	@Override
	public View getSelectedView() {
		return null;
	}
	@Override
	public void setSelection(int position) {
	}

}
