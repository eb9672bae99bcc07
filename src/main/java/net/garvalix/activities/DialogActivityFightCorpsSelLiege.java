/*
 * Shows the lieges of a cross-server corps battle entry as a multi-choice list and submits the
 * chosen liege IDs. onCreate reads applyId and corpsId from the intent extras and requests the
 * list. The reply checks the rows whose liege ID is marked in mMap. Each row tap toggles that
 * liege in mMap, up to five checked rows, and the action button sends the marked IDs, closing with
 * RESULT_OK when the server confirms.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.garvalix.common.fight.po.CrossServiceCorpsFightInfo;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageResp;
import com.garvalix.common.fight.vo.CrossServiceTeamManagerMessageReq;
import com.garvalix.common.fight.vo.CrossServiceTeamManagerMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.FightCorpsMessageSelLiegeAdapter;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 跨服军团战-选择出征君主
 */
public class DialogActivityFightCorpsSelLiege extends DialogActivityBase
		implements AdapterView.OnItemClickListener {
	
	private ListView mListView;

	private DelayButton mAction;

	private int applyId;
	private int corpsId;

	/**
	 * Rebuilt from mMap on each action press and cleared first, so IDs from earlier presses do not
	 * linger.
	 */
	private List<Integer> liegeIdList = new ArrayList<Integer>();
	
	/**指定次数*/
	public static int sCutTimes = 0;

	/**
	 * 保存君主的选中状态
	 */
	HashMap<Integer, Boolean> mMap = new HashMap<Integer, Boolean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate. If getExtras returned null these calls would
		// throw, so the caller must pass applyId and corpsId.
		Bundle bundle = getIntent().getExtras();
		applyId = bundle.getInt("applyId");
		corpsId = bundle.getInt("corpsId");

		super.onCreate(savedInstanceState);

		FightCorpsMessageSelLiegeAdapter.getInstance().setContext(this);

		// 关注消息
		observeMessageType(CrossServiceCorpsFightMessageResp.class);
		observeMessageType(CrossServiceTeamManagerMessageResp.class);

		loadFightCorpsLiege(applyId);
		// mAction is assigned in addContentView, so this line relies on super.onCreate having
		// already called it.
		mAction.setOnClickListener(this);
	}
	@Override
	protected int overrideContentView() {
		return R.layout.activity_fight_corps_liege_select_list;
	}

	void loadFightCorpsLiege(int applyId) {
		CrossServiceCorpsFightMessageReq req = new CrossServiceCorpsFightMessageReq();
		req.setApplyId(applyId);
		sendAndWait(req);
	}

	public static final int MAX_CUT_TIMES = 50;

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// In multiple-choice mode the list toggles the tapped row before this listener runs, so
		// count includes the tap. Example: with five rows checked, tapping a sixth gives count 6,
		// so the row is unchecked again and mMap is left untouched.
		SparseBooleanArray array = mListView.getCheckedItemPositions();
		if (array != null) {
			int count = 0;
			for (int i = 0; i < array.size(); ++i) {
				if (array.valueAt(i)) {
					++count;
				}
			}
			if (id != 0) {
				if (count > 5) {
					Toast.makeText(this, "最多只能选取五个出征将领", Toast.LENGTH_SHORT).show();
					mListView.setItemChecked(position, false);
					return;
				}
				CrossServiceCorpsFightInfo tempCrossServiceCorpsFightInfo = (CrossServiceCorpsFightInfo) adapterView
						.getItemAtPosition(position);
				// The stored state decides the final check, not the list's own toggle. A liege
				// marked true becomes false and its row is unchecked; anything else becomes true
				// and is checked.
				if (mMap.get(tempCrossServiceCorpsFightInfo.getLiegeId()) != null
						&& mMap.get(tempCrossServiceCorpsFightInfo.getLiegeId())) {
					mMap.put(tempCrossServiceCorpsFightInfo.getLiegeId(), false);
					mListView.setItemChecked(position, false);
				} else {
					mMap.put(tempCrossServiceCorpsFightInfo.getLiegeId(), true);
					mListView.setItemChecked(position, true);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action:
			Iterator<Map.Entry<Integer, Boolean>> iter = mMap.entrySet()
					.iterator();
			// Only entries whose value is true are collected, so lieges toggled off stay in mMap
			// but are not sent.
			for (liegeIdList.clear(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				if ((Boolean) entry.getValue() == true) {
					Log.i("tan", "看这个值：" + entry.getKey());
					liegeIdList.add((Integer) entry.getKey());
				}
			}
			// With nothing selected, no request is sent.
			if (liegeIdList.size() <= 0) {
				Toast.makeText(this, "当前没有选择君主，不能操作！", Toast.LENGTH_SHORT)
						.show();
			} else {
				CrossServiceTeamManagerMessageReq req = new CrossServiceTeamManagerMessageReq();
				req.setApplyId(applyId);
				req.setCorpsId(corpsId);
				req.setLiegeIdList(liegeIdList);
				sendAndWait(req);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof CrossServiceCorpsFightMessageResp) {
				CrossServiceCorpsFightMessageResp tempResp = (CrossServiceCorpsFightMessageResp) msg;
				List<CrossServiceCorpsFightInfo> infoList = tempResp.getInfoList();
				// Rows are matched by index i, which assumes the adapter lists the lieges in the
				// same order as infoList.
				for (int i = 0; i < infoList.size(); i++) {
					int tempLiegeId = infoList.get(i).getLiegeId();
					if(mMap.get(tempLiegeId)!=null && mMap.get(tempLiegeId)){
						mListView.setItemChecked(i, true);
					}else{
						mListView.setItemChecked(i, false);
					}
					
				}
			} else if (msg instanceof CrossServiceTeamManagerMessageResp) {
				// The server's confirmation returns RESULT_OK with the original intent, so the
				// caller gets its own extras back.
				setResult(RESULT_OK, getIntent());
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void addContentView() {
		// 获取界面布局
		mListView = (ListView) findViewById(R.id.list);
		mListView.setAdapter(FightCorpsMessageSelLiegeAdapter.getInstance());
		FightCorpsMessageSelLiegeAdapter.getInstance().addReferenceListView(
				mListView);
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mListView.setOnItemClickListener(this);

		mAction = (DelayButton) findViewById(R.id.action);
	}
	/**
	 * 重置指定计数
	 */
	public static void resetCutCount() {
		sCutTimes = 0;
	}
}
