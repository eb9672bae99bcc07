/*
 * Popup for picking one of three chat channels, whose labels in mButtons line up with btn1..btn3
 * and with indexes 0..2. Clicking a button presses only that button, stores its index in mIndex,
 * reports it to the optional listener and dismisses. Tapping the frame dismisses without
 * reporting. update and findIndex map a channel label back to its index and highlight the matching
 * button.
 */
package net.garvalix.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

public class WorldChannelDialog extends Dialog implements View.OnClickListener {
	/**
	 * Order matters: position i here is the index findIndex returns and the button btns.get(i).
	 */
	String[] mButtons = { "世界", "国家", "军团" };
	List<DelayButton> btns = new ArrayList<DelayButton>();
	/**
	 * Ranges 0..2. If no label matches, findIndex leaves it unchanged; for example, "国家" gives 1.
	 */
	int mIndex = 0;
	AbstractActivity game;
	DelayButton btn1, btn2, btn3;
	OnItemSelectedListener lis;

	public WorldChannelDialog(AbstractActivity context,String cStat) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		game = context;
		setContentView(R.layout.dialog_channel_select);
		initViews();
		setCancelable(true);
		findIndex(cStat);
	}

	private void initViews() {
		btn1 = (DelayButton) findViewById(R.id.btn1);
		btn2 = (DelayButton) findViewById(R.id.btn2);
		btn3 = (DelayButton) findViewById(R.id.btn3);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btns.add(btn1);
		btns.add(btn2);
		btns.add(btn3);
		// Runs while mIndex is still 0, because the constructor calls findIndex only after
		// initViews.
		btns.get(mIndex).setPressed(true);
		findViewById(R.id.frame).setOnClickListener(
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						WorldChannelDialog.this.dismiss();
					}
				});
	}
	public void setOnItemSelectedListener(OnItemSelectedListener lis){
		this.lis=lis;
	}

	/**
	 * Only resizes the parent layout. The change is posted so it runs on the view's message queue,
	 * reusing its existing LayoutParams.
	 */
	public void show(final int width, final int height) {
		final RelativeLayout view = (RelativeLayout) findViewById(R.id.parent);
		view.post(new Runnable() {
			@Override
			public void run() {
				RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) view
						.getLayoutParams();
				params.height = height;
				params.width = width;
				view.setLayoutParams(params);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Every button is un-pressed first so only the clicked one stays highlighted.
		for (int i = 0; i < btns.size(); i++) {
			btns.get(i).setPressed(false);
		}
		switch (v.getId()) {
		case R.id.btn1:
			btn1.setPressed(true);
			mIndex = 0;
			break;
		case R.id.btn2:
			btn2.setPressed(true);
			mIndex = 1;
			break;
		case R.id.btn3:
			btn3.setPressed(true);
			mIndex = 2;
			break;
		}
		// With no listener set, the choice is only kept in mIndex; the dialog still dismisses.
		if(lis!=null){
			lis.checkItem(mIndex);
		}
		dismiss();
	}
	public int findIndex(String cStat){
		for (int i = 0; i < mButtons.length; i++) {
			// Exact label match; the first match wins and the stored index is returned either way.
			if(cStat.equals(mButtons[i])){
				mIndex=i;
				break;
			}
		}
		return mIndex;
	}
	public void update(String cStat){
		// Clears all pressed states before the looked-up index is highlighted; an unknown label
		// re-highlights the current index.
		for (int i = 0; i < btns.size(); i++) {
			btns.get(i).setPressed(false);
		}
		findIndex(cStat);
		btns.get(mIndex).setPressed(true);
	}
	
	public interface OnItemSelectedListener{

		void checkItem(int mIndex);
		
	}
}
