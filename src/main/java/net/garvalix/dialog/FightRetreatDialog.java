/*
 * Lets the player pull troops out of the current fight: a single general, a whole march, or the
 * entire army. On create it requests this side's marches and its attack-selection state. The march
 * response fills the left button list, and the selection response fills a 15-cell grid of
 * generals. Clicking a grid cell selects single-general retreat and clicking a march selects queue
 * retreat; mRetreatType and the static currMarchId carry that choice. The retreat buttons open
 * confirmations, and onConfirm turns their request codes into a retreat request before finishing
 * the screen.
 */
package net.garvalix.dialog;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.FightMarchInfo;
import com.garvalix.common.fight.po.FightSelectGeneralInfo;
import com.garvalix.common.fight.po.FightStrategyDetailInfo;
import com.garvalix.common.fight.vo.FightMarchMessageReq;
import com.garvalix.common.fight.vo.FightMarchMessageResp;
import com.garvalix.common.fight.vo.FightRtnMessageReq;
import com.garvalix.common.fight.vo.FightSelectAttackMessageReq;
import com.garvalix.common.fight.vo.FightSelectAttackMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.RadioItemView;

public class FightRetreatDialog extends MenuActivityBase implements RadioItemView.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Grid cell view ids in slot order: index i holds the cell for slot i+1, and
	 * mTargetGeneralViews is built in the same order.
	 */
	static int[] mGridIds = { R.id.general01, R.id.general02, R.id.general03, R.id.general04, R.id.general05,
			R.id.general06, R.id.general07, R.id.general08, R.id.general09, R.id.general10, R.id.general11,
			R.id.general12, R.id.general13, R.id.general14, R.id.general15 };
	/**
	 * 当前武将ID
	 */
	int mCurMyCeneralsId = -1;
	/**
	 * Static, so the selected march outlives this instance. -1 means no march is chosen, which
	 * onConfirm rejects for queue retreat. Each march response resets it to the first march, and
	 * grid or list clicks overwrite it.
	 */
	public static int currMarchId = -1;
	/**
	 * Set in onCreate; in this class it is read only as a non-null check before showing a toast.
	 */
	public static FightRetreatDialog install = null;

	/**
	 * 撤退类型 0. 撤退单将 1. 整队撤退
	 */
	int mRetreatType = 1;

	/**
	 * key: 自己队列的id value: 自己队列指定攻击的id
	 */
	SparseIntArray mAttactTargets = new SparseIntArray();

	/**
	 * 按钮列表
	 */
	ButtonListView mButtons;

	/**
	 * Captured once in loadRetreadmsg and reused by the refresh and list-click requests.
	 */
	int mFightId;
	int mLiegeId;
	int mFightFlag;

	/**
	 * 格子列表
	 */
	List<RadioItemView> mTargetGeneralViews;

	// 按钮
	DelayButton btnRetreadQuene;
	DelayButton btnRetreadAll;
	DelayButton btnFresh;
	DelayButton btnBack;

	/**
	 * 第一个武将的ID
	 */
	int mCurrentGeneral;

	List<FightSelectGeneralInfo> myGenerals;
	List<FightMarchInfo> myGeneralsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both response types are registered before loadRetreadmsg sends the matching requests.
		observeMessageType(FightSelectAttackMessageResp.class);
		this.install = this;
		observeMessageType(FightMarchMessageResp.class);
		loadRetreadmsg();

		// 读撤退消息和选择攻击消息
	}

	/**
	 * Sends the march list request and then the attack-selection request in sequence; their
	 * responses fill the left button list and the grid.
	 */
	private void loadRetreadmsg() {
		mFightId = net.garvalix.activities.FakeGameArea.getInstance().getFightId();
		mLiegeId = net.garvalix.rt.RtUserData.getLiegeId();
		mFightFlag = net.garvalix.activities.FakeGameArea.getInstance().getFightFlag();
		{
			FightMarchMessageReq r = new FightMarchMessageReq();
			r.setFightId(mFightId);
			r.setLiegeId(mLiegeId);
			sendInSequence(r);

		}
		{
			FightSelectAttackMessageReq req = new FightSelectAttackMessageReq();
			req.setFightId(mFightId);
			req.setLiegeId(mLiegeId);
			req.setFightFlag((short)mFightFlag);
			sendInSequence(req);
		}

	}

	/**
	 * Builds the frame: title, the relabelled left buttons, the march button list and the 15-cell
	 * grid. Each cell's click is wired to onClick(int, View).
	 */
	@Override
	protected void addContentView() {
		setContentView(R.layout.menu_common_frame);
		// 设置标题
		getTitleView().setText("撤退");
		// 添加左边按钮
		getLeftPannelWrapper().removeAllViews();
		setButtonPannal();

		mButtons = new ButtonListView(this);
		getLeftPannelWrapper().addView(mButtons, AbstractActivity.MATCH_MATCH);
		View v = View.inflate(this, R.layout.activity_target_grid, null);
		getContentPannel().addView(v, AbstractActivity.MATCH_MATCH);

		// 初始化按钮
		mTargetGeneralViews = new ArrayList<RadioItemView>();
		for (int i = 0; i < mGridIds.length; i++) {
			RadioItemView rv = (RadioItemView) v.findViewById(mGridIds[i]);
			rv.setItemClickListener(this);
			mTargetGeneralViews.add(rv);
		}
	}

	/**
	 * Reveals the two hidden left buttons and relabels the left button as refresh. onClick(View)
	 * tells these buttons apart only by their label strings, so any change to the text must be
	 * matched there.
	 */
	private void setButtonPannal() {
		getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
		btnRetreadQuene = (DelayButton) getBtnHiddenLeftWrapper1().findViewById(R.id.btnLeft1);
		btnRetreadQuene.setText("撤退");
		btnRetreadQuene.setOnClickListener(this);

		getBtnHiddenLeftWrapper2().setVisibility(View.VISIBLE);
		btnRetreadAll = (DelayButton) getBtnHiddenLeftWrapper2().findViewById(R.id.btnLeft2);
		btnRetreadAll.setText("全军撤退");
		btnRetreadAll.setOnClickListener(this);

		btnFresh = ((DelayButton) getBtnLeft());
		btnFresh.setOnClickListener(this);
		btnFresh.setText("刷新");

	}

	/**
	 * Dispatches on the button label. Both retreat buttons only open a confirmation, whose request
	 * code onConfirm acts on: 891 for single or queue retreat, 890 for the whole army. Refresh
	 * resends the same two requests as loadRetreadmsg.
	 */
	@Override
	public void onClick(View v) {
		TextView btn = (TextView) v;
		String btnText = (String) btn.getText();
		if (btnText.equals("撤退")) {
			if (this.mRetreatType == 0)
				confirmDialog("单兵撤退会产生当前10%的伤兵,是否撤退？", 891);
			else if (mRetreatType == 1)
				confirmDialog("队列撤退会产生当前10%的伤兵,是否撤退？", 891);
		} else if (btnText.equals("全军撤退")) {
			// 确认后在onConfirm中处理
			confirmDialog("全军撤退会产生当前10%的伤兵,是否撤退？", 890);
		} else if (btnText.equals("刷新")) {
			FightMarchMessageReq r = new FightMarchMessageReq();
			r.setFightId(mFightId);
			r.setLiegeId(mLiegeId);
			sendInSequence(r);

			FightSelectAttackMessageReq req = new FightSelectAttackMessageReq();
			req.setFightId(mFightId);
			req.setLiegeId(mLiegeId);
			req.setFightFlag((short)mFightFlag);
			sendInSequence(req);

		}
	}

	/**
	 * Selects the march at the clicked list position and switches to queue retreat. It then
	 * re-requests the attack selection, whose response runs loadContent and checks every cell
	 * belonging to that march.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		if (myGeneralsList.size() > 0) {
			FightMarchInfo info = myGeneralsList.get(pos);
			currMarchId = info.getMarchId();
			mRetreatType = 1;
			FightSelectAttackMessageReq req = new FightSelectAttackMessageReq();
			req.setFightId(mFightId);
			req.setLiegeId(mLiegeId);
			req.setFightFlag((short)mFightFlag);
			sendAndWait(req);
		}
	}

	/**
	 * index is the clicked cell's view id. That cell becomes the only checked one and retreat
	 * switches to single-general mode. The cell's slot is mapped back to a position id to find its
	 * general and march; for example, cell general13 is slot 13, which maps to position 3.
	 */
	@Override
	public void onClick(int index, View v) {
		for (RadioItemView item : mTargetGeneralViews) {
			item.setChecked(false);
		}
		mRetreatType = 0;
		((RadioItemView) findViewById(index)).setChecked(true);
		boolean b = false;
		for (int i = 0; i < mGridIds.length; i++) {
			if (index == mGridIds[i]) {
				for (FightSelectGeneralInfo info : myGenerals) {
					if (info.getPositionId().shortValue() == changeMyGeneralsPos(i + 1)) {
						Log.e("SL", "click pos" + changeMyGeneralsPos(i + 1));
						Log.e("SL", "click to get GeneralID" + info.getGeneralId() + "name:" + info.getGeneralName());
						mCurMyCeneralsId = info.getGeneralId();
						currMarchId = info.getMarchId();
						b = true;
						break;
					}
				}
			}
			if (b)
				break;

		}
	}

	/**
	 * Adds one button per march, labelled with its description and kept in list order, so
	 * onItemClick's pos indexes myGeneralsList directly.
	 */
	private void loadLeft() {
		String[] gs = new String[myGeneralsList.size()];
		for (int i = 0; i < myGeneralsList.size(); i++) {
			gs[i] = myGeneralsList.get(i).getMarchDesc();
		}

		mButtons.addBtns(getMyGameContext(), gs, null);
		mButtons.setOnItemClickListener(this);
		mButtons.requestLayout();
	}

	// 交换前后两排的位置编号
	private int changeMyGeneralsPos(int posID) {
		int finalId = posID;
		if (posID >= 1 && posID <= 5) {
			finalId = posID + 10;
		} else if (posID >= 11 && posID <= 15) {
			finalId = posID - 10;
		} else {
			finalId = posID;
		}
		return finalId;
	}

	/**
	 * Shows each general of this side in its mapped cell with name, soldier type and remaining
	 * count; cells with no general keep their earlier state. In queue mode it clears all checks,
	 * then checks only the cells whose march equals currMarchId.
	 */
	private void loadContent() {
		for (FightSelectGeneralInfo info : myGenerals) {
			int finalId = changeMyGeneralsPos(info.getPositionId().shortValue());
			// Relies on position ids of 1-15: position 3 maps to slot 13, which is list index 12.
			RadioItemView ri = mTargetGeneralViews.get(finalId - 1);
			ri.setVisibility(View.VISIBLE);
			ri.setText(info.getGeneralName() + "<br>" + ModelSoldier.getSoldierName(info.getSoldierId().shortValue()) + ":"
					+ info.getRestNum());
		}
		if (this.mRetreatType == 1) {
			for (RadioItemView item : mTargetGeneralViews) {
				item.setChecked(false);
			}
			for (FightSelectGeneralInfo info : myGenerals) {
				int finalId = changeMyGeneralsPos(info.getPositionId().shortValue());
				RadioItemView ri = mTargetGeneralViews.get(finalId - 1);
				if (currMarchId == info.getMarchId())
					ri.setChecked(true);
			}

		}

	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are ignored entirely.
		if (responseOK(msg))
			if (msg instanceof FightSelectAttackMessageResp) {
				FightSelectAttackMessageResp resp = (FightSelectAttackMessageResp) msg;
				// Keeps only generals whose fight flag equals this side's flag, so the grid shows
				// only this side.
				myGenerals = new ArrayList<FightSelectGeneralInfo>();
				for (FightSelectGeneralInfo info : resp.getGeneralInfoList()) {
					if (info.getFightFlag().shortValue() == mFightFlag)
						myGenerals.add(info);
				}
				// Read from the unfiltered list, so this can be a general of the other side.
				if (resp.getGeneralInfoList().size() > 0)
					mCurrentGeneral = resp.getGeneralInfoList().get(0).getGeneralId();
				// 攻击的目标列表
				List<FightStrategyDetailInfo> strategy = resp.getStrategyDetailInfoList();
				// 先清空攻击的目标
				mAttactTargets.clear();
				// Cleared before refilling so entries from an earlier response do not linger. The
				// key is the attacking soldier id and the value is the attacked general id.
				for (FightStrategyDetailInfo info : strategy) {
					mAttactTargets.put(info.getFromSolderId().shortValue(), info.getAttackGeneralId());
				}
				// 显示内容

				loadContent();
			} else if (msg instanceof FightMarchMessageResp) {
				FightMarchMessageResp resp = (FightMarchMessageResp) msg;
				// Rebuilt on each response, and the first march becomes the default selection
				// before the buttons are built.
				myGeneralsList = new ArrayList<FightMarchInfo>();
				for (FightMarchInfo info : resp.getFightMarchInfoList()) {
					myGeneralsList.add(info);
				}
				if (myGeneralsList.size() > 0)
					currMarchId = myGeneralsList.get(0).getMarchId();
				loadLeft();
			}

	}

	/**
	 * 890 sends a whole-army retreat (flag 2) and closes. 891 sends a single retreat (flag 0) with
	 * the general and its march in mode 0, or a queue retreat (flag 1) with the march in mode 1.
	 * If nothing is selected, it shows a toast and breaks out before finish, so the screen stays
	 * open.
	 */
	@Override
	protected void onConfirm(int request) {
		switch (request) {
		case 890:
			FightRtnMessageReq req = new FightRtnMessageReq();
			req.setFightId(mFightId);
			req.setLiegeId(net.garvalix.rt.RtUserData.getLiegeId());
			req.setRtnFlag((short)2); // 0 单将撤退， 1 部队撤退，2全军撤退
			sendAndWait(req);
			finish();
			break;
		case 891:
			if (mRetreatType == 0) {
				if (mCurMyCeneralsId < 0) {
					if (install != null) {
						Toast.makeText(this, "请选择一个撤退目标", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				FightRtnMessageReq rq = new FightRtnMessageReq();
				rq.setFightId(mFightId);
				rq.setLiegeId(net.garvalix.rt.RtUserData.getLiegeId());
				rq.setFightGeneralId(mCurMyCeneralsId); // 单将撤退的武将ID
				rq.setMarchId(currMarchId); // 武将所在队列的marchId
				Log.e("SL", "单兵侧退ID" + mCurMyCeneralsId + "\t队列id" + currMarchId);
				rq.setRtnFlag((short)0); // 0 单将撤退， 1 部队撤退，2全军撤退
				sendAndWait(rq);
			} else if (mRetreatType == 1) {
				if (currMarchId == -1) {
					if (install != null)
						Toast.makeText(this, "请选择一个撤退目标", Toast.LENGTH_SHORT).show();
					break;
				}
				FightRtnMessageReq rq = new FightRtnMessageReq();
				rq.setFightId(mFightId);
				rq.setLiegeId(net.garvalix.rt.RtUserData.getLiegeId());
				rq.setMarchId(currMarchId);
				rq.setRtnFlag((short)1); // 0 单将撤退， 1 部队撤退，2全军撤退
				send(rq);
			}
			finish();

			break;
		default:
			break;
		}
	}
}
