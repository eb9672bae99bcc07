/*
 * Abstract list view base with no behaviour of its own; every constructor chains to the
 * three-argument ListView constructor.
 */
package net.garvalix.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public abstract class SgList extends ListView {

	public SgList(Context context) {
		this(context, null, 0);
	}

	public SgList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SgList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
