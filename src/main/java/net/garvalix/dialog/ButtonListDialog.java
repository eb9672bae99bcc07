/*
 * Full-screen translucent dialog that shows a list of option buttons. A touch on the base view
 * closes it. Selecting a button passes the button's index to the current OptionListener, then
 * closes the dialog.
 */
package net.garvalix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import net.garvalix.view.DialogButtonListView;

public class ButtonListDialog extends Dialog {

	public ButtonListDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		buttonView = new DialogButtonListView(context);
		// Consumes every touch on the base view and dismisses, whatever the touch is.
		buttonView.getBaseView().setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				return true;
			}});
		setContentView(buttonView);
	}

	public void addOptions(String[] opts, OptionListener listener) {
		buttonView.addButtons(opts);
		setOnOptionListener(listener);
	}

	/**
	 * Adds buttons without a listener; choosing one only reports back and closes once
	 * setOnOptionListener has been called.
	 */
	public void addOptions(String[] opts) {
		buttonView.addButtons(opts);
	}

	DialogButtonListView buttonView;
	OptionListener mOptionListener;

	public void setOnOptionListener(final OptionListener listener) {
		mOptionListener = listener;
		// Reads mOptionListener at click time, so passing null still installs a handler that just
		// dismisses.
		final DialogButtonListView.OnItemClickListener onItemClickListener = new DialogButtonListView.OnItemClickListener() {
			@Override
			public void onItemClick(int currentItemIndex) {
				if (mOptionListener != null) {
					mOptionListener.onOptionSelect(currentItemIndex);
				}
				dismiss();
			}
		};
		buttonView.setOnItemClickListener(onItemClickListener);
	}

	public interface OptionListener {

		void onOptionSelect(int selectedItem);

	}

}
