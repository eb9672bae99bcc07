/*
 * Confirmation dialog opened by the soldier upgrade dialog; its behaviour comes unchanged from
 * ConfirmDialogActivity4Buttons.
 */
package net.garvalix.activities;

import android.os.Bundle;

import net.garvalix.activities.base.ConfirmDialogActivity4Buttons;

public class DialogActivitySoldierUpgradeConfirm extends
		ConfirmDialogActivity4Buttons {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
