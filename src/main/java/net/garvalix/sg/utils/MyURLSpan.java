/*
 * Clickable text span that holds a URL; a click only writes the URL to the info log and opens
 * nothing.
 */
package net.garvalix.sg.utils;

import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

public class MyURLSpan extends ClickableSpan {
	private String mUrl;

	public MyURLSpan(String url) {
		mUrl = url;
	}

	@Override
	public void onClick(View widget) {
		Log.i("tan", "点击到了mUrl：" + mUrl);
	}
}
