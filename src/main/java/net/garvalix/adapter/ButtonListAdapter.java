/*
 * Shows an array of strings as button rows whose text can be swapped at runtime and later
 * restored. mData holds the current texts and is the caller's own array, while mOriginData is a
 * copy taken at construction. setItemText changes one entry and refreshes the list, initData
 * copies the originals back, and getItemText reads from the original copy.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.garvalix.view.ButtonListItemView;

/**
 * <p>Title: 按钮列表Adapter</p>
 */
public class ButtonListAdapter extends BaseAdapter {

	String[] mData;
	Context mContext;
	String[] mOriginData;

	public ButtonListAdapter(Context context, String[] data) {
		mContext = context;
		mData = data;
		mOriginData = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			mOriginData[i] = data[i];
		}
	}

	public int getCount() {
		return mData.length;
	}

	public Object getItem(int position) {
		return mData[position];
	}

	/**
	 * 初始化单列数据
	 */
	public void initData() {
		// Unlike setItemText, this does not call notifyDataSetChanged itself.
		for (int i = 0; i < mOriginData.length; i++) {
			mData[i] = mOriginData[i];
		}
	}

	/**
	 * 设置单列数据
	 * @param position
	 * @param newText
	 */
	public void setItemText(int position, String newText) {
		// Out-of-range positions are ignored and trigger no refresh.
		if (position >= 0 && position < mData.length) {
			mData[position] = newText;
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 获取单列数据
	 * @param position
	 * @return String
	 */
	public String getItemText(int position) {
		// Returns the text given at construction even after setItemText has replaced it, and an
		// empty string for out-of-range positions.
		if (position >= 0 && position < mOriginData.length) {
			return mOriginData[position];
		} else {
			return "";
		}

	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built for every row and convertView is ignored. The text is parsed as
		// HTML, so markup inside the strings is rendered.
		ButtonListItemView v = new ButtonListItemView(mContext);
		v.setSaveEnabled(true);
		TextView btn = v.getText();
		btn.setText(Html.fromHtml(mData[position]));
		return v;
	}

}
