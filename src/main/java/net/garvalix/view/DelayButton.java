/*
 * Button that throttles clicks. The caller's listener is only stored; a wrapper installed once on
 * the base class calls it, ignores clicks while locked, disables the button and unlocks it
 * TOUCH_DELAY milliseconds later.
 */
package net.garvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class DelayButton extends Button
{
	/**
	 * Static, so changing it affects every DelayButton.
	 */
	public static int TOUCH_DELAY = 1000;
	private boolean isInit = false;
	private OnClickListener refListener;
	private OnClickListener listenerWrapper;
	private boolean isLockClick = false;

	public DelayButton(Context context) {
		super(context);
		initialize();
	}
	public DelayButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	public DelayButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}
	
	private Runnable unlockClick = new Runnable() {

		@Override
		public void run()
		{
			isLockClick = false;
			DelayButton.this.setEnabled(true);
		}
		
	};

	private void initialize()
	{
		if(!isInit)
		{
			listenerWrapper = new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The lock is taken before the listener runs, so clicks it triggers are
					// ignored; with no listener set, clicks do nothing.
					if(refListener != null && !isLockClick){
						isLockClick = true;
						DelayButton.this.setEnabled(false);
						postDelayed(unlockClick, TOUCH_DELAY);
						refListener.onClick(v);
					}
				}
			};
			super.setOnClickListener(listenerWrapper);
			isInit = true;
		}
	}
	
	@Override
	public void setOnClickListener(OnClickListener l)
	{
		refListener = l;
	}
}
