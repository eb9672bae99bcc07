/*
 * Rename dialog activity. Cancel finishes with RESULT_BTN_CANCEL, and sure finishes with
 * RESULT_BTN_SURE plus the edit field's text in an Intent extra keyed by TAG.
 */
package net.garvalix.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

public class ActivityDialogRename extends AbstractActivity {
	public static final String TAG = "name";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_rename);
		// setupButtons looks up its views by id, so it must run after setContentView has inflated
		// the layout.
		setupButtons();
	}

	@Override
	protected void destoryViews() {
		unbindReferences(this,R.id.rootView);
	}

	public void setupButtons() {
		DelayButton sure, cancel;
		final EditText edit;
		sure = (DelayButton) findViewById(R.id.sure);
		cancel = (DelayButton)findViewById(R.id.cancel);
		edit = (EditText) findViewById(R.id.edit);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResult(RESULT_BTN_CANCEL);
				ActivityDialogRename.this.finish();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent data = new Intent();
				// getText returns an Editable, which is stored as a CharSequence extra, so the
				// receiver has to read it with getCharSequenceExtra. The text may be empty.
				data.putExtra(TAG, edit.getText());
				ActivityDialogRename.this.setResult(RESULT_BTN_SURE, data);
				ActivityDialogRename.this.finish();
			}
		});
	}

}
