/*
 * Single-choice ListView that records its checked row in onPause and checks it again in onResume.
 * The saved position starts at 0, so a resume without a prior pause checks the first row.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CheckableListView extends ListView {
    private int selectedItem = 0;

    private CheckableListView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
    }

    public CheckableListView(Context context) {   	
        this(context, null, 0);
        setChoiceMode(CHOICE_MODE_SINGLE);
	}

    private CheckableListView(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
    }
	
	public void onPause() {
		selectedItem = this.getCheckedItemPosition();
	}
	
	public void onResume() {
		setItemChecked(selectedItem, true);
	}

	
}
