/*
 * A CheckableListView that adds only a context constructor.
 */
package net.garvalix.view;

import android.content.Context;

public class ManorListView extends CheckableListView {

	public ManorListView(Context context) {
		super(context);
	}
	
}
