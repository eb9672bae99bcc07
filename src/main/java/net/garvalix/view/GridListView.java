/*
 * Lays out adapter items in a fixed number of equal-width columns and scrolls them vertically with
 * its own offset rather than the view's scroll position. Touches go to the children and to a
 * gesture detector whose drags, flings and taps update mNextPosition or the Scroller and request
 * layout. Each onLayout clamps the target to the content height, rebuilds every child from the
 * adapter when data changed, and moves the children by the difference between target and last
 * applied position. Row heights are learned from measured children unless a fixed height is set,
 * and a running Scroller keeps posting layouts until it finishes.
 */
package net.garvalix.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Scroller;

/**
 * A customer view group listing item with grid shape and support vertical on touch scroller.
 *
 */
public class GridListView extends  AdapterView<BaseAdapter> {
	
	private Scroller mScroller;
	
	/**
	 * Offset applied at the last layout; onLayout shifts the children by mNextPosition minus this
	 * value.
	 */
	private float mCurrentPosition;
	/**
	 * Target vertical offset in pixels, raised by drags and Scroller steps, then clamped to [0,
	 * total height − view height] in onLayout.
	 */
	private float mNextPosition;
	
	private BaseAdapter mAdapter;
	
	private OnItemClickListener mOnItemClickListener;

	private int mColumns = 2;
	/**
	 * Positive values give every row this exact height; any other value means row heights come
	 * from measuring the children.
	 */
	private int mFixHeight = -1;
	
	
	private boolean mDataChanged = true;
	boolean mFilled = false;
	float displayOffset = 0;
	
	/**
	 * Maps row index to the tallest measured cell seen in that row; cleared whenever the children
	 * are rebuilt.
	 */
	private SparseIntArray mRowHeight;
	private GestureDetector mGestureDetector;
	
	private DataSetObserver mDataSetObserver = new DataSetObserver() {

		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
		}
		
	};
	
	private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
		
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			for(int i = 0; i < getChildCount(); i++){
				View child = getChildAt(i);
				if(isEventWithinView(e, child)){
					if (mOnItemClickListener != null) {
						// The child index serves as the adapter position, which holds because
						// fillView adds child i for adapter item i.
						mOnItemClickListener.onItemClick(GridListView.this, child, i, getItemIdAtPosition(i));
					}
					break;
				}
			}
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return GridListView.this.onFling(e1, e2, velocityX, velocityY);
		}
		
		@Override
		public boolean onDown(MotionEvent e) {
			// Touching down stops any fling so the list holds still under the finger.
			mScroller.forceFinished(true);	
			requestLayout();
			return true;
		}

		/**
		 * Test whether a event occurs within a view.
		 */
		private boolean isEventWithinView(MotionEvent e, View child) {
			Rect viewRect = new Rect();
			int[] childPosition = new int[2];
			child.getLocationOnScreen(childPosition);
			int left = childPosition[0];
			int right = left + child.getWidth();
			int top = childPosition[1];
			int bottom = top + child.getHeight();
			viewRect.set(left, top, right, bottom);
			return viewRect.contains((int)e.getRawX(),(int)e.getRawY());
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			synchronized (GridListView.this) {
				// distanceY is positive when the finger moves up, so the offset grows and the
				// content moves up with it.
				mNextPosition += distanceY;
			}
			requestLayout();
			return true;
		}
	};

	public GridListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public GridListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GridListView(Context context) {
		this(context, null, 0);
	}
	
	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}
	
	/**
	 * Init fling scroller, gesture listener and list variables. 
	 */
	private void init() {
		mGestureDetector = new GestureDetector(getContext(), mGestureListener);
		mScroller = new Scroller(getContext());
		mCurrentPosition = 0;
		mRowHeight = new SparseIntArray();
	}
	
	/**
	 * Get a row's height.
	 * @param row position of the row.
	 * @return height of the row.
	 */
	private int getRowHeight(int row){
		int result = 0;
		if(mFixHeight > 0){
			result = mFixHeight;
		}else{
			Integer rowHeight = mRowHeight.get(row);
			if(rowHeight == null){
				// Ensures the row has an entry, so getTotalHeight's sum covers it from now on.
				mRowHeight.put(row, 0);
			}else{
				result = rowHeight;
			}
		}
		
		return result;
	}
	
	/**
	 * Get the total height of the list.
	 * @return the total height.
	 */
	private int getTotalHeight(){
		int result = 0;
		if(getAdapter() == null){
			
		}else{
			BaseAdapter adapter = getAdapter();
			int count = adapter.getCount();
			
			// Get the total row count.
			int totalRowCount = (count + mColumns - 1) / mColumns;
			if(mFixHeight > 0){
				result = totalRowCount * mFixHeight;
			}else{
				// Only recorded rows count, so the total grows as updatePos measures each row
				// during layout.
				for(int i = 0; i < mRowHeight.size(); i++){
					result += mRowHeight.valueAt(i);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Update a row'height.
	 * @param cell cell position.
	 * @param height new height.
	 */
	private void updateRowHeight(int cell, int height){
		// With 2 columns, cell 5 falls in row 5 / 2 = 2; a row's height only ever grows to its
		// tallest cell.
		int row = cell / mColumns;
		int rowHeight = getRowHeight(row);
		
		if(height > rowHeight){
			mRowHeight.put(row, height);			
		}
	}
	private void addAndMeasureChild(final View child, int pos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		child.setLayoutParams(params);
		int width = getWidth() / mColumns;
		int height = getHeight();
		addViewInLayout(child, pos, params, true);
		// Without a fixed height the child is measured at full column width with an unconstrained
		// height, so its measured height is its natural height.
		if(mFixHeight < 0){
			child.measure(
					MeasureSpec.makeMeasureSpec(width,
							MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height,
							MeasureSpec.UNSPECIFIED));
		}else{
			child.measure(
					MeasureSpec.makeMeasureSpec(width,
							MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(mFixHeight,
							MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		
		super.onLayout(changed, left, top, right, bottom);
		
		if(mAdapter != null){
			if(mDataChanged){
				// A data change forces a full rebuild below, because children are made once per
				// adapter item and never recycled.
				mFilled = false;
			}
			// During a fling or scrollTo animation the Scroller's current Y replaces the target
			// offset.
			if(mScroller.computeScrollOffset()){
				mNextPosition = mScroller.getCurrY();
			}
			
			if(mNextPosition < 0){
				mScroller.forceFinished(true);
				mNextPosition = 0;
			}
			
			// Clamp to the bottom: with total 1000 and view height 400, a target of 700 becomes
			// 600; if the content is shorter than the view, the target returns to 0.
			if(mNextPosition + getHeight() > getTotalHeight()){
				mScroller.forceFinished(true);
				if(getHeight() > getTotalHeight()){
					mNextPosition = 0;
				}else{
					mNextPosition = -getHeight() + getTotalHeight();
				}
			}
			
			if(!mFilled){
				mRowHeight.clear();
				removeAllViewsInLayout();
				fillView();
				mDataChanged = false;
			}
			
			float diff = mNextPosition - mCurrentPosition;
			updatePos(diff);
			Log.e("next position", mNextPosition+"-");
			// Another layout is requested on the next frame while the Scroller still runs, which
			// drives the animation one step per layout.
			if(!mScroller.isFinished()){
				post(new Runnable() {
					
					@Override
					public void run() {
						requestLayout();
					}
				});
			}
			mCurrentPosition = mNextPosition;
		}
	}

	private void fillView() {
		if(mAdapter != null){
			for(int i = 0; i < mAdapter.getCount(); i++){
				// Passes no convertView, so the adapter builds a fresh view for every item.
				View v = mAdapter.getView(i, null, this);
				addAndMeasureChild(v,i);
			}
			mFilled = true;
			invalidate();
			return;
		}
	}

	private void updatePos(float diff) {
		int width = getWidth() / mColumns;
		// displayOffset accumulates the applied differences and is the offset actually subtracted
		// from each row top.
		displayOffset += diff;
		
		for(int i = 0; i < getChildCount(); i ++){
			View v = getChildAt(i);
			int left = (i % mColumns) * width;
			// The top is the sum of the heights of the rows above, minus the offset. For example, with a
			// fixed height of 100 and 2 columns, item 5 sits in row 2 with top 200 - offset.
			int top = (int) (getRowTop(i / mColumns) - displayOffset);
			updateRowHeight(i, v.getMeasuredHeight());
			v.layout(left, top, left + width, top + getRowHeight(i / mColumns));
		}
	}

	/**
	 * Sums the heights of all rows above this one; rows not yet recorded count as 0.
	 */
	private int getRowTop(int row){
		int result = 0;
		for(int r = 0; r < row; r++){
			result += getRowHeight(r);
		}
		return result;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		/*
		 * Let the children decide whether to dispatch event or not
		 */
		boolean result = super.dispatchTouchEvent(ev);
		
		/*
		 * Let our gesture decide whether to dispatch event or not
		 */
		result |= mGestureDetector.onTouchEvent(ev);
		
		return result;
	}
	
	@Override
	public void scrollTo(int x, int y) {
		// x is ignored; the list animates from the current target offset to y, and onLayout clamps
		// the end point.
		mScroller.startScroll(0, (int)mNextPosition, 0, (int)(y - mNextPosition));
		requestLayout();
	}
	
	private boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Velocity is negated because a downward fling must reduce the offset; the Scroller's
		// maximum is unbounded and onLayout clamps it to the content.
		mScroller.fling(0, (int)mNextPosition, 0, (int)-velocityY, 0, 0, 0, Integer.MAX_VALUE);
		requestLayout();
		return true;
	}

	@Override
	public BaseAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(BaseAdapter adapter) {
		if(adapter == null){
			throw new IllegalArgumentException("adapter should not be null");
		}
		
		if(mAdapter != null){
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mDataSetObserver);
		// Notifying straight away fires the observer, which marks the data changed and requests a
		// layout that builds the children.
		mAdapter.notifyDataSetChanged();
	}
	
	public void setColumns(int columns){
		// Column positions and row indices are computed from this value at each layout, so it
		// applies from the next layout on.
		this.mColumns = columns;
	}
	
	/**
	 * Set all the item to have the same layout, if this is used.
	 * Each item will have the same height determined by the params.
	 * If this is not set. The height of each line will be determined dynamically.
	 */
	public void setFixHeight(int height){
		this.mFixHeight = height;
	}
	
}
