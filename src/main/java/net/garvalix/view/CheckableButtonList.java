/*
 * Horizontal row of small TextView buttons, where at most one shows the pressed background.
 * addButtons rebuilds the row and checks the first button. A click on a button runs checkItem,
 * which unchecks every button, checks the clicked one, records its index in checkedItem and calls
 * the registered ItemCheckedListener with the list, the button and the index.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.dangle.R;

/**
 * 用来展示点击后会变色的按钮组，派生自{@link LinearLayout}
 * 
 * 本组件最基本的结构：内部有一组按钮，可以通过{@link #getCheckedIndex()}获得当前组中哪个子项被选中,<br>
 * 也可以注册{@link ItemCheckedListener}来监听子项变化，这种方式更可取
 */
public class CheckableButtonList extends LinearLayout{
	ItemCheckedListener itemListener;
	/**
	 * Index of the checked button; it stays 0 when the row has no buttons.
	 */
	int checkedItem = 0;
	/**
	 * Buttons in display order, so a button's position here equals the index it was built with.
	 */
	List<CheckableItem> items;
    public CheckableButtonList(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    setOrientation(HORIZONTAL);
	    items = new ArrayList<CheckableItem>();
    }
    
    public CheckableButtonList(Context context) {   	
        this(context, null);
	}
    public CheckableButtonList(Context context, AttributeSet attrs,int defStyle) {   	
        this(context, attrs);
	}
    /**
     * 批量增加按钮子项目
     * @param btnNames
     */
    public void addButtons(String[] btnNames) {
    	// Any earlier buttons are dropped, and index 0 is marked checked. checkedItem is reset to 0
    	// and no listener is called here.
    	items.clear();
    	checkedItem = 0;
    	removeAllViews();
    	for (int i = 0; i <btnNames.length; i++) {
    		String name = btnNames[i];    		
    		CheckableItem item = new CheckableItem(getContext(), i);
    		item.setText(name);
    		LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.WRAP_CONTENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    		// The margin is in pixels and also applies before the first button.
    		parmas.leftMargin = 5;
    		addView(item,parmas);    
    		items.add(item);
    	}
    	if (items.size() > 0) {
    		(items.get(0)).check();
    	}
    }
    
    /**
     * 选择某个子项
     * @param index
     */
    private void checkItem(int index) {
    	if (index < 0 || index>items.size()) {
    		throw new IndexOutOfBoundsException("木有这个项");
    	}
    	this.checkedItem = index;
    	// Every button is unchecked first, so the clicked one ends up the only one checked, even
    	// though its own onClick already checked it.
    	for (CheckableItem i :items) {
    		i.uncheck();
    	}
    	items.get(index).check();    	
    	// The listener runs after the state and backgrounds are updated, so getCheckedIndex
    	// already returns index inside the callback.
    	onItemChecked(index);
    }
    
    /**
     * 获得当前选择项的Index
     */
    public int getCheckedIndex() {
    	return checkedItem;
    }
    
    void onItemChecked(int idx) {
    	if (getItemListener() != null) {
    		getItemListener().onItemChecked(this, items.get(idx), idx);
    	}
    }
    
    public ItemCheckedListener getItemListener() {
    	return itemListener;
    }
    
    public void setItemListener(ItemCheckedListener itemListener) {
    	this.itemListener = itemListener;
    }
    
    /**内部类的对象用来表示一个子项目：一个小按钮  */
    class CheckableItem extends TextView implements OnClickListener {
        private boolean checked = false;
        /**
         * Position in the parent's items list, passed back to checkItem on click.
         */
        private int index = 0;
        public CheckableItem(Context context, int index) {
        	this(context, null, 0);
        	this.index = index;		        	
        }

        public CheckableItem(Context context, AttributeSet attrs, int defStyle) {
        	// Wrapping the context with the small-button style lets that style supply the
        	// TextView's look. The up background, padding, gravity and click handler are then set
        	// over it.
        	super(new ContextThemeWrapper(context, R.style.btnSmallStyleWhite), attrs, defStyle);
        	// Buttons start unchecked; addButtons checks the first one afterwards.
        	uncheck();
        	setPadding(3, 3, 3, 3);
        	setGravity(Gravity.CENTER);
        	setOnClickListener(this);
    	}

        public CheckableItem(Context context, AttributeSet attrs) {
	        this(context, attrs, 0);
        }
               
        public void check() {	
        	setBackgroundResource(R.drawable.common_button_small_down);
        	checked = true;
        }
        
        public void uncheck() {
        	setBackgroundResource(R.drawable.common_button_small_up);
        	checked = false;
        }
              
        public boolean isChecked() {		
        	return checked;
        }

		@Override
		public void onClick(View v) {
			check();
			CheckableButtonList.this.checkItem(index);			
		}
    }
    
    /**用以监听子项的变化  */
    public static interface ItemCheckedListener {    	
    	/** 响应事件。<br>
    	 * @param parentList 子项所在列表
    	 * @param item 被点击的子项      	
    	 * @param index 被点击项的索引 
    	 */
    	void onItemChecked(CheckableButtonList parentList, View item, int index);
    }
    
}
