/*
 * Shows one chat channel's lines, each an HTML string rendered with clickable links. The list is
 * held by reference, so lines other code adds to it appear once the adapter is told its data
 * changed. setContext points row inflation at the current screen when the adapter is reused.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * One channel of the world chat: a list of HTML lines whose links open players and battles.
 * The lists outlive the screen, so the context is set again for each new screen.
 */
public class WorldChannelAdapter extends BaseAdapter {
	AbstractActivity mContext;
	List<String> mData;

	public WorldChannelAdapter(AbstractActivity context, List<String> data) {
		mContext = context;
		mData = data;
	}

	public void setContext(AbstractActivity context) {
		mContext = context;
	}

	public List<String> getData() {
		return mData;
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null)
			v = View.inflate(mContext, R.layout.common_text_item, null);
		TextView tv = (TextView) v.findViewById(R.id.info_item_text);
		tv.setText(Html.fromHtml(mData.get(position)));
		// Without LinkMovementMethod the links from Html.fromHtml would show but not respond to
		// taps; setting it on every bind covers recycled rows too.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		return v;
	}
}
