/*
 * Generic menu page with a plain list in the content panel, a single text view in the info panel
 * and an empty button list on the left. Callers fill the list adapter, text and buttons after
 * construction, since each slot starts empty.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import net.garvalix.dangle.R;

public class MenuTextList extends MenuViewBase {

	public MenuTextList(Context context) {
		this(context, null);
	}

	public MenuTextList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		// The layout root must be a ListView for this cast to succeed; it is added at full width
		// with wrapped height.
		ListView list = (ListView) inflate(getContext(), R.layout.common_empty_list, null);
		getContentPannel().addView(list, MATCH_WRAP);
		
	}

	@Override
	protected void setUpInfoPannel() {
		// The info slot here is a single TextView, not a container, so callers set its text
		// directly.
		TextView txt = (TextView) inflate(getContext(), R.layout.common_empty_text, null);
		getInfoPannel().addView(txt, MATCH_WRAP);
		
	}

	@Override
	protected void setUpLeftPannel() {
		// Button list fills the whole left panel, unlike the content and info views, which wrap
		// their height.
		ButtonListView btns = (ButtonListView) inflate(getContext(), R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);
		
	}

}
