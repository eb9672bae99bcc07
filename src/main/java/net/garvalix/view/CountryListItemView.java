/*
 * Item view for a country: an icon picked by country code, an optional marker image, a dead-state
 * overlay and a checked frame. Implementing Checkable lets a containing list in a choice mode
 * drive the checked frame through setChecked.
 */
package net.garvalix.view;

import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class CountryListItemView extends LinearLayout implements Checkable
{
	private boolean isChecked = false;
	private View view;
	private ImageView icon;
	private ImageView zijianguo;
	private LinearLayout iconCheckde;
	private AbstractActivity mContext;
	public CountryListItemView(AbstractActivity context)
	{
		super(context);
		mContext = context;
		view = View.inflate(context, R.layout.country_item_view, null);
		icon = (ImageView)view.findViewById(R.id.icon);
		zijianguo = (ImageView)view.findViewById(R.id.icon_zijianguo);
		iconCheckde = (LinearLayout)view.findViewById(R.id.icon_checked);
		this.setGravity(Gravity.CENTER);
		this.addView(view,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
	}

	@Override
	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void setChecked(boolean checked) {
		// The background is swapped only when the state changes; the flag is stored either way,
		// and resource 0 clears the frame.
		if(isChecked!=checked)
		{
			if(checked){
				iconCheckde.setBackgroundResource(R.drawable.faguan);
			}else{
				iconCheckde.setBackgroundResource(0);
			}
		}
		isChecked = checked;
	}

	@Override
	public void toggle() {
		
	}
	
	/**
	 * INVISIBLE rather than GONE keeps the marker's space, so the item's layout does not shift.
	 */
	public void isZiJianGuo(boolean is){
		if(is){
			zijianguo.setVisibility(View.VISIBLE);
		}else
			zijianguo.setVisibility(View.INVISIBLE);
	}
	
	public void setImageView(int code)
	{
		icon.setBackgroundResource(mContext.getIconDrawableByCode(code));
	}

	/**
	 * Sets the foreground image, drawn over the code-based background from setImageView; 0 removes
	 * the overlay.
	 */
	public void isDied(boolean b) {
		if(b){
			icon.setImageResource(R.drawable.country_died);
		}else{
			icon.setImageResource(0);
		}
		
	}

	
}
