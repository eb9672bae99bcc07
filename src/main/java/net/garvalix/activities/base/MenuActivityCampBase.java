/*
 * Abstract camp menu screen that lists four soldier types, lets the player open a recruit confirm
 * dialog or a queue dialog, and sends soldier-make requests to the server. onCreate registers the
 * response types, resolves the camp's building id, computes the population headroom, attaches
 * resultListener, wires the buttons and asks for the current make queue. A confirmed dialog result
 * passes through resultListener into a SoldierMakeMessageReq. Replies reach
 * onRemoteMessageReceive, which updates building models and list labels, and re-queries the queue
 * after each start, end or cancel. Tutorial states move from task.recruit.archer to archerDone to
 * task.house.build, and each state masks a different button.
 */
package net.garvalix.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.QueueMakeSoldierInfo;
import com.garvalix.common.po.SoldierMakeResultInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.QueueMakeSoldierMessageReq;
import com.garvalix.common.vo.QueueMakeSoldierMessageResp;
import com.garvalix.common.vo.SingleSoldierMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeEndMessageResp;
import com.garvalix.common.vo.SoldierMakeMessageReq;
import com.garvalix.common.vo.SoldierMakeMessageResp;

import java.util.List;

import net.garvalix.activities.DialogActivitySoldierMakeConfirm;
import net.garvalix.activities.DialogActivitySoldierMakeQueue;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.adapter.ButtonListAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.sg.world.SoldierData;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuCampView;

public abstract class MenuActivityCampBase extends InfoCampActivityBase {

	public static final boolean enable_ticker = true;

	private ButtonListView buttonListView;

	public static final int ACTION_ZHAOMU = 74;
	public static final int ACTION_CHAKAN_DUILIE = 75;

	private ProgressBar progress;
	private TextView remainText;
	protected int soldierAmmount = 0;
	/**
	 * Population headroom computed by initMax; 100 is only the value it holds before onCreate
	 * runs.
	 */
	protected int max = 100;
	private boolean haveDuilie = false;
	int amount;
	int buildingInfoId;
	int tpIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		observeMessageType(SoldierMakeMessageResp.class);
		observeMessageType(SingleSoldierMessageResp.class);
		observeMessageType(QueueMakeSoldierMessageResp.class);
		observeMessageType(SoldierMakeEndMessageResp.class);
		observeMessageType(SoldierMakeCancelMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		// Observed first: super.onCreate already asks for the free soldier count (setupContent).
		super.onCreate(savedInstanceState);
		// Resolved once here; a null from getByLoc would throw.
		buildingInfoId = ModelBuildings.getByLoc(buildingLoc)
				.getBuildingInfoId();
		initMax();
		addResultListener(resultListener);

		initButtons();

		checkUpSoldierState();
	}

	/**
	 * Asks for this building's make queue. The QueueMakeSoldierMessageResp branch handles the
	 * reply, and the request is repeated after every start, end or cancel so the list labels
	 * follow the server.
	 */
	private void checkUpSoldierState() {
		QueueMakeSoldierMessageReq req = new QueueMakeSoldierMessageReq();
		req.setBuildingInfoId(buildingInfoId);
		sendAndWait(req);
	}

	/**
	 * Btn1 opens the confirm dialog with request code ACTION_ZHAOMU, and its result comes back
	 * through resultListener. BtnLeft opens the queue dialog without waiting for a result.
	 */
	private void initButtons() {
		getBtn1().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivityCampBase.this,
						DialogActivitySoldierMakeConfirm.class);
				intent.putExtra("key-building-loc", buildingLoc);
				intent.putExtra("key-soldier-type", getSoldierType());
				intent.putExtra("key-building-type", getBuildingType());
				startActivityForResult(intent, ACTION_ZHAOMU);
			}
		});
		getBtnLeft().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivityCampBase.this,
						DialogActivitySoldierMakeQueue.class);
				intent.putExtra("building_id_from", buildingLoc);
				startActivity(intent);
			}
		});
	}

	/**
	 * Re-applies the right-button mask on every tick while the tutorial is in task.house.build on
	 * building type 7, the state the gift reply branch sets.
	 */
	@Override
	protected void onTick() {
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.house.build")
				&& this.getBuildingType() == 7) {
			if (getBtnRight() != null) {
				maskView(getBtnRight(), 0, "点击返回");
			}
		}
	}

	/**
	 * A result code of 0 sends nothing. Otherwise the request makes the current tab's soldier type
	 * (from and to are the same), using the "key-number" extra as the count, or 0 if there is no
	 * data. Codes 100, 101 and 102 map to make types 1, 3 and 2; any other non-zero code is sent
	 * with no make type set. Example: code 101 with key-number 5 asks for 5 soldiers with make
	 * type 3.
	 */
	AbstractActivity.ResultListener resultListener = new AbstractActivity.ResultListener() {

		@Override
		public void onResult(int requestCode, int resultCode, Intent data) {
			if (resultCode == 0) {
				return;
			}

			final int type = getCurrSoldierType();
			SoldierMakeMessageReq req = new SoldierMakeMessageReq();
			req.setManorId(RtUserData.getManorId());
			req.setLiegeId(RtUserData.getLiegeId());
			req.setFromSoldierId(type);
			req.setToSoldierId(type);
			req.setType((short) 0);
			int amount = 0;
			if (data != null) {
				amount = data.getIntExtra("key-number", 0);
			}
			req.setMakeSoldierNum(amount);
			req.setBuildingInfoId(ModelBuildings.getByLoc(buildingLoc)
					.getBuildingInfoId());

			switch (resultCode) {
			case 100:
				// Only in the task.recruit.archer tutorial state, this sends the gift request for
				// task 234 and advances to archerDone, which the GiftReceiveMessageResp branch
				// requires.
				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.recruit.archer")) {
					// 发送招募引导完成的系统消息
					NewGuideGiftReceiveMessageReq imsg = new NewGuideGiftReceiveMessageReq();
					imsg.setTaskId((short) 234);
					imsg.setLiegeId(RtUserData.getLiegeId());
					MenuActivityCampBase.this.send(imsg);
					ModelSM.getTaskSM().setState("task.recruit.archerDone");
				}
				req.setMakeType((short) 1);
				break;
			case 101:
				req.setMakeType((short) 3);
				break;
			case 102:
				req.setMakeType((short) 2);
				break;
			}

			sendAndWait(req);
		}

	};

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are dropped without any feedback.
		if (responseOK(msg)) {
			if (msg instanceof SoldierMakeMessageResp) {
				// 开始征兵回复
				SoldierMakeMessageResp resp = (SoldierMakeMessageResp) msg;
				List<SoldierMakeResultInfo> list = resp
						.getSoldierMakeResultInfoList();
				// Each result is applied to the building named by its own id, which need not be
				// this camp. A null from getById would throw.
				for (SoldierMakeResultInfo info : list) {
					ModelSingleBuilding b = ModelBuildings.getById(info
							.getBuildingInfoId());
					b.loadSoldierMakeResultInfo(info);
					log("总时间：" + info.getLeftTimes() + " - "
							+ b.getBuildingEvent().getTotalTime());
				}

				Toast.makeText(this, "开始征兵", Toast.LENGTH_LONG).show();

				FakeGameArea.getInstance().updateCampStatus();

				getProgessBar().setProgress(0);

				checkUpSoldierState();
			} else if (msg instanceof GiftReceiveMessageResp) {

				// The gift is shown only in archerDone. The move to task.house.build then triggers
				// the right-button mask in onTick and updateTaskStatus.
				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.recruit.archerDone")) {
					GiftReceiveMessageResp rews2 = (GiftReceiveMessageResp) msg;
					showPackage(rews2, this);

					ModelSM.getTaskSM().setState("task.house.build");
				}

			} else if (msg instanceof SingleSoldierMessageResp) {
				// 兵种详情
				setupInfoPannel((SingleSoldierMessageResp) msg);
			} else if (msg instanceof QueueMakeSoldierMessageResp) {
				QueueMakeSoldierMessageResp resp = (QueueMakeSoldierMessageResp) msg;
				List<QueueMakeSoldierInfo> infos = resp
						.getQueueMakeSoldierInfoList();
				// List item index is (soldierId - 1) % 4; for example, soldierId 6 maps to item 1.
				// Only the first queue entry gets a status suffix, "recruiting" for queueType 0
				// and "upgrading" otherwise. The early return leaves the labels untouched when no
				// list view exists.
				if (infos.size() > 0) {
					for (int i = 0; i < infos.size(); i++) {
						int fisrtType = infos.get(i).getSoldierId();

						int queueType = infos.get(i).getQueueType();
						String status = "";
						if (queueType == 0) {
							status = "（招募中）";
						} else {
							status = "（升级中）";
						}

						buttonListView = getButtonListView();
						if (buttonListView == null) {
							return;
						}
						String text = ((ButtonListAdapter) (buttonListView
								.getAdapter()))
								.getItemText(((fisrtType - 1) % 4));

						if (i == 0) {
							((ButtonListAdapter) (buttonListView.getAdapter()))
									.setItemText(((fisrtType - 1) % 4), text
											+ "<br><small><font>" + status
											+ "</small>");
						}

					}
				} else {
					// An empty queue restores the default labels, but only if an earlier non-empty
					// reply cached buttonListView.
					if (buttonListView != null) {
						((ButtonListAdapter) (buttonListView.getAdapter()))
								.initData();
						((ButtonListAdapter) (buttonListView.getAdapter()))
								.notifyDataSetChanged();
					}
				}
			} else if (msg instanceof SoldierMakeEndMessageResp) {
				// After the end or cancel of a make, the labels are reset and the queue is
				// re-queried so remaining entries get relabelled. Nothing happens without a cached
				// list view and adapter.
				if (buttonListView == null) {

				} else if (((ButtonListAdapter) (buttonListView.getAdapter())) == null) {

				} else {
					((ButtonListAdapter) (buttonListView.getAdapter()))
							.initData();
					checkUpSoldierState();
				}
			} else if (msg instanceof SoldierMakeCancelMessageResp) {
				if (buttonListView == null) {

				} else if (((ButtonListAdapter) (buttonListView.getAdapter())) == null) {

				} else {
					((ButtonListAdapter) (buttonListView.getAdapter()))
							.initData();
					checkUpSoldierState();
				}
			}
		}

	}

	/**
	 * Soldier type comes from the camp's building type and the selected tab index.
	 */
	private int getCurrSoldierType() {
		return ModelSoldier.getTypeByCampTypeAndIndex(getBuildingType(),
				getCurrentIndex());
	}

	/**
	 * Headroom is the population limit minus the current population; for example, a limit of 50
	 * with 30 used gives 20. A limit of 0 forces 0 regardless of the count.
	 */
	private void initMax() {
		LiegeMessageResp data = ModelLiege.getInstance();
		max = data.getPopulationLimit() - data.getPopulationNum();
		if (data.getPopulationLimit() == 0) {
			max = 0;
		}
	}

	@Override
	protected View buildContentView() {
		contentView = new MenuCampView(getApplicationContext());
		return contentView;
	}

	@Override
	protected void addContentView() {
		// Buttons and icon are set after super adds the content, since they look up views inside
		// it.
		super.addContentView();
		setButtons();
		setCampIcon();
	}

	@Override
	protected void onTabChecked(int index) {
		// The icon is refreshed on each tab change so it matches the selected soldier type.
		super.onTabChecked(index);
		setCampIcon();
	}

	/**
	 * Maps the soldier type to a face id, then to a drawable, and uses it as the background of the
	 * info panel's icon view.
	 */
	void setCampIcon() {
		int code = ModelSoldier.getSoldierFaceIdByType(getSoldierType());
		int res = getIconDrawableByCode(code);
		this.getInfoPannel().findViewById(R.id.icon)
				.setBackgroundResource(res);
	}

	private void setButtons() {
		getTitleView().setText(
				ModelBuildings.getBuildingNameByType(getBuildingType()));

		// 招募按钮
		getZhaomuButton().setText("招募");

		// 特定建筑状态下不显示招募按钮
		ModelSingleBuilding sb = FakeGameArea.getHandler().getCurrentBuilding();
		// The recruit button is hidden when the current building's status is 1 or 3; a null
		// building leaves it visible.
		if (sb != null
				&& (sb.getStatus() == 1 || sb.getStatus() == 3)) {
			getZhaomuButton().setVisibility(View.GONE);
		}

		// 查看队列
		getChakanButton().setText("查看队列");
	}

	@Override
	protected void buildData(List<SoldierData.Item> data) {
		// Expects an empty list. A non-empty one is logged and cleared, then exactly four items
		// for tabs 0 to 3 are added, matching the % 4 label mapping.
		if (data.size() != 0) {
			Log.e(this.getClass().getName(), "should not rebuild data");
			data.clear();
		}

		for (int i = 0; i < 4; i++) {
			data.add(getSoldierItem(i));
		}
	}

	public DelayButton getZhaomuButton() {
		return getBtn1();
	}

	public DelayButton getChakanButton() {
		return getBtnLeft();
	}

	public ProgressBar getProgessBar() {
		// The view lookup is cached on first use, so it must happen after the content view is set.
		if (progress == null) {
			progress = (ProgressBar) findViewById(R.id.progressbar);
		}
		return progress;
	}

	public TextView getRemainText() {
		if (remainText == null) {
			remainText = (TextView) findViewById(R.id.timeRemain);
		}
		return remainText;
	}

	protected SoldierData.Item getCurrItem() {
		return getSoldierItem(currentTab);
	}

	@Override
	protected void updateTaskStatus() {

		// Masks btn1 in task.recruit.archer and the right button in task.house.build, both only
		// for building type 7. Any other state or building removes the mask.
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.recruit.archer")
				&& this.getBuildingType() == 7) {
			if (getBtn1() != null) {
				maskView(getBtn1(), 0, "招募士兵");
			}
		} else if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.house.build")
				&& this.getBuildingType() == 7) {
			if (getBtnRight() != null) {
				maskView(getBtnRight(), 0, "点击返回");
			}
		} else
			hideMask();

	}


}
