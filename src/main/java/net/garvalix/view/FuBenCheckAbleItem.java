/*
 * List item that passes its layout resource to CheckableListItemBase and adds no behaviour.
 */
package net.garvalix.view;

import android.content.Context;

import net.garvalix.dangle.R;

public class FuBenCheckAbleItem extends CheckableListItemBase
{

	public FuBenCheckAbleItem(Context context)
	{
		super(context, R.layout.fubenitem);
	}

}
