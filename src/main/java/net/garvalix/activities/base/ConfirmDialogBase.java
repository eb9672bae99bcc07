/*
 * Builds full-screen translucent dialogs in three ways. create inflates a given layout;
 * confirmDialogWithInput uses the common input layout and labels ok 添加. Both make cancel dismiss
 * the dialog and hand ok to the caller's listener. The listener constructor uses a vertical
 * layout, where touching the view with id all dismisses the dialog and all three buttons share one
 * listener. The String[] constructor builds on it and relabels the buttons.
 */
package net.garvalix.activities.base;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

public class ConfirmDialogBase extends Dialog {

	public ConfirmDialogBase(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * layoutRe must contain DelayButtons with the ids cancel and ok. Only cancel dismisses the
	 * dialog by itself; the ok listener has to dismiss it if needed.
	 */
	public static ConfirmDialogBase create(AbstractActivity context, int layoutRe,
			android.view.View.OnClickListener listener) {
		final ConfirmDialogBase intance = new ConfirmDialogBase(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		intance.setContentView(layoutRe);
		DelayButton cancel = (DelayButton) intance.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intance.dismiss();
			}
		});
		DelayButton sure = (DelayButton) intance.findViewById(R.id.ok);
		sure.setOnClickListener(listener);
		return intance;
	}

	public class FactoryConfirmDialog{
		
		
	}

	public static ConfirmDialogBase confirmDialogWithInput(AbstractActivity context,
			android.view.View.OnClickListener listener) {
		final ConfirmDialogBase	confirmDialogwithinput = new ConfirmDialogBase(context,
																				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		confirmDialogwithinput.setContentView(R.layout.common_input);
		DelayButton cancel = (DelayButton) confirmDialogwithinput.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialogwithinput.dismiss();
			}
		});
		DelayButton sure = (DelayButton) confirmDialogwithinput.findViewById(R.id.ok);
		sure.setOnClickListener(listener);
		sure.setText("添加");
		
		return confirmDialogwithinput;
	}
	
	
	public ConfirmDialogBase(Context context, android.view.View.OnClickListener listener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		setContentView(R.layout.common_vertrical_withbotton);
		// The touch is consumed by returning true, so any touch on this view closes the dialog.
		findViewById(R.id.all).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				return true;
			}
		});
		DelayButton cancel, sure, other;
		cancel = (DelayButton) findViewById(R.id.cancel);
		sure = (DelayButton) findViewById(R.id.ok);
		other = (DelayButton) findViewById(R.id.other);
		// One listener serves three buttons, so it must tell them apart by view id. Cancel does
		// not dismiss the dialog by itself here.
		sure.setOnClickListener(listener);
		other.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		sure.setText("添加");
	}

	public ConfirmDialogBase(Context context, android.view.View.OnClickListener listener,
			String[] text) {
		this(context, listener);
		DelayButton cancel, sure, other;
		cancel = (DelayButton) findViewById(R.id.cancel);
		sure = (DelayButton) findViewById(R.id.ok);
		other = (DelayButton) findViewById(R.id.other);
		sure.setOnClickListener(listener);
		other.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		// text needs at least three entries: index 0 labels other, 1 labels ok (replacing 添加) and
		// 2 labels cancel. A shorter array throws ArrayIndexOutOfBoundsException.
		cancel.setText(text[2]);
		sure.setText(text[1]);
		other.setText(text[0]);
	}
}
