/*
 * Dialog screen for creating a legion by name. A click on the create button checks the trimmed
 * name, then sends a create request with the current liege id and waits for the reply. A
 * successful create reply closes the dialog with RESULT_OK, so the caller learns of success
 * through the activity result.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CorpsCreateMessageReq;
import com.garvalix.common.country.vo.CorpsCreateMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

@SuppressWarnings("deprecation")
public class DialogActivityCreatLegion extends DialogActivityBase {
	private LinearLayout mInfoLayout;
	private ScrollView mScrollView;
	private EditText mNameText;
	private DelayButton mCreatBtn;

	@Override
	protected void addContentView() {
		mInfoLayout = (LinearLayout) View.inflate(this,
				R.layout.legion_creat_layout_view, null);
		// The name field is looked up on the inflated view itself, not on the activity.
		mNameText = (EditText) mInfoLayout.findViewById(R.id.legion_name_edt);
		mScrollView = (ScrollView) findViewById(R.id.liegion_info_layout);
		mScrollView.addView(mInfoLayout);
		mCreatBtn = (DelayButton) findViewById(R.id.pageup);
		mCreatBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				creatLegion();
			}
		});
		mCreatBtn.setText(R.string.creat);
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_application_legion;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onRemoteMessageReceive only receives the create reply once this response type is
		// registered.
		observeMessageType(CorpsCreateMessageResp.class);
	}

	private void creatLegion() {
		if (mNameText.getText() != null && !mNameText.getText().equals("")) {
			String corpsName = mNameText.getText().toString().trim();
			if (!sqlSafe(corpsName)) {
				Toast.makeText(this, "军团名称不能含有非法字符!", 0).show();
				return;
			}
			// The length is checked after trimming, so "  ab  " becomes "ab" (2) and passes, while
			// an 8-character name is rejected without sending.
			if (corpsName.length() < 2 || corpsName.length() > 7) {
				Toast.makeText(this, "军团名称需2～7个字", 0).show();
				return;
			}
			CorpsCreateMessageReq req = new CorpsCreateMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCorpsName(corpsName);
			sendAndWait(req);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// A failed or other message leaves the dialog open for another try.
		if (responseOK(msg) && msg instanceof CorpsCreateMessageResp) {
			setResult(RESULT_OK);
			finish();
		}

	}

}
