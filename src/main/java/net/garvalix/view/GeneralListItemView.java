/*
 * List item that passes its layout resource to CheckableListItemBase and adds no behaviour.
 */
package net.garvalix.view;

import android.content.Context;

import net.garvalix.dangle.R;

public class GeneralListItemView extends CheckableListItemBase
{

	public GeneralListItemView(Context context)
	{
		super(context, R.layout.activity_wujiang_list_item);
	}

}
