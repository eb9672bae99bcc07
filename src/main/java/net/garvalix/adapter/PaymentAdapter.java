/*
 * Shows a fixed list of PayItem rows, one per price, each with the yuan amount, the gold bought
 * and any bonus gold. All buy buttons share the one listener given at construction, and the
 * listener tells rows apart only by the Integer tag, which is the row's yuan amount.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.PayItem;

/**
 * The fixed price table of the payment screen. Each row's buy button carries the amount as its
 * Integer tag and goes to the screen's click listener.
 */
public class PaymentAdapter extends BaseAdapter {
	Context mContext;
	List<PayItem> mData;
	View.OnClickListener mListener;

	public PaymentAdapter(Context context, List<PayItem> data, View.OnClickListener listener) {
		mContext = context;
		mData = data;
		mListener = listener;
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
			v = View.inflate(mContext, R.layout.payment_item_layout, null);
		PayItem item = mData.get(position);
		((TextView) v.findViewById(R.id.rmb)).setText(item.getRmb() + "元");
		((TextView) v.findViewById(R.id.gold)).setText(item.getGold() + "黄金");
		((TextView) v.findViewById(R.id.gold_reward)).setText(item.getReward() > 0 ? "赠送" + item.getReward() + "黄金" : "");
		View btn = v.findViewById(R.id.btn);
		// The tag and listener are set on every bind, so a recycled row's button never carries its
		// old amount.
		btn.setTag(Integer.valueOf(item.getRmb()));
		btn.setOnClickListener(mListener);
		return v;
	}
}
