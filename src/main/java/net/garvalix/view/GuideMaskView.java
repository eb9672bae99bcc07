/*
 * Covers the screen with a dark translucent mask that leaves one rectangular hole over a target.
 * It points at the hole with a rotated arrow and a click hint, and lets touches through only
 * inside the hole. A constructor or setTarget stores either a target view or a fixed box,
 * reCalculate turns it into a screen rectangle, setRect rotates the arrow for the chosen position,
 * and preDraw places it. onDraw paints the mask and copies the hole into bLeft..bBottom, which
 * onTouchEvent reads, so touch handling follows the last drawn hole. The static firstTime flag
 * adds a quit icon and its tap area.
 */
package net.garvalix.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelSM;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GuideMaskView extends View  {
	
	public static final int BGCOLOR = 0XA0000000; 
	public static final int TRANSPARENT = -1;
	/**
	 * Shared by every instance; when true, onDraw adds the quit icon and onTouchEvent may close
	 * the guide through FakeGameArea.
	 */
	public static boolean firstTime = false;
	
	private Rect rect;
	private Bitmap finalArrow;
	private int left;
	private int top;
	/**
	 * Picks the arrow side: 1 puts the arrow left of the hole, 2 right, 3 below, and any other
	 * value above; 4 hides the arrow and 5 masks the whole screen.
	 */
	private int position;
	private String note;
	
	Bitmap arrow;
	Bitmap clickBit;
	Bitmap quitBit;
	
	int quitLeft;
	int quitRight;
	int quitTop;
	int quitBottom;
	
	private Rect clickRect;
	/**
	 * Hole edges used for touch tests; the box constructor sets them first, and each onDraw
	 * overwrites them from rect.
	 */
	int bLeft;
	int bTop;
	int bRight;
	int bBottom;
	
	View targetView = null;
	Path path = new Path();

	DisplayMetrics dm = new DisplayMetrics();
	
	boolean noArrow = false;
	boolean allMask = false;
	
	int pHeight;
	int pWidth;
	
	Paint paintBlock;
	Paint paintTrans;
	Paint paintText;
	
	Bitmap tBitmap;
	Rect tSrc;
	
	int mHeight;
	int mWidth;
	
	float density;
	int densityDpi;
	
	
	@Deprecated
	public GuideMaskView(Activity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Screen size is read twice: pHeight/pWidth from the top activity and mHeight/mWidth from
		// the given activity; only the latter size the mask in onDraw.
		AbstractActivity.sTopActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		pHeight = dm.heightPixels;
		pWidth = dm.widthPixels;
	
		try
		{
			// Software rendering is requested for this view; catching Throwable lets construction
			// continue where the call fails, such as an API level without setLayerType.
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		paintBlock = new Paint();
		paintBlock.setColor(0xFF000000);
		paintBlock.setAntiAlias(true);
		
		paintTrans = new Paint();
		paintTrans.setAntiAlias(true);
		paintTrans.setColor(0xFFFFFFFF);
		paintTrans.setStyle(Paint.Style.FILL);
		
		paintText = new Paint();
		paintText.setColor(0xFFFFFFFF);
		
		// This bitmap is stretched over every mask strip, drawn through tSrc, which covers the
		// whole image.
		tBitmap = BitmapFactory.decodeResource (context.getResources(), R.drawable.common_trans_blue_bg);
		tSrc = new Rect(0, 0, tBitmap.getWidth(), tBitmap.getHeight());
		
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mHeight = dm.heightPixels;
		mWidth = dm.widthPixels;
		density = dm.density;
		densityDpi = dm.densityDpi;
	}   
	
	
	/**
	 * Targets a live view; the hole is measured from the view's position in its parent, and
	 * measured again at draw time while it is still empty.
	 */
	public GuideMaskView(Activity context, int pos,View mv,String mystr)  
	{
		this(context);
		
		targetView = mv;
		position = pos;
		note = mystr;
		
		reCalculate();
	}	

	public GuideMaskView(Activity context, int type,int left,int top,int right,int bottom, String mystr)
	{
		this(context);
		position = type;
		note = mystr;
		
		int width = Math.abs(right - left);
		int height = Math.abs(bottom - top);
		// bTop is then overwritten from the screen height, which treats the input y values as
		// measured up from the bottom edge: with mHeight 800, top 100 and bottom 300, the hole
		// spans screen rows 500 to 700. bLeft stays at left and bRight adds the absolute width, so
		// a swapped left and right still give a positive width.
		bTop = top;
		bLeft = left;
		
		//固定位置
		bTop = mHeight - bottom ;
		bRight = bLeft + width;
		bBottom = bTop + height;

		reCalculate();
		Log.d("test", "Rect.left"+left + "Rect.top"+top + 
						"Rect.right"+right + "Rect.bottom"+bottom);
		
		Log.d("test", "Guide.bLeft"+bLeft + "Guide.bTop"+bTop+ 
				"Guide.bRight"+bRight + "Guide.bBottom"+bBottom);
	}

	
	/**
	 * Builds the hole either from targetView's on-screen offset plus its current size, or from the
	 * stored box, then hands it to setRect, which also rebuilds the arrow.
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	private void reCalculate()
	{
		Rect area = new Rect();
		if ( targetView != null )
		{
			int w = targetView.getWidth(); 
			int h = targetView.getHeight();
			
			Rect r = new Rect();
			// r starts as the window's visible frame and is passed to getChildVisibleRect; only
			// the offset p it fills in is used for the hole.
			targetView.getWindowVisibleDisplayFrame(r);
			Point p = new Point();
			ViewParent viewParent = targetView.getParent();
			if (viewParent == null)
			{
				// With no parent, an empty hole is set so that draw() measures again later.
				setRect(area);
				return;
			}
			viewParent.getChildVisibleRect(targetView, r, p);
			// A target that is not yet laid out has width and height 0, so the hole is empty here
			// and draw retries.
			area.left = p.x;
			area.top = p.y;
			area.right = p.x + w;
			area.bottom = p.y + h;
		}
		else
		{
			area.left = bLeft;
			area.top = bTop;
			area.right = bRight;
			area.bottom = bBottom;
			
		}
		setRect(area);
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		// Re-measures on every frame while the hole is empty, which covers a target that had no
		// size or no parent when it was set.
		if ((rect.width() == 0 ) || (rect.height() == 0 ))
		{
			reCalculate();
		}
		
		super.draw(canvas);
	}


	/**
	 * Switches to a new target view; the rectangle, the bitmaps and the arrow placement are all
	 * rebuilt at once.
	 */
	public void setTarget(View targetView,int position,String note)
	{
		this.targetView = targetView;
		this.position = position;
		this.note = note;
		reCalculate();
	}
	
	
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void setFirstTime(boolean flag) {
		GuideMaskView.firstTime = flag;
	}

	//点击组件实现跳转时，需要传入参数 :  区块范围
	public void setRect(Rect target)
	{
		// The caller's Rect is kept by reference, so later changes to that same object move the
		// hole. The three bitmaps are decoded again on each call.
		rect = target;
		Matrix matrix = new Matrix();

		arrow = BitmapFactory.decodeResource(getResources(), R.drawable.guide_arrow_03);
		clickBit = BitmapFactory.decodeResource(getResources(), R.drawable.newplayer_guide_click);
		quitBit = BitmapFactory.decodeResource(getResources(), R.drawable.newplayer_guide_close);
		
		
		// Positions 4 and 5 return before preDraw runs, so no arrow is placed for them.
		try{
			// 4: 不显示箭头, 5: 全屏遮罩
			if(position == 4) {
				noArrow = true;
				return;
			}
			else if (position == 5) {
				allMask = true;
				return;
			}
			else if (position == 3) {
				
				// The stored arrow image is used unrotated for position 1; it is turned 270
				// degrees for 3, 180 for 2, and 90 for any other value so it faces the hole from
				// its side.
				matrix.postRotate(270);
				arrow = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(),
						arrow.getHeight(), matrix, false);
			} else if (position == 2) {
				matrix.postRotate(180);
				arrow = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(),
						arrow.getHeight(), matrix, false);
			} else if (position == 1) {
				// 使用未旋转的箭头
			} else {
				matrix.postRotate(90);
				arrow = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(),
						arrow.getHeight(), matrix, false);
			}
		}
		catch(Exception ex){
			// A failed rotation is only logged; preDraw then uses whatever arrow bitmap is
			// current.
			Log.e("test", "EEEEEEEEEEEEE:" + ex.toString());
		}

		preDraw();
	}

	@Deprecated
	public GuideMaskView(Activity context) 
	{
		this(context, null, 0);
	}

	@Deprecated
	public GuideMaskView(Activity context, AttributeSet attrs) 
	{
		this(context, attrs, 0);
	}
	
	private void preDraw() 
	{
		// Places the arrow beside the hole, centred on the matching edge, and traces a line along
		// the arrow's axis in its own coordinates. For position 3 with hole (100,200,300,260) and
		// a 40x60 arrow: left = 200 - 20 = 180 and top = 260, so the arrow hangs under the hole's
		// centre.
		path.reset();
		if (position == 3) {
			left = (rect.left + rect.right) / 2 - arrow.getWidth() / 2;
			top = rect.bottom;
			int s = arrow.getWidth();

			path.moveTo(s/2, 0);
			path.lineTo(s/2, arrow.getHeight());
		} else if (position == 2) {
			left = rect.right;
			top = (rect.top + rect.bottom)/2 - arrow.getHeight() / 2;
			int s = arrow.getHeight();

			path.moveTo(0, s/2);
			path.lineTo(arrow.getWidth(), (s/2));
		} else if (position == 1) {
			left = rect.left - arrow.getWidth();
			top = (rect.top + rect.bottom)/2 - arrow.getHeight() / 2;
			int s = arrow.getHeight();
			path.moveTo(0, s/2);
			path.lineTo(arrow.getWidth(), s/2);
		} else {
			left = (rect.left + rect.right)/2 - arrow.getWidth() / 2;
			top = rect.top - arrow.getHeight();
			int s = arrow.getWidth();
			path.moveTo(s/2, 0);
			path.lineTo(s/2, arrow.getHeight());
		}

		// finalArrow is a mutable ARGB_8888 copy; onDraw draws it, and only a non-null finalArrow
		// lets the arrow and click hint appear.
		Bitmap workingBitmap = Bitmap.createBitmap(arrow);
		finalArrow = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
		new Canvas(finalArrow);
	}
	
	
	
	/**
	 * Logs a view's bounds and size at error level under the test tag; a null view logs nothing.
	 */
	public static void testLog(View v) {
		if(null != v) {
			int l = v.getLeft();
			int t = v.getTop();
			int r = v.getRight();
			int b = v.getBottom();
			int w = v.getWidth();
			int h = v.getHeight();
			Log.e("test", "The left is :" + l);
			Log.e("test", "The top is :" + t);
			Log.e("test", "The right is :" + r);
			Log.e("test", "The bottom is :" + b);
			Log.e("test", "The width is :" + w);
			Log.e("test", "The height is :" + h);
		}

	}
	

	
    @Override  
    protected void onDraw(Canvas canvas)   
    	{
    	    	
    	// Mode 5 darkens the whole screen and draws no hole, arrow or icons.
    	if(allMask)
    	{
    		canvas.drawBitmap(tBitmap, tSrc, new Rect(0, 0, mWidth, mHeight),paintBlock);
    	}
    	else
    	{
    		// Copies the hole into the fields that onTouchEvent tests, so the tappable hole always
    		// matches what was last painted. The top and bottom strips span the full width, and
    		// the left and right strips only the hole's height, so the four tile the screen around
    		// the hole without overlapping.
    		bTop = rect.top;
    		bLeft=rect.left;
    		bRight=rect.right;
    		bBottom = rect.bottom;
    		
    		//上
    		canvas.drawBitmap(tBitmap, tSrc, new Rect(0, 0, mWidth, bTop),paintBlock);
    		//左
    		canvas.drawBitmap(tBitmap, tSrc, new Rect(0, bTop, bLeft, bBottom),paintBlock);
    		//右
    		canvas.drawBitmap(tBitmap, tSrc, new Rect(bRight, bTop, mWidth, bBottom),paintBlock);
    		//下
    		canvas.drawBitmap(tBitmap, tSrc, new Rect(0, bBottom, mWidth, mHeight),paintBlock);
    		
    		if (finalArrow != null) 
        	{
        		if(noArrow)
        		{
        			Log.d("test", "In GuideMaskView OnDraw onArraw = true");
        		}
        		else
        		{
        			canvas.drawBitmap(finalArrow, left, top, paintBlock);
            		// The click hint sits just past the arrow: below it for position 3, above it
            		// for the default, and for 1 and 2 shifted sideways by one arrow width, level
            		// with the arrow's top.
            		int x=0;
            		int y=0;
            		
            		//设置clickbit位置。
            		if (position == 3) 
            		{
            			x = left+finalArrow.getWidth()/2-clickBit.getWidth()/2;
            			y = top + finalArrow.getHeight();
            		} 
            		else if (position == 2) 
            		{
            			x = left+finalArrow.getWidth() ;
            			y = top ;
            		} 
            		else if (position == 1)
            		{
            			x = left-finalArrow.getWidth() ;
            			y = top ;
            		} 
            		else 
            		{
            			x = left+finalArrow.getWidth()/2-clickBit.getWidth()/2;
            			y = top - clickBit.getHeight() ;
            		}
            		canvas.drawBitmap(clickBit, x, y, paintBlock);		
            		
            		if(firstTime)
            		{
                		// The quit icon sits 4/3 of the click icon's height below the click icon's
                		// top, with integer division first, so a 45-pixel icon gives 15*4 = 60.
                		// Its bounds, sized like the click icon, are saved for onTouchEvent.
                		quitLeft = x;
                		quitTop = y + clickBit.getHeight()/3*4;
                		quitRight = quitLeft + clickBit.getWidth();
                		quitBottom = quitTop + clickBit.getHeight();
                		canvas.drawBitmap(quitBit, x, y + clickBit.getHeight()/3*4, paintBlock);

            		}
            		
        		}
        	}
    	}
	}
    
    /**
     * 返回true拦截点击；挖孔区域内返回false，让点击穿透。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// The quit tap counts only while firstTime is set and the task state machine is on the
    	// named path, and only on ACTION_DOWN strictly inside the saved bounds; it then closes the
    	// guide and consumes the touch.
    	if(firstTime && ModelSM.getTaskSM().getActiveStatePath().equals("task.first.junqing") )
    	{
    		if(event.getX() > quitLeft && event.getX() < quitRight && event.getY() < quitBottom &&event.getY() > quitTop&& event.getAction()==MotionEvent.ACTION_DOWN)
    		{    			
    			FakeGameArea.getInstance().quitGuideDialog();
    			Log.d("test", "只执行一次");
    			return true;
    		}
    	}
    		
    	// Touches on or outside the hole's edges return true and are swallowed. Strictly inside,
    	// false lets the event reach views below, and Android then sends no more of that gesture
    	// to this view.
    	if (event.getX() <= bLeft || event.getX() >= bRight ||
				event.getY() >= bBottom || event.getY() <= bTop) {
			return true;
		}
		else
			return false;
    }
    
    /**
     * Orders pairs by dist ascending by subtracting the two distances.
     */
    class Pair implements Comparable<Pair>{
    	public int index, dist;
    	public Pair(int ind, int d) {
    		index = ind;
    		dist = d;
    	}
    	@Override
    	public int compareTo(Pair p) {
    		return dist - p.dist;
    	}
    };
}
