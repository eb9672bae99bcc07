/*
 * Lays out one ranking row as a horizontal line of centred text views, one per RankItem, all in
 * the row's colour. reLayout removes the old columns and builds them again. It also keeps the
 * items, so the one-argument reLayout can rebuild the same columns with a different line mode.
 */
package net.garvalix.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.sg.world.po.RankItem;

/**
 * 排行榜的一行（或表头）：每个RankItem一列，按权重分宽，权重为0时用固定宽度(dp)
 */
public class RankListItemView extends LinearLayout {

	private int mColor;
	private RankItem[] mItems;

	public RankListItemView(Context context, int color, RankItem... items) {
		this(context, false, color, items);
	}

	/**
	 * @param singleLine 每列只显示一行，过长的文字以省略号结尾
	 */
	public RankListItemView(Context context, boolean singleLine, int color, RankItem... items) {
		super(context);
		setOrientation(HORIZONTAL);
		mColor = color;
		reLayout(singleLine, items);
	}

	/**
	 * 用原来的列重新排布
	 */
	public void reLayout(boolean singleLine) {
		reLayout(singleLine, mItems);
	}

	public void reLayout(boolean singleLine, RankItem... items) {
		mItems = items;
		removeAllViews();
		float density = getResources().getDisplayMetrics().density;
		for (RankItem item : items) {
			TextView tv = new TextView(getContext());
			// A null text shows as empty; any other text is parsed as HTML.
			tv.setText(Html.fromHtml(item.getText() == null ? "" : item.getText()));
			tv.setTextColor(mColor);
			tv.setGravity(Gravity.CENTER);
			if (singleLine) {
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
			}
			LayoutParams params;
			if (item.getWeight() == 0) {
				// Example: width 80 on a screen of density 1.5 gives 120 px. A weighted column
				// gets width 0, so its share comes from the weight alone.
				params = new LayoutParams((int) (item.getWidth() * density), LayoutParams.WRAP_CONTENT);
			} else {
				params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, item.getWeight());
			}
			addView(tv, params);
		}
	}
}
