/*
 * Subclass of CheckableListView that only forwards the context.
 */
package net.garvalix.view;

import android.content.Context;

public class GeneralListView extends CheckableListView
{

	public GeneralListView(Context context)
	{
		super(context);
	}

}
