/*
 * Shows a full-screen translucent retreat confirmation: its cancel button dismisses it, and its
 * retreat button only forwards the click to the listener set by setOnRetreatListener.
 */
package net.garvalix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

public class RetreatDialog extends Dialog {
	
	
	DelayButton mCancel, mRetreat;
	
	View.OnClickListener mListener;
	
	public RetreatDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		setContentView(R.layout.dialog_fight_retreat);
		initViews();
	}
	
	private void initViews() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.content);
		mCancel = (DelayButton) findViewById(R.id.cancel);
		mCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		mRetreat = (DelayButton) findViewById(R.id.retreat);
		mRetreat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Retreat does not dismiss the dialog itself, so the listener has to close it;
				// with no listener set, the click does nothing.
				if (mListener != null) {
					mListener.onClick(v);
				}
			}
		});
	}
	
	public void setOnRetreatListener(View.OnClickListener listener) {
		mListener = listener;
	}

}
