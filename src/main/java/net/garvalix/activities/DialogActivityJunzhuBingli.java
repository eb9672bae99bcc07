/*
 * Shows the current liege's troop list in a titled list that is created in code. It uses the
 * shared LiegeSoldierListMessageAdapter, gives it this activity as its context and registers the
 * list view with it, then requests the list with sendAndWait. The response handler only checks the
 * reply and does nothing else.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.widget.ListView;

import com.garvalix.common.country.vo.LiegeSoldierListMessageReq;
import com.garvalix.common.country.vo.LiegeSoldierListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.LiegeSoldierListMessageAdapter;
import net.garvalix.rt.RtUserData;

public class DialogActivityJunzhuBingli extends DialogActivityBase {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is a singleton shared between screens, so it is pointed at this activity
		// before the request goes out.
		LiegeSoldierListMessageAdapter.getInstance().setContext(this);
		observeMessageType(LiegeSoldierListMessageResp.class);
		loadSoldierList();
	}

	void loadSoldierList() {
		LiegeSoldierListMessageReq req = new LiegeSoldierListMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(req);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof LiegeSoldierListMessageResp) {

			}
		}
	}

	@Override
	protected void addContentView() {
		listView = new ListView(this);
		// The list fills the base dialog's wrapper in both directions.
		getWrapper().addView(listView, MATCH_MATCH);
		listView.setAdapter(LiegeSoldierListMessageAdapter.getInstance());
		LiegeSoldierListMessageAdapter.getInstance().addReferenceListView(
				listView);
		getTitleView().setText("兵力");
	}

}
