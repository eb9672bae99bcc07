/*
 * Draws a random code of LENGTH characters on white, each in a random dark colour, and crosses it
 * with three random lines. regen picks a new code and asks for a redraw, and getCode returns the
 * code the user is meant to type. Colours and lines are chosen again on every onDraw, so the
 * picture changes with each redraw while the code stays the same.
 */
package net.garvalix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 显示随机验证码的控件，字符上画几条干扰线
 */
public class VerificationCodeView extends View {

	private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
	private static final int LENGTH = 4;

	private Random random = new Random();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String code;

	public VerificationCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		regen();
	}

	public String getCode() {
		return code;
	}

	/**
	 * 生成新的验证码并重画
	 */
	public void regen() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		code = sb.toString();
		// Only the code is chosen here; its colours and position are chosen in onDraw.
		forceRedraw();
	}

	public void forceRedraw() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		canvas.drawColor(Color.WHITE);
		paint.setTextSize(h * 0.6f);
		// The width is cut into LENGTH + 1 steps, and each character starts half a step into its
		// own step. Example: width 200 gives steps of 40 and characters at x = 20, 60, 100 and
		// 140.
		float step = w / (float) (LENGTH + 1);
		for (int i = 0; i < code.length(); i++) {
			// Each channel stays below 150 so the text is dark on white; the lines may take any
			// colour.
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), h * 0.7f, paint);
		}
		paint.setStrokeWidth(2);
		for (int i = 0; i < 3; i++) {
			paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
			// nextInt(w + 1) can reach the far edge and keeps the bound positive even when the
			// view has no width yet.
			canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
		}
	}
}
