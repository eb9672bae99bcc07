/*
 * The same confirm dialog with a smaller frame layout swapped in through changeContentView.
 */
package net.garvalix.activities.base;

import net.garvalix.dangle.R;

public class ConfirmDialogAcivitySmall extends ConfirmDialogAcivity {
	@Override
	protected void changeContentView(){
		setContentView(R.layout.confirm_dialog_frame_small);
	}


}
