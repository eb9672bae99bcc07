/*
 * Single-choice ListView of text buttons, built from names or string resources through
 * ButtonListAdapter. Clicking a row forwards that row's label view to one OnClickListener, and
 * onPause/onResume keep the checked row across a pause.
 */
package net.garvalix.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import net.garvalix.adapter.ButtonListAdapter;

/**
 * @see ButtonListAdapter
 * @see ButtonListItemView
 */
public class ButtonListView extends ListView implements AdapterView.OnItemClickListener {
	private OnClickListener mListener;	
	int checkItem;	
	public ButtonListView(Context context){
		this(context, null);
		// Only this constructor sets a transparent cache color hint; a view created from XML
		// attributes keeps the default.
		this.setCacheColorHint(0x00000000);
	}
	
	public ButtonListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		setSaveEnabled(true);
	}

	public ButtonListView(Context context, String[] names, OnClickListener listener) {
		this(context);		
	    addBtns(context,names,listener);
	}
	
	public ButtonListView(Context context, int[] namesRes, OnClickListener listener) {
		this(context);
		addBtns(context, namesRes,listener);
	}
	
	/**
	 * Resolves each resource id to its string in order, then builds the list exactly as the
	 * String[] form does.
	 */
	public void addBtns(Context context, int[] namesRes, OnClickListener listener) {
		String[] namesStr = new String[namesRes.length];
		Resources res = context.getResources();
		for (int i = 0; i < namesRes.length; i++) {
			namesStr[i] = res.getString(namesRes[i]);
		}
		addBtns(context, namesStr, listener);
	}
	
	public void addBtns(Context context, String[] names, OnClickListener lis) {
		ButtonListAdapter adapter = new ButtonListAdapter(context, names);
		mListener = lis;
		setAdapter(adapter);
		setOnItemClickListener(this);
		setSaveEnabled(true);
		// The first row always starts checked.
		setItemChecked(0, true);
	}
	
	public void addBtns(Context context, String[] names, OnClickListener lis, int pos) {
		addBtns(context, names, lis);
		// In single-choice mode this moves the check from row 0 to pos.
		setItemChecked(pos, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e("on-item-click", view.getClass().getCanonicalName());
		// Rows must be ButtonListItemView instances for this cast to hold. The listener receives
		// the row's TextView, not the row itself.
		ButtonListItemView blv = (ButtonListItemView) view;
		mListener.onClick(blv.getText());
	}
	
	public void onPause() {
		checkItem = getCheckedItemPosition();		
	}
	
	public void onResume() {
		// -1 is the position ListView reports when no row is checked, so nothing is restored in
		// that case.
		if (checkItem != -1) {
			setItemChecked(checkItem, true);
		}
	}
}
