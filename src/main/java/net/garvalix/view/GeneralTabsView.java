/*
 * Shows four tab buttons above a shared frame holding four stacked pages, keeping exactly one page
 * visible and its button drawn pressed. A button's touch listener maps the released button to an
 * index 0–3, reports the click, then calls switchTab, which repaints all buttons and, only when
 * the index differs from currTab, swaps page visibility and reports the change. The inflated
 * layout must be added before initTabs can find the tabContent frame, and both pages and buttons
 * must exist before the first switchTab(0). onResume and state restore reapply the current tab.
 */
package net.garvalix.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelSM;

public class GeneralTabsView extends LinearLayout{
	public static final int ID = 14562;
	public static final String TAG = "wujiang_tabs";
	public DelayButton btn1, btn2, btn3, btn4;
	View tab1, tab2, tab3, tab4;
	/**
	 * Starts at -1 so the constructor's switchTab(0) counts as a change and makes page 0 visible;
	 * after construction it is always 0–3 unless a caller passes another value.
	 */
	private int currTab = -1;

	private OnTouchListener listener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean ret = true;
			
			// Returning false for down and move events leaves them to the button itself; only the
			// release is consumed and acts as a click.
			if (event.getAction() != MotionEvent.ACTION_UP) {
				ret = false;
			} else {
				int tab = 0;
				
				switch (v.getId()){
				case R.id.shuxing:
					tab = 0;
					break;
				case R.id.zhuangtai:
					tab = 1;
					// Choosing the second tab also moves the task state machine out of that one
					// state; from any other state it is left alone.
					if(ModelSM.getTaskSM().getActiveStatePath().equals("task.config.soldier")){
						ModelSM.getTaskSM().setState("task.config.daibing");
					}
					break;
				case R.id.peibing:
					tab = 2;
					break;
				case R.id.zhuangbei:
					tab = 3;
					break;
				}
				
				// The click is reported before switching and on every release, even on the already
				// current tab, whereas onTabChanged fires only on an actual change.
				if (tabChange != null) tabChange.OnTabClick(tab);
				switchTab(tab);
			}
			return ret;
		}
	};
	public GeneralTabsView(Context context){
		this(context, null);
	}
	
	public GeneralTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTag(TAG);
        View v = View.inflate(context, R.layout.activity_wujiang_tabs, null);
        addView(v, MenuViewBase.MATCH_MATCH);
        
        initTabs();
        initBtns();
        switchTab(0);
        // Saving needs an id, which is why a fixed ID is set; on restore the current tab is
        // reapplied through onResume.
        setSaveEnabled(true);
        setId(ID);
	}
	
	private void initBtns() {
		btn1 = (DelayButton)findViewById(R.id.shuxing);
		btn2 = (DelayButton)findViewById(R.id.zhuangtai);
		btn3 = (DelayButton)findViewById(R.id.peibing);
		btn4 = (DelayButton)findViewById(R.id.zhuangbei);
		
		btn1.setOnTouchListener(listener);
		btn2.setOnTouchListener(listener);
		btn3.setOnTouchListener(listener);
		btn4.setOnTouchListener(listener);
	}

	private void initTabs() {
		tab1 = View.inflate(getContext(), R.layout.common_empty_list, null);
		tab2 = View.inflate(getContext(), R.layout.common_empty_list, null);
		tab3 = View.inflate(getContext(), R.layout.common_empty_list, null);
		tab4 = View.inflate(getContext(), R.layout.activity_wujiang_zhuangbei, null);
		
		getContentWrapper().addView(tab1, MenuViewBase.MATCH_MATCH);
		getContentWrapper().addView(tab2, MenuViewBase.MATCH_MATCH);
		getContentWrapper().addView(tab3, MenuViewBase.MATCH_WRAP);
		getContentWrapper().addView(tab4, MenuViewBase.MATCH_MATCH);
	}

	public void onResume() {
		// Because the index equals currTab, this only repaints the button backgrounds; page
		// visibility and listeners are untouched.
		switchTab(currTab);		
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
		onResume();
	}
	
	public void switchTab(int tab) {
		// Built on each call so it reflects the button fields as they are now; it assumes initBtns
		// has already run.
		DelayButton[] btns = new DelayButton[]{
				btn1,
				btn2,
				btn3,
				btn4
		};
		
		for(int i = 0; i < btns.length; ++ i){
			DelayButton btn = btns[i];
			if(i == tab){
				btn.setBackgroundResource(R.drawable.activity_wujiang_tab_down);
			}else{
				btn.setBackgroundResource(R.drawable.activity_wujiang_tab_up);
			}
			
		}
		
		if (tab != currTab) {
			int from = currTab;
			currTab = tab;
			
			// Other pages are made INVISIBLE rather than GONE, so they keep their place in the
			// frame's layout.
			for (int i=0; i<4; ++i) {
				if (i == tab) {
					getTab(i).setVisibility(View.VISIBLE);
				} else {
					getTab(i).setVisibility(View.INVISIBLE);
				}
			}

			if (tabChange != null) tabChange.onTabChanged(from, tab);
		}
	}
	
	public static interface OnTabChangeListener {
		void OnTabClick(int tab);
		void onTabChanged(int from, int to);
	}

	OnTabChangeListener tabChange = null;
	public void setOnTabChangeListener(OnTabChangeListener tabChange) {
		this.tabChange = tabChange;
	}
	
	public View getCurrentTab() {
		return getTab(currTab);
	}

	/**
	 * Any index outside 0–3, including the initial -1, falls back to the first page.
	 */
	public View getTab(int i) {
		View ret = tab1;
		switch (i) {
		case 0:
			ret = tab1;
			break;
		case 1:
			ret = tab2;
			break;
		case 2:
			ret = tab3;
			break;
		case 3:
			ret = tab4;
			break;
		}
		return ret;
	}

	private FrameLayout getContentWrapper() {
		return (FrameLayout)findViewById(R.id.tabContent);
	}

	public int getCurrTab() {
		return currTab;
	}

}
