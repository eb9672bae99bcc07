/*
 * Adapter over a fixed array of text items, each paired with an event code and a color. Rows are
 * rendered as HTML text, and any item with a nonzero event gets the layout with an arrow.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.garvalix.dangle.R;

public class MixAdapter extends BaseAdapter {
	Context mContext;
	ItemEventPair[] mData;
	
	/**
	 * Pairs display text with an event code, where event 0 marks a plain row; the two shorter
	 * constructors default the color to #ffffff.
	 */
	public static class ItemEventPair{
		public String text;
		public int event = 0;
		public String color;

		public ItemEventPair(String text, int event, String color) {
			super();
			this.event = event;
			this.text = text;
			this.color = color;
		}	
		public ItemEventPair(String text, int event) {
			super();
			this.event = event;
			this.text = text;
			this.color ="#ffffff";
		}
		/**
		 * Event keeps its field default of 0 here, so items built this way get the plain layout.
		 */
		public ItemEventPair(String text) {
			super();
			this.text = text;
			this.color ="#ffffff";
		}
	}


	public MixAdapter(Context context, ItemEventPair[] data) {

		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.length;
	}

	@Override
	public Object getItem(int position) {
		return mData[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ItemEventPair item = mData[position];
		
		// A new row is inflated on every call and convertView is ignored, so the layout always
		// matches this item's event; color is not read here.
		if(item.event!=0){
			view = View.inflate(mContext, R.layout.common_text_item_with_arrow, null);
		}else{
			view = View.inflate(mContext, R.layout.common_text_item, null);
		}
		
		TextView tv = (TextView)view.findViewById(R.id.info_item_text);
		tv.setText(Html.fromHtml(item.text));		
		return view;
	}

}
