/*
 * Dialog body that turns an array of names into a column of DelayButtons and reports taps by
 * position. Each button stores its index as its tag, and one shared listener reads it back and
 * forwards it to the OnItemClickListener if one is set.
 */
package net.garvalix.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.dangle.R;

public class DialogButtonListView extends LinearLayout {
	RelativeLayout view;
	LinearLayout contentView;
	List<DelayButton> mButtons;
	OnItemClickListener mListener;
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			DelayButton b = (DelayButton) v;
			int index = (Integer) b.getTag();
			if (mListener != null) {
				mListener.onItemClick(index);
			}
		}
	};

	public RelativeLayout getBaseView() {
		return view;
	}

	public DialogButtonListView(Context context) {
		super(context);
		this.view = (RelativeLayout) View.inflate(context,
				R.layout.common_button_dialog, null);
		addView(view, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		// Looked up from this, so it must come after the inflated layout is added.
		contentView = (LinearLayout) this.findViewById(R.id.content);
	}

	/**
	 * Each call replaces all previous buttons, and an empty array leaves the content empty.
	 * Example: {"Yes","No"} gives tags 0 and 1, and tapping No calls onItemClick(1).
	 */
	public void addButtons(String[] buttonNames) {
		if (mButtons == null) {
			mButtons = new ArrayList<DelayButton>();
		}
		mButtons.clear();
		contentView.removeAllViews();
		for (int i = 0; i < buttonNames.length; i++) {
			String name = buttonNames[i];
			DelayButton v = (DelayButton) inflate(getContext(),
					R.layout.common_single_button2, null);
			v.setText(name);
			v.setTag(i);
			v.setOnClickListener(clickListener);
			contentView.addView(v, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(int index);
	}
}
