/*
 * A checkable list row whose content is the country legion list item layout, handed to the base
 * class.
 */
package net.garvalix.view;

import android.content.Context;

import net.garvalix.dangle.R;

public class LegionInfoListItemView extends CheckableListItemBase {

	public LegionInfoListItemView(Context context) {
		super(context, R.layout.activity_country_legion_list_item);
	}
	
}
