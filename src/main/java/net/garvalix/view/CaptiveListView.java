/*
 * Single-choice list that adds nothing to CheckableListView beyond its own type.
 */
package net.garvalix.view;

import android.content.Context;

public class CaptiveListView extends CheckableListView {	
	public CaptiveListView(Context context) {		
		super(context);		
    }	
}
