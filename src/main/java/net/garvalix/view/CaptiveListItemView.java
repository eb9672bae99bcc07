/*
 * Checkable list row whose content is the inflated activity_fuluying_fululist LinearLayout.
 */
package net.garvalix.view;

import android.content.Context;

import net.garvalix.dangle.R;

public class CaptiveListItemView extends CheckableListItemBase {

	public CaptiveListItemView(Context context) {
		super(context, R.layout.activity_fuluying_fululist);
	}

}
