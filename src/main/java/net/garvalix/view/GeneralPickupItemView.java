/*
 * Pickup item with an icon, an expedition count, content text and a gray layer. The checked state
 * shows or hides the count, and setUse hides the gray layer for used items and shows it otherwise.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.dangle.R;

public class GeneralPickupItemView extends FrameLayout implements Checkable
{
	ImageView mIcon;					//图标
	TextView mExpedition;				//远征数
	TextView mContent;					//内容
	boolean ischecked = false;
	boolean isUsed = false;
	LinearLayout layout;
	
	public void setUse(boolean use)
	{
		// Acts only on a change; isUsed starts false, so an early setUse(false) leaves the gray
		// layer as inflated.
		if(isUsed !=use)
		{
			isUsed = use;
			if(use)
			{
				layout.setVisibility(View.GONE);
			}else
			{
				layout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Both shorter constructors chain here, so the layout is inflated exactly once.
	 */
	public GeneralPickupItemView(Context context,AttributeSet attrs, int defStyle)
	{
		super(context,attrs,defStyle);
		View v = View.inflate(context,R.layout.activity_pickup_general_item, null);
		addView(v,new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		layout = (LinearLayout)v.findViewById(R.id.gray_layout);
		mIcon = (ImageView) v.findViewById(R.id.icon);
		mExpedition = (TextView) v.findViewById(R.id.expedition);
		mContent = (TextView) v.findViewById(R.id.content);
	}
	
	public GeneralPickupItemView(Context context)
	{
		this(context,null);
	}

	public GeneralPickupItemView(Context context, AttributeSet attrs)
	{
		this(context,attrs,0);
	}

	@Override
	public boolean isChecked() {
		return ischecked;
	}

	@Override
	public void setChecked(boolean checked) {
		ischecked = checked;
		if(checked)
		{
			mExpedition.setVisibility(VISIBLE);
		}else
		{
			// INVISIBLE keeps the count's space, so unchecking does not move the content.
			mExpedition.setVisibility(INVISIBLE);
		}
	}

	@Override
	public void toggle() {
		ischecked = !ischecked;
		setChecked(ischecked);
	}
	

}
