/*
 * A checkable list row built from the common info box layout.
 */
package net.garvalix.view;

import android.content.Context;

import net.garvalix.dangle.R;

public class ManorCheckableItem extends CheckableListItemBase {

	public ManorCheckableItem(Context context) {
		super(context, R.layout.common_info_box);
	}

}
