/*
 * Shows one of two cross-server ranking lists in a dialog, chosen by the intent's type extra, 3 or
 * 4. addContentView reads the type and attaches the matching shared adapter. onCreate sets the
 * title and header labels and requests the ranking with flag 0 or 1. Tapping a row replays that
 * liege's recorded battle and closes the dialog, unless the row has no fight.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.LiegeSortInfo;
import com.garvalix.common.fight.vo.CrossServiceCompetitiveSortMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCompetitiveSortMessageResp;
import com.garvalix.common.message.Message;

import java.util.List;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.BzzsRankMessageAdapter;
import net.garvalix.adapter.TxwsRankMessageAdapter;
import net.garvalix.dangle.R;

public class DialogActivityTxwsRankList extends DialogActivityBase implements
		AdapterView.OnItemClickListener {
	View header;
	/**
	 * Ranking kind from the intent. It stays 0 until addContentView reads it, and values other
	 * than 3 and 4 show no list.
	 */
	private int mType = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		observeMessageType(CrossServiceCompetitiveSortMessageResp.class);

		// This branch sees the intent's type only if addContentView has already set mType during
		// super.onCreate; with the default 0, no title is set and no request is sent.
		if (mType == 3) {
			// 无双排名
			getTitleView().setText("天下无双排名");
			setHeaderText(R.id.textView5, "胜利次数");
			CrossServiceCompetitiveSortMessageReq req = new CrossServiceCompetitiveSortMessageReq();
			req.setFlag((short) 0);
			sendAndWait(req);
		} else if (mType == 4) {
			// 百战之师排名
			getTitleView().setText("百战之师排名");
			setHeaderText(R.id.textView5, "积分");

			CrossServiceCompetitiveSortMessageReq req = new CrossServiceCompetitiveSortMessageReq();
			req.setFlag((short) 1);
			sendAndWait(req);
		}

		setHeaderText(R.id.textView1, "排名");
		setHeaderText(R.id.textView2, "君主");
		setHeaderText(R.id.textView3, "等级");
		setHeaderText(R.id.textView4, "所在服务器");
		setHeaderText(R.id.textView6, "操作");
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {

			if (msg instanceof CrossServiceCompetitiveSortMessageResp) {
			}
		}

	}

	@Override
	protected void addContentView() {
		// header must be found here before any setHeaderText call, because the labels are looked
		// up inside it.
		header = findViewById(R.id.head_paihang);
		mType = getIntent().getExtras().getInt("type");
		if (mType == 3) {
			// 无双排名
			list = (ListView) findViewById(R.id.list);
			list.setAdapter(TxwsRankMessageAdapter.getInstance());
			// The adapter is a shared instance, so it is given this dialog as its context each
			// time the list opens.
			TxwsRankMessageAdapter.getInstance().setContext(this);
			list.setOnItemClickListener(this);
		} else if (mType == 4) {
			// 百战之师排名
			list = (ListView) findViewById(R.id.list);
			list.setAdapter(BzzsRankMessageAdapter.getInstance());
			BzzsRankMessageAdapter.getInstance().setContext(this);
			list.setOnItemClickListener(this);
		}
	}

	private ListView list;

	private void setHeaderText(int resid, String text) {
		TextView tv = (TextView) header.findViewById(resid);
		tv.setText(text);
	}

	@Override
	protected int overrideContentView() {
		return R.layout.act_dialog_txws_rank_list;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are read from the same adapter data that fills the list, so the position matches. A
		// fight id of 0 shows a message and keeps the dialog open.
		if (mType == 3) {
			List<LiegeSortInfo> mData = TxwsRankMessageAdapter.getInstance().data;
			LiegeSortInfo info = mData.get(position);
			if (info.getFightId() == 0) {
				Toast.makeText(this, "该君主尚未参加战斗", Toast.LENGTH_SHORT).show();
				return;
			}
			// The second argument differs by ranking: 0 here, 1 for type 4.
			FakeGameArea.getInstance().replayBattle(info.getFightId(), 0);
		} else if (mType == 4) {
			List<LiegeSortInfo> mData = BzzsRankMessageAdapter.getInstance().data;
			LiegeSortInfo info = mData.get(position);
			if (info.getFightId() == 0) {
				Toast.makeText(this, "该君主尚未参加战斗", Toast.LENGTH_SHORT).show();
				return;
			}
			FakeGameArea.getInstance().replayBattle(info.getFightId(), 1);
		}
		// Reached only after a replay has been started.
		setResult(RESULT_OK);
		finish();
	}
}
