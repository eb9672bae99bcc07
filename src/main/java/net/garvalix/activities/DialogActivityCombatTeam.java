/*
 * Shows the cross-server fight pairings for one round and lets the user replay one of those
 * fights. The round size lives in `count`, which starts at 16 in `onCreate`; the two buttons
 * double or halve it and send a new request each time. Each `CrossServiceFightSortMessageResp`
 * replaces `infoLists`, installs a fresh adapter and retitles the dialog from the current `count`.
 * Tapping a row's VS icon hands that row's fight id to `FakeGameArea`, then closes the dialog with
 * `RESULT_OK`.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.fight.po.FightCorpsVSInfo;
import com.garvalix.common.fight.vo.CrossServiceFightSortMessageReq;
import com.garvalix.common.fight.vo.CrossServiceFightSortMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 
 * 跨服战对阵名单
 */
public class DialogActivityCombatTeam extends DialogActivityBase {

	private TextView mTitle;

	private ListView mList;
	private DelayButton mLastBtn;
	private DelayButton mNextBtn;

	/**
	 * Rows shown by the adapter. It starts empty and is replaced as a whole by each successful
	 * response.
	 */
	private List<FightCorpsVSInfo> infoLists = new ArrayList<FightCorpsVSInfo>();

	@Override
	protected void addContentView() {
		mList = (ListView) findViewById(R.id.list);
		mLastBtn = (DelayButton) findViewById(R.id.up_btn);
		mNextBtn = (DelayButton) findViewById(R.id.next_btn);
		mTitle = (TextView) findViewById(R.id.title);

		mLastBtn.setOnClickListener(this);
		mNextBtn.setOnClickListener(this);
	}

	@Override
	protected int overrideContentView() {
		return R.layout.dialog_combat_team_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(CrossServiceFightSortMessageResp.class);
		// Opens on the first round, the sixteen-team stage.
		loadInfo(16);
	}

	/**
	 * Stores the round size before sending, so the later response is titled by this value.
	 */
	private void loadInfo(int count) {
		this.count = count;
		CrossServiceFightSortMessageReq req = new CrossServiceFightSortMessageReq();
		req.setMarchSort(count);
		sendAndWait(req);
	}

	/**
	 * Round size used for both the request and the title. The button checks keep it at 16, 8, 4 or
	 * 2.
	 */
	private int count;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.up_btn: // 上一轮
			// Moving back doubles the size up to 16. For example, 4 goes to 8 and then to 16,
			// where the button stops acting.
			if (count < 16) {
				count *= 2;
				loadInfo(count);
			}
			break;

		case R.id.next_btn: // 下一轮
			// Moving forward halves the size down to 2. For example, 16 goes to 8, then 4, then 2,
			// where the button stops acting.
			if (count > 2) {
				count = count / 2;
				loadInfo(count);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg) && (msg instanceof CrossServiceFightSortMessageResp)) {
			CrossServiceFightSortMessageResp resp = (CrossServiceFightSortMessageResp) msg;

			infoLists = resp.getInfoList();

			// A new adapter is set rather than notifying the old one, because the list reference
			// itself was swapped.
			mList.setAdapter(new listAdapter());
			setTitle2Text();
		}
	}

	private void setTitle2Text() {
		// Only the four reachable sizes have titles; any other value would leave the previous
		// title in place.
		if (count == 16) {
			mTitle.setText("十六强赛");
		} else if (count == 8) {
			mTitle.setText("八强赛");
		} else if (count == 4) {
			mTitle.setText("四强赛");
		} else if (count == 2) {
			mTitle.setText("总决赛");
		}

	}

	private void joinWarBtnClick(int posint) {
		// The index comes from the tapped row's tag, so it refers to the list as it was when that
		// row was bound.
		FightCorpsVSInfo info = infoLists.get(posint);
		FakeGameArea.getInstance().replayBattle(info.getFightId().intValue(), 2);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Adapter over the outer `infoLists`. Its view fields are per-call scratch values overwritten
	 * on every `getView`, not per-row state.
	 */
	class listAdapter extends BaseAdapter {

		private TextView serverName;
		private TextView corpsName;
		private TextView toServerName;
		private TextView toCorpsName;
		private ImageButton btn;
		private View view;
		private FightCorpsVSInfo info;
		/**
		 * One listener is shared by all rows; it tells rows apart by the position tag on the
		 * clicked view.
		 */
		private Listener listener = new Listener();

		public listAdapter() {
			super();
		}

		@Override
		public int getCount() {
			return infoLists.size();
		}

		@Override
		public Object getItem(int position) {
			return infoLists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused; the child views are still looked up again on each call.
			if (convertView == null) {
				view = View.inflate(DialogActivityCombatTeam.this,
						R.layout.combat_team_item,null);
			} else {
				view = convertView;
			}
			info = infoLists.get(position);
			serverName = (TextView) view.findViewById(R.id.serve_name);
			corpsName = (TextView) view.findViewById(R.id.corps_name);
			toServerName = (TextView) view.findViewById(R.id.to_serve_name);
			toCorpsName = (TextView) view.findViewById(R.id.to_corps_name);
			btn = (ImageButton) view.findViewById(R.id.vs_icon);
			serverName.setText(info.getServerName());
			corpsName.setText(info.getFromCorpsName());
			toServerName.setText(info.getToServerName());
			toCorpsName.setText(info.getToCorpsName());

			// Tagging with the position lets the shared listener find the row's `FightCorpsVSInfo`
			// on click.
			btn.setTag(position);
			btn.setOnClickListener(listener);
			return view;
		}

		class Listener implements View.OnClickListener {
			int position;

			@Override
			public void onClick(View v) {
				int posint = (Integer) v.getTag();
				if (posint >= 0) {
					joinWarBtnClick(posint);
				}

			}

		};

	}

}
