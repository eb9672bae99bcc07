/*
 * Draws a percentage dial: a filled disk, a pie slice for the progress, a smaller black disk and
 * the percentage text. updateProgress clamps the value to 0..100 and redraws.
 */
package net.garvalix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CircleProgressView extends View{
	
	Paint mPaint;
	int mProgress = 0;

	public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupPaints();
	}

	public CircleProgressView(Context context) {
		this(context, null);
	}

	public CircleProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	private void setupPaints() {
		mPaint = new Paint();
		mPaint.setColor(0xffffffff);
		mPaint.setAntiAlias(true);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}
	
	public void draw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// All drawing fits the square of the shorter side at the top-left corner. With a 300 px
		// side, the disk has radius 150, the inner disk has radius 100 centred at (150, 113), and
		// the text is 66 px tall with its baseline at y 146.
		int m = (width < height ? width : height);
		width = m;
		height = m;
		int midx = width/2;  
		int midy = height/2;
		int w = width/3;
		int h = w;
		int r = width/2;
		// Sweep in degrees: 25 percent gives 90, drawn clockwise from the top (-90).
		float dig = 360*mProgress/100f;			
		RectF rect = new RectF(0, 0,width,height); 
		//paint outside cycle
		mPaint.setColor(0xff564245);
		canvas.drawCircle(midx, midy, r, mPaint);
		//paint arc
		mPaint.setColor(0xffd9b242);
		canvas.drawArc(rect, -90, dig, true, mPaint);
		//paint center cycle
		mPaint.setColor(0xff000000);
		canvas.drawCircle(midx, midy-(midy/4), h, mPaint);
		//paint text
		mPaint.setColor(0xffd9b242);
		mPaint.setTextSize(2*h/3);
		canvas.drawText(mProgress+"%", midx, midy-(midy/4)+h/3, mPaint);
	}

	public void updateProgress(int progress) { 
		mProgress = progress;
		if (mProgress > 100) {
			Log.d(this.getClass().getCanonicalName(),"#updateProgress progress is invalidate " + progress);
			mProgress = 100;
		}
		if (mProgress <= 0) {
			Log.d(this.getClass().getCanonicalName(),"#updateProgress progress is invalidate " + progress);
			mProgress = 0;
		}
		invalidate();							
	}
	

}
