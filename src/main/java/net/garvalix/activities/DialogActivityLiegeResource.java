/*
 * Lists the current liege's resource stations in a titled list created in code. It is backed by
 * the shared LiegeStationResourcesMessageAdapter. loadInfo binds the adapter, registers the list
 * with it and requests the data. Tapping a station opens DialogActivityLiegeResourceInfo for a
 * result with that station's id, and an OK result from it runs loadInfo again to refresh the list.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garvalix.common.country.po.LiegeStationResourcesInfo;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageReq;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.LiegeStationResourcesMessageAdapter;
import net.garvalix.rt.RtUserData;

public class DialogActivityLiegeResource extends DialogActivityBase implements
		AdapterView.OnItemClickListener {
	ListView list;

	@Override
	protected void addContentView() {
		getTitleView().setText("资源点");
		list = new ListView(this);
		// A zero cache colour hint makes the list's scrolling cache transparent so the dialog
		// background shows through while scrolling.
		list.setCacheColorHint(0);
		list.setOnItemClickListener(this);
		getWrapper().addView(list, MATCH_MATCH);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(LiegeStationResourcesMessageResp.class);
		LiegeStationResourcesMessageAdapter.getInstance().setContext(this);
		// loadInfo uses the list created in addContentView, so it has to run after super.onCreate.
		loadInfo();
	}

	private void loadInfo() {
		// Each reload binds the adapter and registers the same list with it again before it sends
		// a fresh request.
		list.setAdapter(LiegeStationResourcesMessageAdapter.getInstance());
		LiegeStationResourcesMessageAdapter.getInstance().addReferenceListView(
				list);
		LiegeStationResourcesMessageReq req = new LiegeStationResourcesMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(req);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof LiegeStationResourcesMessageResp) {

			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed info screen leaves the list as it is.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case ITEM_INFO:
				loadInfo();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Request code that links an info screen's result back to this list.
	 */
	static final int ITEM_INFO = 10;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows that do not hold a LiegeStationResourcesInfo are ignored.
		Object obj = ((Adapter) parent.getAdapter()).getItem(position);
		if (obj instanceof LiegeStationResourcesInfo) {
			LiegeStationResourcesInfo info = (LiegeStationResourcesInfo) obj;
			Intent intent = new Intent(this, DialogActivityLiegeResourceInfo.class);
			intent.putExtra("station_id", info.getStation_id());
			startActivityForResult(intent, ITEM_INFO);
		}
	}

}
