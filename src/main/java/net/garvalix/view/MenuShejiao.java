/*
 * Menu page that fills all three panels of the shared menu frame. The content panel gets a list
 * with a header, the info panel an info box, and the left panel an empty button list. The base
 * constructor calls the three setup methods in the order left, info, content, before this class's
 * constructor body runs, so none of them may rely on fields of this class.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;

/**
 * 用来显示包括结义，招亲，配对等多个不同页面
 * 
 */
public class MenuShejiao extends MenuViewBase {

	public MenuShejiao(Context context) {
		this(context, null);
	}

	public MenuShejiao(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setUpContentPannel() {
		// The list is added at full width with wrapped height; its rows come from elsewhere, since
		// nothing here fills it.
		View list = inflate(getContext(), R.layout.shejaolist_with_header, null);
		getContentPannel().addView(list, MATCH_WRAP);
	}

	@Override
	protected void setUpInfoPannel() {
		LinearLayout txt = (LinearLayout) inflate(getContext(), R.layout.shejiao_up_info, null);
		getInfoPannel().addView(txt, MATCH_WRAP);
	}

	@Override
	protected void setUpLeftPannel() {
		// The cast requires the root of the button-list layout to be a ButtonListView, or
		// construction throws ClassCastException; it fills the whole left panel.
		ButtonListView btns = (ButtonListView) inflate(getContext(), R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);
	}
}
