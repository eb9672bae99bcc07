/*
 * Stacks a hidden header above a ListView and watches the list's touches to turn a downward drag
 * from the top into a refresh. A drag is measured in dip from the point where the list was first
 * seen at its top. Past PULL_DISTANCE the header asks for release, and a release then shows the
 * progress bar and calls onRefresh. mRefreshing blocks all further handling until RefreshComplete
 * hides the header and stamps the time, so the owner must call it after each refresh. The touch
 * handler always returns false, so the list still scrolls normally.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.garvalix.dangle.R;

/**
 * 带下拉刷新头部的列表：列表在顶端时向下拉超过头部高度再松开，就通知监听者刷新
 */
public class PullDownView extends LinearLayout implements View.OnTouchListener {

	public interface OnPullDownListener {
		void onRefresh();
	}

	/**
	 * Threshold in dip, compared with the drag distance after it is divided by the screen density.
	 */
	private static final int PULL_DISTANCE = 60;

	private View mHeader;
	private View mArrow;
	private View mProgress;
	private TextView mTips;
	private TextView mLastUpdated;
	private ListView mListView;
	private OnPullDownListener mListener;
	private boolean mEnable = true;
	private boolean mRefreshing = false;
	/**
	 * Y of the drag's start in pixels, or -1 when no drag from the top is being tracked.
	 */
	private float mStartY = -1;

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mHeader = View.inflate(context, R.layout.pull_down_head, null);
		mArrow = mHeader.findViewById(R.id.head_arrowImageView);
		mProgress = mHeader.findViewById(R.id.head_progressBar);
		mTips = (TextView) mHeader.findViewById(R.id.head_tipsTextView);
		mLastUpdated = (TextView) mHeader.findViewById(R.id.head_lastUpdatedTextView);
		mHeader.setVisibility(View.GONE);
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		mListView = new ListView(context);
		mListView.setCacheColorHint(0);
		// Touches are seen through the list's own listener, not by intercepting them in this
		// layout.
		mListView.setOnTouchListener(this);
		addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		mListener = listener;
	}

	public ListView getListView() {
		return mListView;
	}

	/**
	 * 不再响应下拉
	 */
	public void setHideHeader() {
		mEnable = false;
		// The header is hidden at once, so a half-shown pull is not left on screen.
		mHeader.setVisibility(View.GONE);
	}

	/**
	 * 响应下拉
	 */
	public void setShowHeader() {
		// Does not show the header; it appears only on the next drag that starts at the top.
		mEnable = true;
	}

	/**
	 * 刷新完成，收起头部
	 */
	public void RefreshComplete() {
		mRefreshing = false;
		// The header is hidden here because the touch handler ignores every event while
		// mRefreshing is set.
		mHeader.setVisibility(View.GONE);
		mLastUpdated.setText(new SimpleDateFormat("HH:mm").format(new Date()));
	}

	private boolean atTop() {
		// The list counts as at its top when its first item is shown with its top not above the
		// list, or when the list has no rows.
		return mListView.getFirstVisiblePosition() == 0
				&& (mListView.getChildCount() == 0 || mListView.getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!mEnable || mRefreshing) {
			return false;
		}
		// Computed from the old start before the switch updates it. Example: at density 2, a
		// finger 150 px below the start gives 75 dip, which is past the 60 threshold.
		float dist = mStartY < 0 ? 0 : (event.getY() - mStartY) / getResources().getDisplayMetrics().density;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press below the top stores -1, so the drag can still begin during a later move
			// once the list reaches its top.
			mStartY = atTop() ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// The first move that finds the list at its top only records the start; the header
			// shows from the next move on.
			if (mStartY < 0 && atTop()) {
				mStartY = event.getY();
			} else if (dist > 0) {
				mHeader.setVisibility(View.VISIBLE);
				mArrow.setVisibility(View.VISIBLE);
				mProgress.setVisibility(View.GONE);
				mTips.setText(dist > PULL_DISTANCE ? R.string.pull_to_refresh_release_label
						: R.string.pull_to_refresh_pull_label);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mStartY = -1;
			// A release and a cancel past the threshold both start a refresh, but only when a
			// listener is set; otherwise the header just hides.
			if (dist > PULL_DISTANCE && mListener != null) {
				mRefreshing = true;
				mArrow.setVisibility(View.GONE);
				mProgress.setVisibility(View.VISIBLE);
				mTips.setText(R.string.pull_to_refresh_refreshing_label);
				mListener.onRefresh();
			} else {
				mHeader.setVisibility(View.GONE);
			}
			break;
		}
		return false;
	}
}
