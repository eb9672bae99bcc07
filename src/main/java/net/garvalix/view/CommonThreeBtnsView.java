/*
 * Wraps an inflated three-button layout in a full-size LinearLayout and gives callers the buttons
 * and the second button's container. Each getter looks its button up by id on every call, so the
 * layout must hold a DelayButton at each id or the cast fails. setOnClick and setBtnsText apply
 * one listener, or three labels, to buttons one, two and three in that order.
 */
package net.garvalix.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.garvalix.dangle.R;

/**
 * Places three selectable buttons for response.
 *
 */
public class CommonThreeBtnsView extends LinearLayout
{
	DelayButton one;
	DelayButton three;
	DelayButton two;
	RelativeLayout view;
	public CommonThreeBtnsView(Context context) {
		super(context);
		this.view = (RelativeLayout)View.inflate(context,R.layout.activity_dialog_three_btn_layout,null);
		this.addView(this.view,new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}
	
	public DelayButton getOneBtn(){
		return (DelayButton)view.findViewById(R.id.layout_threebtn_one);
	}
	
	public DelayButton getTwoBtn(){
		return (DelayButton)view.findViewById(R.id.layout_threebtn_two);
	}
	
	public DelayButton getThreeBtn(){
		return (DelayButton)view.findViewById(R.id.layout_threebtn_three);
	}
	
	public LinearLayout getTwoLayout(){
		return (LinearLayout)view.findViewById(R.id.layout_threebtn_two_layout);
	}
	
	/**
	 * Each target is a DelayButton, so the shared listener is called through its one-second click
	 * lock rather than installed directly.
	 */
	public void setOnClick(OnClickListener listener){
		this.getOneBtn().setOnClickListener(listener);
		this.getTwoBtn().setOnClickListener(listener);
		this.getThreeBtn().setOnClickListener(listener);
	}

	public void setBtnsText(String one, String two, String three) {
		this.getOneBtn().setText(one);
		this.getTwoBtn().setText(two);
		this.getThreeBtn().setText(three);
	}
}
