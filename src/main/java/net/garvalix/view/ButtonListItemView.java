/*
 * List row that wraps an inflated TextView and shows its checked state through that TextView's
 * background, so a single-choice ListView can mark the selected row.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class ButtonListItemView extends LinearLayout implements Checkable{
	
	private boolean isChecked = false;
    private TextView tv;	
    public ButtonListItemView(Context context,AttributeSet attrs){    	
		 super(context,attrs);
		 tv = (TextView) View.inflate(context, R.layout.area_common_menu_button, null);
		 addView(tv,AbstractActivity.MATCH_WRAP);
		 // Rows start with the checked background until the owning list sets their real state.
		 setChecked(true);
		 tv.setSaveEnabled(true);
		 setSaveEnabled(true);
	}
    
    public ButtonListItemView(Context context) {    	
		this(context, null);		
	}
    
	public String getItemText(){		 
		return (String) tv.getText().toString();
	}
	
	@Override
	public boolean isChecked() {
		return isChecked;

	}

	@Override
	public void setChecked(boolean checked) {
		// Checked rows use the down background and other rows the up background. The flag is what
		// isChecked reports.
		isChecked = checked;
		if(isChecked) {
			tv.setBackgroundResource(R.drawable.button_list_down);			
		}else{
			tv.setBackgroundResource(R.drawable.button_list_up);
		}
	}

	@Override
	public void toggle() {
		isChecked = true;
		if (isChecked){
			tv.setPressed(true);
		}else{
			tv.setPressed(false);
		}
	}
	
	/**
	 * Hands out the label view itself, which ButtonListView passes to its click listener.
	 */
	public TextView getText() {
		return tv;
	}
}
