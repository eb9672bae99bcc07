/*
 * Lets the player pick generals from one manor's list and sends the request that matches the
 * chosen action. The selection is capped at five, or at one in contest mode. onCreate settles the
 * source manor and the launch argument, registers the response types it handles and asks for the
 * general list. addContentView maps the argument's action to mType, and the action button branches
 * on mType: it either sends a request at once or opens DialogAcitvityAccurateTime. mMap is shared
 * between clicks and list reloads, so checked generals stay checked when the list is fetched
 * again. Successful responses mostly end the page through finishActivity, which returns the manor
 * id and name to the caller.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.fight.vo.BlockMessageReq;
import com.garvalix.common.fight.vo.BlockMessageResp;
import com.garvalix.common.fight.vo.BossKillMessageReq;
import com.garvalix.common.fight.vo.BossKillMessageResp;
import com.garvalix.common.fight.vo.ChapterOpenMessageReq;
import com.garvalix.common.fight.vo.ChapterOpenMessageResp;
import com.garvalix.common.fight.vo.CompeteGeneralCrusadeMessageReq;
import com.garvalix.common.fight.vo.CompeteGeneralCrusadeMessageResp;
import com.garvalix.common.fight.vo.CropsMemberSignUpMessageReq;
import com.garvalix.common.fight.vo.CropsMemberSignUpMessageResp;
import com.garvalix.common.fight.vo.CutSourceMessageReq;
import com.garvalix.common.fight.vo.CutSourceMessageResp;
import com.garvalix.common.fight.vo.DefenceMessageReq;
import com.garvalix.common.fight.vo.DefenceMessageResp;
import com.garvalix.common.fight.vo.DispatchMessageReq;
import com.garvalix.common.fight.vo.DispatchMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.GeneralArmyBatchUpdateMessageReq;
import com.garvalix.common.vo.GeneralArmyBatchUpdateMessageResp;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentGeneralInfo;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.GeneralMessagePickupAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

/**
 * 为出征或者采集而选择将领的页面
 * */
public class DialogActivityPickGeneral extends DialogActivityBase
		implements
			AdapterView.OnItemClickListener {

	/**
	 * Set by any list click during the two guide task states; once true, onTick stops masking the
	 * first row.
	 */
	public boolean beginnerChecked = false;

	public static final boolean enable_ticker = true;

	/**
	 * Request codes used by startActivityForResult and matched in onActivityResult: manor
	 * switching, and the time-picker page whose success also closes this page.
	 */
	private static final int CHANGE_MANOR = 3;
	private static final int FINAL_ACTIVITY = 4;

	// 讨伐次数上限
	public final static int MAX_CUT_TIMES = 50;
	// 已经讨伐了的次数
	public static int sCutTimes = 0;

	ListView mListView;
	DelayButton mAction;
	DelayButton mFill;
	DelayButton mSwitch;
	/**
	 * Launch argument. Its target city becomes destinationID and its action decides mType in
	 * addContentView.
	 */
	ArgumentPickGeneral mArg;
	TextView mManorFrom;
	TextView mGeneralCount;
	private ManorInfo mManorInfo;
	private int applyId;
	private int corpsId;
	/**
	 * 0 means no target city. For mType 1 this picks a direct resource-station request over the
	 * time picker. For mTypes 2 and 3 it means the action button sends nothing.
	 */
	private int destinationID = 0;
	private int targetLiegeID = 0; // 目的势力ID
	private int stationId = 0;
	/**
	 * Read from the "type" extra; -1 is the value before onCreate. Only 0 triggers the bandit
	 * guide handling in the CutSourceMessageResp branch.
	 */
	private int stationType = -1;
	/**
	 * Set in addContentView as the argument's action plus one (action 0 gives 1, up to action 10
	 * giving 11). An action outside 0..10 leaves it 0, and no branch of the action button matches
	 * 0.
	 */
	private int mType = 0; // 1 cut srouce 2 defance
	private int defenceType = 0;// 2 defence

	private int passId = -1;// 副本ID
	private long[] mGeneralIds = new long[0];

	// 记录各将领的选中状态
	HashMap<Integer, Boolean> mMap = new HashMap<Integer, Boolean>();

	/**
	 * While the guide is in the bandit or beat-loser state and nothing has been picked yet, masks
	 * the first visible row with the "choose a general" prompt. getChildAt(0) is null before rows
	 * are laid out, so nothing is masked then.
	 */
	@Override
	protected void onTick() {
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.fight.bandit")
				|| ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.beat.loser")) {
			if (!beginnerChecked) {
				View v = mListView.getChildAt(0);
				if (v != null) {
					maskView(v, 3, "选择武将");
				}
			}
		}
	}

	/**
	 * Both mManorInfo and mArg are read by addContentView, so they are filled in before
	 * super.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		mArg = (ArgumentPickGeneral) getIntent()
				.getParcelableExtra("start_arguments");
		// A Bundle returns 0 for a missing int and null for a missing string. If either the manor
		// id or the name is absent, the current manor from ModelManor is used for both.
		Bundle b = getIntent().getExtras();

		mManorInfo = new ManorInfo();
		mManorInfo.setManorId(b.getInt("manorId"));
		mManorInfo.setManorName(b.getString("manorName"));
		stationId = b.getInt("stationId");
		stationType = b.getInt("type");

		if (mManorInfo.getManorId() == 0 || mManorInfo.getManorName() == null) {
			mManorInfo.setManorId(ModelManor.getInstane().getId());
			mManorInfo.setManorName(ModelManor.getInstane().getManorName());
		}

		// With no launch argument the page acts as action 1, which is mType 2 with target city 0.
		if (mArg == null) {
			mArg = new ArgumentPickGeneral();
			mArg.setTargetCityId(0);
			mArg.setAction(1);
		}

		super.onCreate(savedInstanceState);

		// The adapter is a shared singleton, so the context and the dispatch flag (mType 3 only)
		// are set on it for this page.
		GeneralMessagePickupAdapter.getInstance().setContext(this);

		if (mType == 3) {
			GeneralMessagePickupAdapter.getInstance().isDispatch(true);
		} else {
			GeneralMessagePickupAdapter.getInstance().isDispatch(false);
		}

		// get notify of all response
		observeMessageType(DispatchMessageResp.class);
		observeMessageType(GeneralMessageResp.class);
		observeMessageType(CutSourceMessageResp.class);
		observeMessageType(BlockMessageResp.class);
		observeMessageType(GeneralArmyBatchUpdateMessageResp.class);
		observeMessageType(DefenceMessageResp.class);
		observeMessageType(ChapterOpenMessageResp.class);
		observeMessageType(CropsMemberSignUpMessageResp.class);
		observeMessageType(BossKillMessageResp.class);
		observeMessageType(CompeteGeneralCrusadeMessageResp.class);
		// send general message request
		loadGeneralList(mManorInfo.getManorId());
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_pickup_general_manor_list;
	}

	// send general message req
	void loadGeneralList(int ManorId) {

		GeneralMessageReq msg = new GeneralMessageReq();
		if (mType == 11) {
			msg.setType((short) 2);
		} else {
			msg.setType((short) 1);
		}
		msg.setManorId(ManorId);
		sendAndWait(msg);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		// count is the number of true entries among the checked positions. For example, rows 0, 2
		// and 4 checked give 3.
		int count = 0;

		SparseBooleanArray s = mListView.getCheckedItemPositions();

		if (s != null) {

			for (int i = 0; i < s.size(); i++) {
				if (s.valueAt(i)) {
					count++;
				}
			}

		} else {
			return;

		}
		// Any click during the two guide states stops the row mask. With at least one row checked,
		// the action button is then masked with the "click to dispatch" prompt.
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.fight.bandit")
				|| ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.beat.loser")) {
			beginnerChecked = true;
		}
		if (count != 0
				&& (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.fight.bandit") || ModelSM.getTaskSM()
						.getActiveStatePath().equals("task.beat.loser"))
				&& mAction != null) {
			maskView(mAction, 0, "点击出征");
		}
		// A row whose id is 0 returns here, so it changes neither mMap nor the counter label.
		if (id == 0L) {
			return;
		}

		// Contest mode allows one general. Checking a second row gives count 2, so that row is
		// unchecked again and the label shows "1/1".
		if (mType == 10) {
			// 竞争将领
			if (count > 1) {
				Toast.makeText(this, "只能选取1个出征将领", Toast.LENGTH_SHORT).show();
				mListView.setItemChecked(position, false);
				count = 1;
			} else {
				GeneralInfo info = (GeneralInfo) parent
						.getItemAtPosition(position);
				// Toggles the general's entry: a missing or false entry becomes true, and true
				// becomes false. Keyed by general id, it mirrors the row's check state across
				// reloads.
				if (mMap.get(info.getId()) != null
						&& mMap.get(info.getId())) {
					mMap.put(info.getId(), false);
				} else {
					mMap.put(info.getId(), true);
				}
			}
			mGeneralCount.setText(count + "/1");
			return;
		}
		// Same rule with a cap of five. A sixth check gives count 6, so the row is unchecked and
		// the label shows "5/5".
		if (count > 5) {

			Toast.makeText(this, "最多只能选取五个出征将领", Toast.LENGTH_SHORT).show();
			mListView.setItemChecked(position, false);
			count = 5;
		} else {
			GeneralInfo info = (GeneralInfo) parent
					.getItemAtPosition(position);
			if (mMap.get(info.getId()) != null
					&& mMap.get(info.getId())) {
				mMap.put(info.getId(), false);
			} else {
				mMap.put(info.getId(), true);
			}
		}
		mGeneralCount.setText(count + "/5");
	}

	/**
	 * Handles three buttons: action sends or forwards the selection, fill refills troops for every
	 * checked general, and switch_manor opens the manor picker.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.action) {

			// send dispatch command
			long[] ids = mListView.getCheckItemIds();
			List<GeneralIdInfo> generals = new ArrayList<GeneralIdInfo>();
			List<GeneralInfo> SelectedGeneralIDList = new ArrayList<GeneralInfo>();

			for (int i = 0; i < ids.length; i++) {

				GeneralIdInfo general = new GeneralIdInfo();
				general.setGeneralId((int) ids[i]);
				Log.e("SL", "ids[i]:" + ids[i]);
				generals.add(general);

				GeneralInfo g = new GeneralInfo();
				g.setId((int) ids[i]);
				SelectedGeneralIDList.add(g);
			}

			// An empty selection only shows a toast, and no request or page is started.
			if (generals.size() <= 0) {
				Toast.makeText(DialogActivityPickGeneral.this, "请选择出征武将",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Parcelable form of the selection, passed as "gList" to the time-picker page.
			ArgumentGeneralInfo[] infos = GeneralMessagePickupAdapter
					.getInstance().getCheckItemList(ids);
			if (mType == 3) { // 将领调派

				if (destinationID != 0) {
					DispatchMessageReq dispatchMessageReq = new DispatchMessageReq();
					dispatchMessageReq.setLiegeId(RtUserData.getLiegeId());
					dispatchMessageReq.setFromManorId(mManorInfo.getManorId());
					dispatchMessageReq.setToManorId(destinationID);
					dispatchMessageReq.setGeneralIdInfoList(generals);
					sendAndWait(dispatchMessageReq);
				}

			} else if (mType == 2) { // 防守或者攻打静态据点
				// For mType 2, defenceType 2 sends the defence request directly. Any other value
				// opens the time picker with the target and defence type. The page then closes
				// when the picker returns RESULT_OK.
				if (destinationID != 0) {
					defenceType = this.getIntent()
							.getIntExtra("defenceType", 0);
					if (defenceType == 2) {
						DefenceMessageReq defenceMessageReq = new DefenceMessageReq();
						defenceMessageReq.setLiegeId(RtUserData.getLiegeId());
						defenceMessageReq.setFromManorId(mManorInfo
								.getManorId());
						defenceMessageReq.setTargetId(destinationID);
						defenceMessageReq.setDefenceType((short) defenceType);
						defenceMessageReq.setGeneralIdInfoList(generals);
						sendAndWait(defenceMessageReq);

					} else {
						Intent i = new Intent(this,
								DialogAcitvityAccurateTime.class);
						Bundle b = new Bundle();
						b.putParcelableArray("gList", infos);
						b.putInt("type", mType);
						b.putInt("fromManorId", mManorInfo.getManorId());
						b.putInt("targetId", destinationID);
						b.putInt("defenceType", defenceType);
						i.putExtra("cityInfo", (Parcelable) this.getIntent()
								.getParcelableExtra("cityInfo"));
						i.putExtras(b);
						startActivityForResult(i, FINAL_ACTIVITY);
					}

				}

			} else if (mType == 1) { // 攻打资源点

				// For mType 1, with no target city the resource station from stationId is attacked
				// at once. Otherwise the time picker gets the target manor and its liege.
				if (destinationID == 0) {
					CutSourceMessageReq cutSourceMessageReq = new CutSourceMessageReq();
					cutSourceMessageReq.setLiegeId(RtUserData.getLiegeId());
					cutSourceMessageReq.setManorId(mManorInfo.getManorId());
					cutSourceMessageReq.setStationId(stationId);
					cutSourceMessageReq.setGeneralIdInfoList(generals);
					sendAndWait(cutSourceMessageReq);

				} else {

					Intent i = new Intent(this,
							DialogAcitvityAccurateTime.class);
					Bundle b = new Bundle();

					b.putParcelableArray("gList", infos);
					b.putInt("type", mType);
					b.putInt("fromManorId", mManorInfo.getManorId());
					b.putInt("toManorId", destinationID);
					b.putInt("toLiegeId", targetLiegeID);
					i.putExtra("cityInfo", (Parcelable) this.getIntent()
							.getParcelableExtra("cityInfo"));
					i.putExtras(b);
					startActivityForResult(i, FINAL_ACTIVITY);
				}

			} else if (mType == 4) { // 攻打怪物

				Intent i = new Intent(this, DialogAcitvityAccurateTime.class);
				Bundle b = new Bundle();
				b.putParcelableArray("gList", infos);
				b.putInt("type", mType);
				b.putInt("manorId", mManorInfo.getManorId());
				b.putInt("targetId", destinationID);
				i.putExtra("cityInfo", (Parcelable) this.getIntent()
						.getParcelableExtra("cityInfo"));
				i.putExtras(b);
				startActivityForResult(i, FINAL_ACTIVITY);

			} else if (mType == 5) { // 攻打入侵者

				BlockMessageReq blockMessageReq = new BlockMessageReq();
				blockMessageReq.setLiegeId(RtUserData.getLiegeId());
				blockMessageReq.setManorId(mManorInfo.getManorId());
				blockMessageReq.setSituationId(stationId);
				blockMessageReq.setGeneralIdInfoList(generals);
				sendAndWait(blockMessageReq);
			} else if (mType == 6) { // 出征领队

				// 领队，不发送网络请求，直接返回上一页面

				Intent data = getIntent();
				// No request is sent for mType 6. The launch intent itself carries the chosen ids
				// and the manor back to the caller.
				data.putExtra("list", ids);
				data.putExtra("manorId", mManorInfo.getManorId());
				setResult(RESULT_OK, data);
				finish();

			} else if (mType == 7) { // 攻打副本

				ChapterOpenMessageReq chapterOpenMessageReq = new ChapterOpenMessageReq();
				chapterOpenMessageReq.setLiegeId(RtUserData.getLiegeId());
				chapterOpenMessageReq.setManorId(mManorInfo.getManorId());
				chapterOpenMessageReq.setGeneralIdInfoList(generals);
				chapterOpenMessageReq.setPassId(passId);
				sendAndWait(chapterOpenMessageReq);
			} else if (mType == 8) {

				CropsMemberSignUpMessageReq resq = new CropsMemberSignUpMessageReq();
				resq.setApplyId(applyId);
				resq.setCropsId(corpsId);
				resq.setGeneralIdInfoList(generals);
				resq.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(resq);

			} else if (mType == 9) {

				BossKillMessageReq resq = new BossKillMessageReq();
				resq.setBossId(stationId);
				resq.setLiegeId(RtUserData.getLiegeId());
				resq.setManorId(mManorInfo.getManorId());
				resq.setGeneralIdInfoList(generals);
				sendAndWait(resq);

			} else if (mType == 10) {
				// 发消息，等待服务器返回 参加或者取消的值，成功后返回上一页面
				CompeteGeneralCrusadeMessageReq resq = new CompeteGeneralCrusadeMessageReq();
				resq.setLiegeId(RtUserData.getLiegeId());
				resq.setType((short) 0);
				resq.setGeneralIdInfoList(generals);
				sendAndWait(resq);
			} else if (mType == 11) {
				CompeteGeneralCrusadeMessageReq resq = new CompeteGeneralCrusadeMessageReq();
				resq.setLiegeId(RtUserData.getLiegeId());
				resq.setType((short) 1);
				resq.setGeneralIdInfoList(generals);
				sendAndWait(resq);
			}

		} else if (v.getId() == R.id.fill) { // 补兵

			// Sends one batch request for all checked generals. Its response reloads the list, and
			// mMap restores the checks.
			long[] ids = mListView.getCheckItemIds();
			List<GeneralInfo> SelectedGeneralIDList = new ArrayList<GeneralInfo>();
			for (int i = 0; i < ids.length; i++) {

				GeneralInfo g = new GeneralInfo();
				g.setId((int) ids[i]);
				Log.e("SL", "ID:" + ids[i]);
				SelectedGeneralIDList.add(g);
			}

			// 一次将所有选中的将帅全部补兵
			GeneralArmyBatchUpdateMessageReq batchReq = new GeneralArmyBatchUpdateMessageReq();
			batchReq.setGeneralIdList(SelectedGeneralIDList);
			sendAndWait(batchReq);

		} else if (v.getId() == R.id.switch_manor) {
			// The picker receives destinationID under "ManorId". Its reply is handled as
			// CHANGE_MANOR.
			Intent i = new Intent(this, DialogActivityLiegeManorList.class);
			i.putExtra("ManorId", destinationID);
			startActivityForResult(i, CHANGE_MANOR);
		}
	}

	// 收到服务器返回消息，刷新界面
	@Override
	public void onRemoteMessageReceive(Message message) {

		// Only responses that pass responseOK are acted on, and other replies leave the page as it
		// is.
		if (responseOK(message)) {

			if (message instanceof DispatchMessageResp) {

				Toast.makeText(DialogActivityPickGeneral.this, "将领已出征，可到军情查看!",
						Toast.LENGTH_SHORT).show();
				finishActivity();
			} else if (message instanceof CutSourceMessageResp) {

				// Counts every successful resource attack across all instances, since the field is
				// static. Only resetCutCount sets it back to 0.
				sCutTimes++;

				// 攻击资源点，返回是否跳转

				CutSourceMessageResp cutMessage = (CutSourceMessageResp) message;

				// For station type 0 in the bandit guide state, the guide moves to its done state.
				// The gift request is sent only if the state machine reports that state as active
				// afterwards.
				if (stationType == 0) {

					if (ModelSM.getTaskSM().getActiveStatePath()
							.equals("task.fight.bandit")) {
						ModelSM.getTaskSM().setState("task.fight.done");
						if (ModelSM.getTaskSM().getActiveStatePath()
								.equals("task.fight.done")) {
							NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
							req.setTaskId((short) 229);
							req.setLiegeId(RtUserData.getLiegeId());
							send(req);
							Log.d("test", "SEND新手奖励229");
						}
						// Status 5 shows the "bandit already fighting, army waits outside" toast
						// instead of opening the battle scene.
						if (cutMessage.getStatus().shortValue() != 5) {
							Log.i("tan", "讨伐山贼的ID：" + cutMessage.getSituationId());
							enterBattleSenceAndFinish(cutMessage
									.getSituationId());
						} else {
							Toast.makeText(DialogActivityPickGeneral.this,
									"该山贼正在交战，军队场外等待,可到军情查看!", Toast.LENGTH_SHORT)
									.show();
							finishActivity();
						}

					}

					// This status check runs whether or not the guide block above ran.
					if (cutMessage.getStatus().shortValue() != 5) {

						Toast.makeText(DialogActivityPickGeneral.this,
								"将领已出征，可到军情查看!", Toast.LENGTH_SHORT).show();
						finishActivity();

					} else {

						Toast.makeText(DialogActivityPickGeneral.this,
								"该山贼正在交战，军队场外等待,可到军情查看!", Toast.LENGTH_SHORT)
								.show();
						finishActivity();
					}

				} else {

					Toast.makeText(DialogActivityPickGeneral.this,
							"将领已出征，可到军情查看!", Toast.LENGTH_SHORT).show();
					finishActivity();

				}

			} else if (message instanceof BlockMessageResp) {
				// 攻击侵略者
				Toast.makeText(DialogActivityPickGeneral.this, "将领已出征，可到军情查看!",
						Toast.LENGTH_SHORT).show();
				finishActivity();

			} else if (message instanceof GeneralArmyBatchUpdateMessageResp) {
				// 补兵，重新刷新一下武将列表
				Toast.makeText(DialogActivityPickGeneral.this, "补兵成功",
						Toast.LENGTH_SHORT).show();
				loadGeneralList(mManorInfo.getManorId());
			} else if (message instanceof DefenceMessageResp) {
				// 防守或者攻打城池
				if (defenceType == 2) {
					Toast.makeText(DialogActivityPickGeneral.this,
							"将领已出征，可到军情查看!", Toast.LENGTH_SHORT).show();
					finishActivity();
				}
			} else if (message instanceof GeneralMessageResp) {

				// 获取武将列表，并标记出征武将
				GeneralMessageResp resp = (GeneralMessageResp) message;
				List<GeneralInfo> infos = resp.getGeneralInfoList();
				// Row i is checked exactly when the i-th general in the reply is marked true in
				// mMap. Generals missing from mMap are unchecked.
				for (int i = 0; i < infos.size(); i++) {
					int id = infos.get(i).getId();
					if ((mMap.get(id) != null) && mMap.get(id)) {
						mListView.setItemChecked(i, true);
					} else {
						mListView.setItemChecked(i, false);
					}
				}
			} else if (message instanceof ChapterOpenMessageResp) {

				// In the beat-loser guide state, the gift request is sent and the guide moves to
				// its done state before the battle opens.
				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.beat.loser")) {
					NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
					req.setTaskId((short) 239);
					req.setLiegeId(RtUserData.getLiegeId());
					send(req);
					ModelSM.getTaskSM().setState("task.beat.loserDone");
				}
				ChapterOpenMessageResp resp = (ChapterOpenMessageResp) message;
				enterBattleSenceAndFinish(resp.getSituationId());

			} else if (message instanceof CropsMemberSignUpMessageResp) {
				// 参加攻城战
				CropsMemberSignUpMessageResp resp = (CropsMemberSignUpMessageResp) message;
				Toast.makeText(DialogActivityPickGeneral.this, "将领已出征，可到军情查看!",
						Toast.LENGTH_SHORT).show();
				finishActivity();
			} else if (message instanceof BossKillMessageResp) {
				// 攻打Boss的返回
				Toast.makeText(this, "将领已出征，可到军情查看！", Toast.LENGTH_SHORT)
						.show();
				// Unlike finishActivity, this result carries no manor extras.
				setResult(RESULT_OK);
				finish();
			} else if (message instanceof CompeteGeneralCrusadeMessageResp) {
				// 竞争将领的返回
				CompeteGeneralCrusadeMessageResp mesg = (CompeteGeneralCrusadeMessageResp) message;
				// Only status 1 closes the page, with RESULT_OK (and ifRefresh), on which the caller
				// reloads the contest it started this page for (request code 9 or 10).
				if (mesg.getRespStatus() == 1) {
					this.finishActivity();
					Intent data = this.getIntent();
					data.putExtra("ifRefresh", true);
					if (mesg.getType().shortValue() == 0) {

						setResult(RESULT_OK, data);
					} else if (mesg.getType().shortValue() == 1) {
						setResult(RESULT_OK, data);
					}

				}
			}

		}
	}

	/**
	 * First finishes the page with the manor result, then asks FakeGameArea to open the battle
	 * field for the given id.
	 */
	private void enterBattleSenceAndFinish(int stationId) {
		Log.e("test", "是否打开了战场****************************************************8");
		finishActivity();
		FakeGameArea.getInstance().enterBattleField(stationId);
	}

	/**
	 * Only RESULT_OK results are handled. For FINAL_ACTIVITY, a completed time-picker step also
	 * closes this page with the manor result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case CHANGE_MANOR :
					// 切换封地
					mMap.clear();
					Bundle bundle = data.getExtras();
					if (bundle.getInt("manorId") != 0
							&& bundle.getString("manorName") != null) {
						mManorInfo.setManorId(bundle.getInt("manorId"));
						mManorInfo.setManorName(bundle.getString("manorName"));
						mManorFrom.setText(setAttributeTextColor("出征封地",
								mManorInfo.getManorName()));
						loadGeneralList(mManorInfo.getManorId());
					}
					break;

				case FINAL_ACTIVITY :
					finishActivity();
					break;
			}
		}
	}

	@Override
	protected void addContentView() {

		mListView = (ListView) findViewById(R.id.list);
		mListView.setAdapter(GeneralMessagePickupAdapter.getInstance());
		GeneralMessagePickupAdapter.getInstance()
				.addReferenceListView(mListView);
		// Multiple choice mode lets getCheckedItemPositions and getCheckItemIds report the
		// selection used by the click handlers.
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		mAction = (DelayButton) findViewById(R.id.action);
		mFill = (DelayButton) findViewById(R.id.fill);

		mAction.setOnClickListener(this);
		mFill.setOnClickListener(this);

		mManorFrom = (TextView) findViewById(R.id.manor_from);
		mManorFrom.setText(setAttributeTextColor("出征封地",
				mManorInfo.getManorName()));
		mGeneralCount = (TextView) findViewById(R.id.general_count);
		mGeneralCount.setText("0/5");

		mSwitch = (DelayButton) findViewById(R.id.switch_manor);
		mSwitch.setOnClickListener(this);

		// Example: action 6 sets mType 7 and reads "passId" from the launch extras. Action 7 sets
		// mType 8 and reads "applyId" and "corpsId".
		destinationID = mArg.getTargetCityId();
		targetLiegeID = mArg.getTargetLiegeID();
		if (mArg.getAction() == 0) {
			mType = 1;
		} else if (mArg.getAction() == 1) {
			mType = 2;
		} else if (mArg.getAction() == 2) {
			mType = 3;

		} else if (mArg.getAction() == 3) {
			mType = 4;
		} else if (mArg.getAction() == 4) {
			mType = 5;
		} else if (mArg.getAction() == 5) {
			mType = 6;

		} else if (mArg.getAction() == 6) { // 攻打副本
			mType = 7;
			passId = this.getIntent().getExtras().getInt("passId");
		} else if (mArg.getAction() == 7) {
			mType = 8;
			Bundle bundle = this.getIntent().getExtras();
			applyId = bundle.getInt("applyId");
			corpsId = bundle.getInt("corpsId");
		} else if (mArg.getAction() == 8) {
			mType = 9;
		} else if (mArg.getAction() == 9) {
			// 参与竞争武将
			mGeneralCount.setText("0/1");// 这里只能选取一个
			mType = 10;
		} else if (mArg.getAction() == 10) {
			// 取消竞争
			mType = 11;
		}
		mAction.setText("出征");
		mListView.setOnItemClickListener(this);
	}

	/**
	 * Returns the launch intent as the result, with "manorId" and "manorName" added, so the caller
	 * learns which manor the generals left from.
	 */
	private void finishActivity() {
		Bundle bundle = new Bundle();
		bundle.putInt("manorId", mManorInfo.getManorId());
		bundle.putString("manorName", mManorInfo.getManorName());
		Intent data = getIntent();
		data.putExtras(bundle);
		setResult(RESULT_OK, data);
		this.finish();
	}

	/**
	 * Sets the shared attack counter back to 0. Nothing in this class calls it.
	 */
	public static void resetCutCount() {
		sCutTimes = 0;
	}
}
