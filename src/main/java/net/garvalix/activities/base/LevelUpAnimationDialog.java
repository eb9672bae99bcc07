/*
 * Shows a full-screen translucent dialog that plays a frame animation and then reveals a message;
 * showAnimation is the only way in, as both constructors are private. The constructor sets the
 * layout, posts the animation start, wires a tap handler and shows the dialog at once.
 * isAnimationEnd, set by the animation's stop listener, gates the tap: only then does a tap
 * dismiss the dialog and strip listeners and drawables from its view tree with the static unbind
 * helpers, which unbindReferences also exposes for an activity's views.
 */
package net.garvalix.activities.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.garvalix.dangle.R;

/**
 * 升级动画
 *
 */
public class LevelUpAnimationDialog extends Dialog {
	
	boolean isAnimationEnd = false;

	private LevelUpAnimationDialog(Context context, int theme,String message) {
		super(context, theme);
		this.creatScollTextView(message);
	}

	/**
	 * Clears the view and, if it is a group, its whole subtree, then requests garbage collection;
	 * an id that finds no view is skipped.
	 */
	public static void unbindReferences(final Activity activity,final int viewID){
		try{
			final View view = activity.findViewById(viewID);
			if (view != null){
				unbindViewReferences(view);
        		
        		if ( view instanceof ViewGroup )
        			unbindViewGroupReferences((ViewGroup)view);
			}
			System.gc();
		}
		catch (Throwable e) {
			// Got to catch everything, including OutOfMemoryError
    	}
    }
    
    protected static void unbindViewGroupReferences(final ViewGroup viewGroup) {
    	int nrOfChildren = viewGroup.getChildCount();
    	// Depth-first: children are unbound before the group is emptied, and removal waits until
    	// after the loop so child indices stay valid.
    	for (int i=0; i<nrOfChildren; i++){
    		final View view = viewGroup.getChildAt(i);
    		unbindViewReferences(view);
    		if ( view instanceof ViewGroup )
    			unbindViewGroupReferences((ViewGroup)view);
    	}
		try {
			viewGroup.removeAllViews();
		} catch (Throwable mayHappen) {
			// AdapterViews,ListViews and potentially other ViewGroups don't support the removeAllViews operation
    	}	
    }
    
    @SuppressWarnings("deprecation")
	private static void unbindViewReferences(final View view){
    	/*
    	 * Set everything to null
    	 */
		try {
			view.setOnClickListener(null);
		} catch (Throwable mayHappen) {}
		try {
			view.setOnCreateContextMenuListener(null);
		} catch (Throwable mayHappen) {}
		try {
			view.setOnFocusChangeListener(null);
		} catch (Throwable mayHappen) {}
		try {
			view.setOnKeyListener(null);
		} catch (Throwable mayHappen) {}
		try {
			view.setOnLongClickListener(null);
		} catch (Throwable mayHappen) {}
		try {
			view.setOnClickListener(null);
		} catch (Throwable mayHappen) {}
		/*
		 * Remove the Background Drawable
		 */
		final Drawable d = view.getBackground();
		// Detaching the callback stops the drawable from holding a reference back to this view.
		if (d != null)
			d.setCallback(null);
		if ( view instanceof ImageView ){
			final ImageView imageView = (ImageView)view;
			final Drawable drawable = imageView.getDrawable();
			if (drawable != null)
				drawable.setCallback(null);
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
		} else {
			try {
				view.setBackgroundDrawable(null);
			} catch (Throwable mayHappen) {}
		}
		final boolean isWebViewInstance = (view instanceof WebView);
    }
	

	
	
	private void creatScollTextView(String message){
		this.setContentView(R.layout.levelup_animation);
		final ImageView textAnimaion = (ImageView) findViewById(R.id.lvup_animation);
		final TextView text = (TextView) findViewById(R.id.lvup_text);
    	// Posted so the animation is built on the UI thread once the image view is attached, after
    	// the constructor has returned.
    	textAnimaion.post(new Runnable() {
			
			public void run() {
				ImageView sc = (ImageView) findViewById(R.id.lvup_animation);
				if(sc != null) {
					AnimationsContainer.FramesSequenceAnimation mScrollAnim =  AnimationsContainer.getInstance().
					createProgressDialogAnim(sc);
					mScrollAnim.setStopListener(new OnAnimationStoppedListener() {
						
						public void AnimationStopped() {
							text.setVisibility(View.VISIBLE);
							text.setText(message);
							isAnimationEnd = true;
						}
					});
					mScrollAnim.start();
				}
				
			}
		});
    	RelativeLayout r = (RelativeLayout) findViewById(R.id.root_view);
    	r.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Taps during the animation are ignored.
				if(isAnimationEnd){
					dismiss();
					destroyAll();
					System.gc();
				}
			}
		});
		show();
	}
	
	void destroyAll() {
		View v = findViewById(R.id.root_view);
		unbindViewGroupReferences((ViewGroup) v);
	}
	
	private LevelUpAnimationDialog(Context context , String message) {
		this(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,message);
	}
	
	public static void showAnimation(Context context,String message){
		// The instance is not kept; the constructor shows the dialog itself.
		new LevelUpAnimationDialog(context,message);
	}

}
