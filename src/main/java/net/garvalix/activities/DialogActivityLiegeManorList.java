/*
 * Lets the player choose one manor from a single-choice list and returns its id and name to the
 * caller. The "ManorId" extra picks the mode. A non-zero value requests the dispatch list for that
 * manor and binds the dispatch adapter. Zero requests the plain manor list and binds the switch
 * adapter. Both kinds of reply show how many listed manors have at least one free general, and the
 * OK button returns the checked row.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.fight.vo.DispatchManorListMessageReq;
import com.garvalix.common.fight.vo.DispatchManorListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.vo.ManorListMessageReq;
import com.garvalix.common.vo.ManorListMessageResp;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.DispatchManorListMessageAdapter;
import net.garvalix.adapter.SwitchManorListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

public class DialogActivityLiegeManorList extends DialogActivityBase implements
		AdapterView.OnItemClickListener {
	private ListView mListView;
	private TextView mAvailManors;
	private DelayButton OKBtn;
	/**
	 * Zero means no source manor was given. loadManorList reads this field, so it relies on
	 * addContentView having stored the extra first; if it has not, the plain manor list is
	 * requested.
	 */
	private int manorId = 0;

	@Override
	protected void addContentView() {
		manorId = getIntent().getIntExtra("ManorId", 0);
		mListView = (ListView) findViewById(R.id.list);
		mAvailManors = (TextView) findViewById(R.id.manor_nums);
		if (manorId != 0) {
			mListView.setAdapter(DispatchManorListMessageAdapter.getInstance());
			DispatchManorListMessageAdapter.getInstance()
					.addReferenceListView(mListView);
			DispatchManorListMessageAdapter.getInstance().setContext(this);
		} else {

			mListView.setAdapter(SwitchManorListMessageAdapter.getInstance());
			SwitchManorListMessageAdapter.getInstance().addReferenceListView(
					mListView);
			SwitchManorListMessageAdapter.getInstance().setContext(this);
		}

		mListView.setOnItemClickListener(this);
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Row 0 is checked in advance, so OK can return the first manor even if the player never
		// taps a row.
		mListView.setItemChecked(0, true);

		OKBtn = (DelayButton) findViewById(R.id.OK_btn);
		OKBtn.setOnClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadManorList();
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_liege_manor_list;
	}

	private void loadManorList() {
		if (manorId != 0) {
			observeMessageType(DispatchManorListMessageResp.class);
			DispatchManorListMessageReq req = new DispatchManorListMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setManorId(this.manorId);
			sendAndWait(req);
		} else {
			observeMessageType(ManorListMessageResp.class);
			ManorListMessageReq req = new ManorListMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.OK_btn:
			int i = mListView.getCheckedItemPosition();
			// The checked position is used to fetch a ManorInfo from whichever adapter was bound.
			ManorInfo mInfo = (ManorInfo) mListView.getAdapter().getItem(i);
			int m = mInfo.getManorId();
			String name = mInfo.getManorName();

			Bundle bundle = new Bundle();
			bundle.putInt("manorId", m);
			bundle.putString("manorName", name);

			// The launching intent is sent back, so its original extras, including "ManorId",
			// return with the result next to the new "manorId" and "manorName".
			Intent intent = getIntent();
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Both kinds of reply are counted the same way: free-general counts of 2, 0 and 1 show
		// "2". No responseOK check is made here.
		if (msg instanceof ManorListMessageResp) {
			ManorListMessageResp r = (ManorListMessageResp) msg;
			int c = 0;
			for (ManorInfo m : r.getManorInfoList()) {
				if (m.getFreeGeneralNum() > 0)
					c++;
			}
			mAvailManors.setText("" + c);

		} else if (msg instanceof DispatchManorListMessageResp) {
			DispatchManorListMessageResp r = (DispatchManorListMessageResp) msg;
			int c = 0;
			for (ManorInfo m : r.getManorInfoList()) {
				if (m.getFreeGeneralNum() > 0)
					c++;
			}
			mAvailManors.setText("" + c);
		}
	}
}
