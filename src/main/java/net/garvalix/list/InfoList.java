/*
 * Declares a list view for rows of text. Only the String[] constructor installs an adapter, built
 * by AdapterFactory from the given strings; the other constructors leave the list empty.
 */
package net.garvalix.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import net.garvalix.adapter.AdapterFactory;

/**
 * 显示多行文本的列表控件
 * 
 * @see AdapterFactory
 * 
 */
public class InfoList extends ListView {

	public InfoList(Context context) {
		this(context, null, 0);
	}

	public InfoList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InfoList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InfoList(Context context, String[] infos) {
		this(context);
		setAdapter(AdapterFactory.infoListAdapter(context, infos));
	}

}
