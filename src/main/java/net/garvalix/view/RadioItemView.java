/*
 * Checkable row that inflates a check icon and a text into itself and reports clicks along with
 * its own view id. It registers itself as its own click listener, so taps reach the listener given
 * to setItemClickListener. onClick does not change the checked state; the owner sets that through
 * setChecked, as RadioListView does.
 */
package net.garvalix.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * 单选项：一个选中标记加一段文字；点击时把自己的id交给监听者
 */
public class RadioItemView extends LinearLayout implements Checkable, View.OnClickListener {

	public interface OnClickListener {
		void onClick(int id, View v);
	}

	private boolean checked = false;
	private ImageView icon;
	private TextView text;
	private OnClickListener listener;

	/**
	 * 布局文件中使用的较小的样式
	 */
	public RadioItemView(Context context, AttributeSet attrs) {
		// Inflated from XML, the row uses the smaller layout; made in code, it uses the normal
		// one.
		this(context, attrs, R.layout.common_radio_item_smaller);
	}

	public RadioItemView(Context context) {
		this(context, null, R.layout.common_radio_item);
	}

	private RadioItemView(Context context, AttributeSet attrs, int layout) {
		super(context, attrs);
		View v = View.inflate(context, layout, null);
		icon = (ImageView) v.findViewById(R.id.icon_check);
		text = (TextView) v.findViewById(R.id.text);
		addView(v, AbstractActivity.MATCH_WRAP);
		setChecked(false);
		// View holds a single click listener, so a later setOnClickListener call on this row
		// replaces this one, and the item listener then stops getting clicks.
		super.setOnClickListener(this);
	}

	public void setItemClickListener(OnClickListener l) {
		listener = l;
	}

	public void setText(String str) {
		// The text is parsed as HTML, so tags such as <br> in an item are rendered instead of
		// shown.
		text.setText(Html.fromHtml(str));
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// Reports getId(), so rows built without an id report View.NO_ID; RadioListView
			// therefore uses the view, not the id.
			listener.onClick(getId(), this);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		icon.setImageResource(checked ? R.drawable.radio_select : R.drawable.radio_no_select);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
