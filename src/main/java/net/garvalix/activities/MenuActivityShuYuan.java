/*
 * Shows a building's research list with the cost and time of each item's next level, and lets the
 * player start, speed up or cancel an upgrade. onCreate asks the server for the list. Each
 * ScienceMessageResp rebuilds the events queue with one BuildingEvent per item, selects the first
 * item and asks for its next-rank cost, which arrives as ScienceRankMessageResp and fills the text
 * panels. The selection lives in the current* fields and Index, set by list clicks or by each
 * refresh, and onTick uses Index to pick the event behind the countdown and progress bar. Starting
 * or speeding up schedules a one-shot task that sends LiegeScienceEndMessageReq when the time runs
 * out, and tutorial task states steer guide masks throughout.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ScienceInfo;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.LiegeScienceCancelMessageReq;
import com.garvalix.common.vo.LiegeScienceCancelMessageResp;
import com.garvalix.common.vo.LiegeScienceEndMessageReq;
import com.garvalix.common.vo.LiegeScienceEndMessageResp;
import com.garvalix.common.vo.LiegeScienceMessageReq;
import com.garvalix.common.vo.LiegeScienceMessageResp;
import com.garvalix.common.vo.ScienceMessageReq;
import com.garvalix.common.vo.ScienceMessageResp;
import com.garvalix.common.vo.ScienceRankMessageReq;
import com.garvalix.common.vo.ScienceRankMessageResp;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.ScienceMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.handler.FakeGameEventHandler;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.po.BuildingEvent;
import net.garvalix.task.once.OnceScheduler;
import net.garvalix.task.once.OnceTask;
import net.garvalix.view.CheckableListItemBase;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuShuyuanMsg;

public class MenuActivityShuYuan extends MenuActivityBase implements
		AdapterView.OnItemClickListener, AbstractActivity.ResultListener {

	private ListView mListView;

	/**
	 * Building taken from the game handler in InitEventQueueCmp; its event queue is the events
	 * list below.
	 */
	ModelSingleBuilding shuyuan;
	/**
	 * Holds one BuildingEvent per science entry, in list order, so positions match adapter rows
	 * and Index.
	 */
	LinkedList<BuildingEvent> events;

	TextView LeftTime;
	ProgressBar ProssbarLeftTime;
	DelayButton btn;

	static final int TOTAL_NUM_SCIENCE = 16;

	public static final boolean enable_ticker = true;

	public FakeGameEventHandler handler;
	public OnceScheduler once;

	/**
	 * Position of the selected science in both events and the list view; set to 0 on each list
	 * refresh and to the clicked row on click.
	 */
	int Index = 1;
	/**
	 * Set when the selected rank is 10 or more; onClick then refuses an upgrade instead of showing
	 * the cost dialog.
	 */
	private boolean haveHighest = false;
	/**
	 * Manor id of the selected science; cancel and speed-up notify the native side only when it
	 * equals the player's current manor id.
	 */
	private int SpeedUpid = -1;

	private ImageView mIcon;

	/**
	 * Cost last shown to the player, reused in the confirmation text built by onClick.
	 */
	private int needGold, needicon;

	private int currentLv = 0;
	private String currentName = "";
	private String currentDesc = "";
	private String currentManorName = "";
	private int currentNeedCoin = 0;
	private int currentNeedTime = 0;

	private int currentId = 0;

	/**
	 * Rates are divided by 100 with integer division when displayed, e.g. 1250 shows as 12%.
	 */
	private int currentP = 0;
	private int currentNextP = 0;
	
	/**
	 * Busy type of the selected item; 1 switches the panel to the in-progress layout with cancel
	 * and speed-up.
	 */
	private short currentBuyType = 0;

	/**
	 * Becomes true once an item is clicked during "task.science.lvup", after which onTick stops
	 * masking the first row.
	 */
	public boolean beginnerClick = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The handler must be fetched before InitEventQueueCmp, which reads the current building
		// from it.
		handler = FakeGameArea.getHandler();
		once = FakeGameArea.getOnce();
		addResultListener(this);

		InitEventQueueCmp();

		ProssbarLeftTime = (ProgressBar) findViewById(R.id.shuyuanprogressbar);
		LeftTime = (TextView) findViewById(R.id.shuyuantimeRemain);
		ProssbarLeftTime.setVisibility(View.GONE);
		LeftTime.setVisibility(View.GONE);

		// Starts in the idle layout; the list response switches to busy if the first item is busy.
		SetBusyTypeChange(0);

		// Registers the response types that onRemoteMessageReceive branches on.
		observeMessageType(ScienceRankMessageResp.class);
		observeMessageType(LiegeScienceMessageResp.class);
		observeMessageType(LiegeScienceEndMessageResp.class);
		observeMessageType(PropUseMessageResp.class);
		observeMessageType(LiegeScienceCancelMessageResp.class);
		observeMessageType(ScienceMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);

		// Initial list request; its response picks the selection and triggers the cost request.
		ScienceMessageReq req = new ScienceMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(req);
		addShuyuanIcon();
	}

	/**
	 * Needs mIcon, which addContentView assigns, and shuyuan, which InitEventQueueCmp assigns.
	 */
	private void addShuyuanIcon() {
		mIcon.setBackgroundResource(getIconDrawableByCode(shuyuan.getFaceId()));
	}

	private void InitEventQueueCmp() {
		shuyuan = (ModelSingleBuilding) handler.getCurrentBuilding();
		events = shuyuan.getEventQueue();
	}

	/**
	 * Type 1 shows the speed-up wrapper, countdown and progress bar and turns the left button into
	 * cancel; any other value restores the upgrade text and hides them. setVisibility(0) is
	 * View.VISIBLE.
	 */
	private void SetBusyTypeChange(int BuyType) {
		if (BuyType == 1) {
			findViewById(R.id.btnLeft2_wrapper).setVisibility(0);
			ProssbarLeftTime.setVisibility(View.VISIBLE);
			LeftTime.setVisibility(View.VISIBLE);
			getBtnLeft().setText("取消");
		} else {
			getBtnLeft().setText("升级");
			ProssbarLeftTime.setVisibility(View.GONE);
			LeftTime.setVisibility(View.GONE);
			findViewById(R.id.btnLeft2_wrapper).setVisibility(View.GONE);
		}
	}

	@Override
	protected void addContentView() {
		// The list uses the shared adapter singleton, so each build of this screen gives it this
		// activity as context and registers this list with it.
		setContentView(new MenuShuyuanMsg(this.getMyGameContext()));

		initScientMessageList();

		makeLeftWrapperWider();

		mListView = (ListView) View.inflate(this, R.layout.common_empty_list,
				null);

		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		mListView.setAdapter(ScienceMessageAdapter.getInstance());
		ScienceMessageAdapter.getInstance()
				.addReferenceListView(mListView);
		mListView.setOnItemClickListener(this);
		mIcon = (ImageView) this.findViewById(R.id.icon);

		getLeftPannel().addView(mListView, MATCH_MATCH);
		getTitleView().setText("书院");
		getBtnLeft().setText("升级");
		getBtnLeft().setOnClickListener(this);
		btn = (DelayButton) findViewById(R.id.btnLeft2);
		btn.setText("加速");
		btn.setOnClickListener(this);
		// Fills the panels with zero costs until a rank response arrives.
		refreshScientMsg("", "", 0, 0, 0, 0);
	}

	/**
	 * The level and rate line uses currentLv, currentP and currentNextP rather than the
	 * parameters; lv is the required building rank. With currentLv 3, currentP 500 and
	 * currentNextP 800 it shows "3级->4级" and "5%->8%". Only needicon is stored; the needGold
	 * parameter shadows the field, and grain always shows "0".
	 */
	private void refreshScientMsg(String scienceName, String desc, int lv,
			int needicon, int needGold, int needtime) {
		this.needicon = needicon;
		TextView tv = (TextView) getInfoPannel().findViewById(R.id.desc);

		tv.setText(Html
				.fromHtml(setTitieText2StyleToString(scienceName)
						+ "<br>"
						+ setAttributeTextColorToString("等级", currentLv + "级->"
								+ (currentLv + 1) + "级<br>")
						+ setAttributeTextColorToString(desc, currentP / 100
								+ "%->" + (currentNextP / 100) + "%")));
		
		
		TextView detailtv = (TextView) getContentPannel().findViewById(R.id.shuyanmsg);
		detailtv.setText(Html.fromHtml(
				setTitieTextStyleToString("升级前提<br>")
				+ setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;书院等级", lv + " 级<br><br>")
				+ setTitieTextStyleToString("升级消耗资源<br>")
				+ setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;铜钱", needicon+"")
				+ setAttributeTextColorToString("&nbsp;&nbsp;黄金", needGold + "")
				+ setAttributeTextColorToString("&nbsp;&nbsp;粮食", "0")
				+ setAttributeTextColorToString("&nbsp;&nbsp;时间",  secToString(needtime) + "<br>")));
	}

	/**
	 * Used for rank 10 and above: shows only the current rate and replaces the cost panel with a
	 * max-level notice.
	 */
	private void highestScientMsg(String scienceName, String desc) {
		TextView tv = (TextView) getInfoPannel().findViewById(R.id.desc);

		tv.setText(Html
				.fromHtml(setTitieText2StyleToString(scienceName)
						+ "<br>"
						+ setAttributeTextColorToString("等级", "最高级" + "<br>")
						+ setAttributeTextColorToString(desc, currentP / 100
								+ "%")));
		
		
		TextView detailtv = (TextView) getContentPannel().findViewById(R.id.shuyanmsg);
		detailtv.setText("已是最高级");
		
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Nothing is handled for responses that responseOK rejects.
		if (responseOK(msg)) {

			if (msg instanceof ScienceMessageResp) {

				ScienceMessageResp respDetailmsg = (ScienceMessageResp) msg;
                // The queue is rebuilt from scratch so its positions stay aligned with the new
                // list.
                events.clear();
				List<ScienceInfo> list = respDetailmsg.getScienceInfoList();
				// An empty list selects nothing and leaves events empty, which makes onTick return
				// early.
				if(list.size() > 0){
					mListView.setItemChecked(0, true);
					mIcon.setBackgroundResource(getIconDrawableByCode(list.get(
							0).getScienceFaceId()));
				}
				
				for (int i = 0; i < list.size(); i++) {
					ScienceInfo info = list.get(i);       			
					// At i == 0 this compares against the previous selection; from i == 1 on,
					// currentId already holds the first item's id.
					if (currentId == info.getScienceId()) {
						currentManorName = info.getManorName();
						if(info.getBusyType() == 0){
							SetBusyTypeChange(0);
						}
					}
					
					// Each event is stamped with the arrival time and the server's left time; type
					// 111 is the same code sent to the native side when an upgrade starts.
					BuildingEvent be = new BuildingEvent();
					be.setStartTime(new Date());
					be.setLeftTime(info.getLeftTime());
					be.setQueueId(info.getScienceId());
					be.setEventType(111);
					be.setCachable(false);
					events.add(be);
					//界面初始化是第一个科技
					if (i == 0) {
						SpeedUpid = info.getManorId();
						currentId = info.getScienceId();
						currentLv = info.getScienceRank();
						currentName = info.getScience();
						currentDesc = info.getMemo();
						currentP = info.getRate();
						currentNextP = info.getNextRate();
						currentManorName = info.getManorName();
						currentBuyType = info.getBusyType();
						SetBusyTypeChange(currentBuyType);
						Index = 0;

						// Rank 10 counts as the top, so no cost request is sent for it.
						if (info.getScienceRank() >= 10) {
							haveHighest = true;
							highestScientMsg(currentName, currentDesc);
						} else {
							haveHighest = false;
							// Asks for the next rank's cost, e.g. rank 4 requests rank 5; the
							// values are narrowed to short.
							ScienceRankMessageReq req2 = new ScienceRankMessageReq();
							req2.setScienceId((short) currentId);
							req2.setScienceRank((short) (currentLv + 1));
							sendAndWait(req2);
						}
					}
				}

			} else if (msg instanceof ScienceRankMessageResp) {

				ScienceRankMessageResp desp = (ScienceRankMessageResp) msg;
				currentNeedCoin = desp.getNeedCoin();
				currentNeedTime = desp.getNeedTime();
				needGold = desp.getNeedGold();
				// Stores the upgrade time as the event's total, the denominator of the progress
				// bar; requires an event at Index, so a list refresh must have come first.
				events.get(Index).setTotalTime(currentNeedTime);
				refreshScientMsg(currentName, currentDesc, currentLv + 1,
						currentNeedCoin, needGold, currentNeedTime);

			} else if (msg instanceof LiegeScienceEndMessageResp) {
				LiegeScienceEndMessageResp resp = (LiegeScienceEndMessageResp) msg;
				// A finished upgrade only reloads the list to pick up the new ranks.
				ScienceMessageReq req = new ScienceMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);

			} else if (msg instanceof GiftReceiveMessageResp) {
				// 科技升级成功
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvupDone")){
					// The reward is shown only in the tutorial's lvupDone step, which then moves
					// on to "task.beat.loser".
					GiftReceiveMessageResp resp = (GiftReceiveMessageResp)msg;
					this.showPackage(resp, this);
					ModelSM.getTaskSM().setState("task.beat.loser");
				}
				
			} else if (msg instanceof LiegeScienceMessageResp) {

				// Starting an upgrade advances the tutorial from lvup to lvupDone.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")){
					ModelSM.getTaskSM().setState("task.science.lvupDone");
				}
				
				ScienceMessageReq req = new ScienceMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);

				// With Index reset to 0, the timer data below goes into the first event and onTick
				// tracks it.
				Index = 0;
				LiegeScienceMessageResp ligmsg = (LiegeScienceMessageResp) msg;
				final int currentLeftTime = ligmsg.getLeftTimes();
				log("begin to upgrade science!!!!" + ligmsg.getLeftTimes());

				if (currentLeftTime > 0) {
					SetBusyTypeChange(1);
					BuildingEvent be = events.get(Index);
					be.setStartTime(new Date());
					be.setLeftTime((ligmsg.getLeftTimes()));
					be.setTotalTime((ligmsg.getLeftTimes()));
					LeftTime.setText(Html
							.fromHtml(setAttributeTextColorToString("升级所在封地",
									currentManorName)
									+ setAttributeTextColorToString(
											"&nbsp;&nbsp;剩余时间",
											secToString((int) be
													.getRTLeftTimeMS() / 1000))));
					// With total 600 s and 450000 ms left, (600 - 450) / 600 = 0.25 gives progress
					// 25; right after the start it is near 0.
					double percents = 1.0
							* (be.getTotalTime() - be.getRTLeftTimeMS() / 1000.)
							/ be.getTotalTime();
					ProssbarLeftTime.setProgress((int) (100 * percents));
				}
				Toast.makeText(this, "升级科技", Toast.LENGTH_LONG).show();
				// Tells the native side about the upgrade with code 111 and the building id,
				// passing the left time in two slots.
				FakeGameArea.getInstance().sendToNative(
						handler.getTargetBuildingId(), 111, 0, (int) ligmsg.getLeftTimes(),
						currentLeftTime, 0, 0);

				final ModelSingleBuilding sb = (ModelSingleBuilding) handler
						.getCurrentBuilding();

				// Status goes to 5 here and back to 0 when the timer fires, on cancel, or when a
				// speed-up finishes it.
				sb.setStatus(5);

				ScienceRankMessageReq req2 = new ScienceRankMessageReq();
				log("科技ID" + Index + "科技等级" + currentLv);
				req2.setScienceId((short) currentId);
				req2.setScienceRank((short) (currentLv + 1));
				sendAndWait(req2);

				// Keyed by the building so cancel and speed-up can remove it; the delay is seconds
				// times 1000, e.g. 90 s gives 90000 ms.
				once.schedule(sb, new OnceTask() {
					@Override
					public void onRun() {
						log("tech upgrade done");
						sb.setStatus(0);
						final LiegeScienceEndMessageReq req = new LiegeScienceEndMessageReq();
						req.setLiegeId(RtUserData.getLiegeId());
						log("发送科技升级完成 请求，请求科技ID为" + Index);
						req.setManorId(RtUserData.getManorId());

						send(req);
					}
				}, ligmsg.getLeftTimes().intValue() * 1000);

			} else if (msg instanceof LiegeScienceCancelMessageResp) {
				// Cancelling drops the pending end task, notifies the native side with 113 for the
				// player's own manor, resets the layout, status and countdown, then reloads.
				once.cancel(handler.getCurrentBuilding());
				if (SpeedUpid == RtUserData.getManorId())
					FakeGameArea.getInstance().sendToNative(
						handler.getTargetBuildingId(), 113, 0, 0, 0, 0, 0);
				SetBusyTypeChange(0);
				ModelSingleBuilding sb = (ModelSingleBuilding) handler
						.getCurrentBuilding();
				sb.setStatus(0);
				events.get(Index).setLeftTime(0);
				ScienceMessageReq req = new ScienceMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);

			} else if (msg instanceof PropUseMessageResp) {
				// Speed-up result carries the new left time; 114 sends it to the native side with
				// the event's total time.
				PropUseMessageResp resp = (PropUseMessageResp) msg;
				if (SpeedUpid == RtUserData.getManorId())
					FakeGameArea.getInstance().sendToNative(
						handler.getTargetBuildingId(), 114, 0,
						(int) (resp.getLeftTime().intValue()),
						events.get(Index).getTotalTime(), 0, 0);
				
				log("setTotalTime!!" + currentNeedTime);
				
				events.get(Index).setLeftTime(resp.getLeftTime());

				ModelSingleBuilding sb = (ModelSingleBuilding) handler
						.getCurrentBuilding();
				// A left time of zero or less means the speed-up finished the upgrade, so no task
				// is scheduled.
				if (resp.getLeftTime().intValue() <= 0) {
					SetBusyTypeChange(0);
					sb.setStatus(0);
				} else {
					// The old end task is removed first so only one fires, then a new one is set
					// for the shortened time.
					once.cancel(handler.getCurrentBuilding());
					once.schedule(sb, new OnceTask() {
						@Override
						public void onRun() {
							log("tech upgrade done");
							handler.getCurrentBuilding().setStatus(0);
							final LiegeScienceEndMessageReq req = new LiegeScienceEndMessageReq();
							req.setLiegeId(RtUserData.getLiegeId());
							req.setManorId(RtUserData.getManorId());

							send(req);
						}
					}, ((resp.getLeftTime().intValue()) * 1000));
				}
				ScienceMessageReq req = new ScienceMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);
			}
		}
	}

	private void initScientMessageList() {
		// Gives the shared adapter this activity as its context.
		ScienceMessageAdapter.getInstance().setContext(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Returns early when the list has no adapter.
		ScienceMessageAdapter adapter = (ScienceMessageAdapter) arg0
				.getAdapter();
		if (adapter == null)
			return;
		ScienceInfo item = (ScienceInfo) adapter.getItem(arg2);
		mIcon.setBackgroundResource(getIconDrawableByCode(item
				.getScienceFaceId()));
		currentId = item.getScienceId();
		// The row position doubles as the index into events, which relies on events being in
		// adapter row order.
		Index = arg2;
		SpeedUpid = item.getManorId();
		currentLv = item.getScienceRank();
		currentName = item.getScience();
		log("rate" + item.getRate());
		log("nextP" + item.getNextRate());
		currentDesc = item.getMemo();
		currentP = item.getRate();
		currentNextP = item.getNextRate();
		currentManorName = item.getManorName();
		currentBuyType = item.getBusyType();
		SetBusyTypeChange(currentBuyType);

		if (item.getScienceRank() >= 10) {
			haveHighest = true;
			highestScientMsg(currentName, currentDesc);
		} else {
			// Clicking an upgradable item advances the tutorial from "technology" to "Upgrade".
			if (ModelSM.getTaskSM().getActiveStatePath()
					.equals("task.Upgrade.technology")) {
				ModelSM.getTaskSM().setState("task.Upgrade.Upgrade");
			}
			haveHighest = false;
			ScienceRankMessageReq req = new ScienceRankMessageReq();
			req.setScienceId((short) currentId);
			req.setScienceRank((short) (currentLv + 1));
			sendAndWait(req);
		}
		
		// In the lvup step, the mask moves from the first row to the upgrade button.
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")) {
		    beginnerClick = true;
		    final View view = this.getBtnLeft();
		    if (view != null) {
		        maskView(view, 0, "升级科技");
		    }
		}
		
	}

	/**
	 * Places guide masks by tutorial state; in lvupDone it requests the gift for task 238, and
	 * GiftReceiveMessageResp is one of the observed types.
	 */
	protected void updateTaskStatus() {
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.Upgrade.Upgrade")) {
			View target = this.getBtnLeft();
			if(target != null){
				maskView(target, 0, "升级科技");
			}
		}
		
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")) {			
			View view = mListView.getChildAt(0);
			if (view != null) {
				maskView(view, 0, "升级科技");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvupDone")){
			NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
			req.setTaskId((short)238);
			req.setLiegeId(RtUserData.getLiegeId());
			this.send(req);
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loser")){
			delMask();
			View view = this.getBtnRight();
			if (view != null) {
				maskView(view, 0, "点击返回");
			}
		}			
	}
	
	
	@Override
	protected void onDestroy() {
		// Leaving the screen mid-step puts the tutorial back to "task.Upgrade.technology".
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.Upgrade.Upgrade")) {
			ModelSM.getTaskSM().setState("task.Upgrade.technology");
		}
		super.onDestroy();
	}
	
	/**
	 * Row 1 of the list, masked during "task.Upgrade.technology"; reset to null on each tick
	 * before lookup.
	 */
	View targetView;
	@Override
	public void onTick() {
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")) {
		    if (!beginnerClick) {
                View view = mListView.getChildAt(0);
                if (view != null) {
                    maskView(view, 2, "升级科技");
                }
		    }
		} else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loser")) {
		    delMask();
            View view = this.getBtnRight();
            if (view != null) {
                maskView(view, 0, "点击返回");
            }
        }
		Log.i("tan", "状态机：" + ModelSM.getTaskSM().getActiveStatePath());
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.Upgrade.technology")){
			targetView = null;
			// The cast does not throw on null, so this is only a check that row 1 is on screen.
			if (((CheckableListItemBase) mListView.getChildAt(1)) != null) {
				targetView = mListView.getChildAt(1);
			}
			if (targetView != null) {
				maskView(targetView, 2,"升级科技");
			} else {
				Log.i("tan", "View为空值啊");
			}
		}
		if (events.size() == 0) {
			return;
		}
		
		BuildingEvent be = events.get(Index);
		if (be.getRTLeftTimeMS() > 0) {
			LeftTime.setText(Html.fromHtml(setAttributeTextColorToString(
					"升级所在封地", currentManorName)
					+ setAttributeTextColorToString(
							"&nbsp;&nbsp;剩余时间",
							secToString((int) be.getRTLeftTimeMS() / 1000))));
			// Same calculation as on upgrade start, e.g. total 300 s with 60000 ms left gives 80.
			double percents = 1.0
					* (be.getTotalTime() - be.getRTLeftTimeMS() / 1000.)
					/ be.getTotalTime();
			ProssbarLeftTime.setProgress((int) (100 * percents));

		} else {
			// Once the event's time is used up the bar resets to 0 and the text shows no time
			// left.
			ProssbarLeftTime.setProgress(0);
			LeftTime.setText("剩余时间:无");
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatch goes by the button's current text, set by SetBusyTypeChange, so the left button
		// acts as upgrade or cancel depending on the busy state.
		TextView btn = (TextView) v;
		final String btnText = (String) btn.getText();
		if ((btnText.equals("升级"))) {
			if (haveHighest) {
				Toast.makeText(this, "当前科技已是最高级", Toast.LENGTH_SHORT)
						.show();
			} else {
				final String string = "确定花费" + needicon + "铜钱(" + needGold
						+ "黄金)升级该科技";
				createConfirmHeal(string);
			}
		} else if (btnText.equals("加速")) {
			// Sets handler event 1551 and opens the prop dialog with type 6 and module type 1 for
			// the selected science; its PropUseMessageResp is handled above.
			FakeGameArea.getHandler().setEvent(1551);
			ArgumentUseableProp arg = new ArgumentUseableProp();
			arg.setType(6);
			arg.setDesc("加速研究");
			arg.setObjectId(currentId);
			arg.setModuleType(1);
			Intent i = new Intent(this, DialogAcitivityPropUse.class);
			i.putExtra("start_arguments", arg);
			startActivity(i);
		} else if (btnText.equals("取消")) {
			// Request code 113 comes back through onResult.
			confirmDialog("取消该科技升级可以返回部分资源，是否取消？", 113/* 请求码 */);

		}
	}

	/**
	 * Offers copper (type 0) or gold (type 1); both send LiegeScienceMessageReq for rank currentLv
	 * + 1 at the player's manor, and its response starts the timer.
	 */
	private void createConfirmHeal(String string) {
		final Dialog confirm = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		confirm.setContentView(R.layout.activity_jiaochang_heal_but_disband_confirm_dialog);

		final DelayButton cancel = (DelayButton) confirm
				.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm.cancel();
			}
		});

		final DelayButton coin = (DelayButton) confirm.findViewById(R.id.coin);
		coin.setText("铜钱升级");
		coin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm.cancel();
				final LiegeScienceMessageReq req = new LiegeScienceMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setScienceId((short) currentId);
				req.setManorId(RtUserData.getManorId());
				req.setScienceRank((short) (currentLv + 1));
				req.setType((short) 0);
				sendAndWait(req);
			}
		});

		final DelayButton gold = (DelayButton) confirm.findViewById(R.id.gold);
		gold.setText("黄金升级");
		gold.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm.cancel();
				final LiegeScienceMessageReq req = new LiegeScienceMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setScienceId((short) currentId);
				req.setManorId(RtUserData.getManorId());
				req.setScienceRank((short) (currentLv + 1));
				req.setType((short) 1);
				sendAndWait(req);
			}
		});
		final TextView tv = (TextView) confirm.findViewById(R.id.text);
		tv.setText(string);
		
		// During the lvup step the mask moves onto the copper button when the dialog shows and
		// back to the upgrade button when it is dismissed.
		confirm.setOnShowListener(new DialogInterface.OnShowListener() {
			public void onShow(DialogInterface dialog) {
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")) {
					if (coin != null) {
						maskViewDialog(confirm, coin, 1, "铜钱升级");					
					}
				}
			}
		});
		
		confirm.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")) {
					delMask();
					View view = getBtnLeft();
					if (view != null) {
						maskView(view, 0, "升级科技");
					}
				}
			}
		});
		
		
		confirm.show();
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 113 sends the cancel request for currentId; its
		// response is the LiegeScienceCancelMessageResp branch.
		if (resultCode != RESULT_CANCELED) {
			if (RESULT_OK == resultCode) {
				switch (requestCode) {
				case 113: {

					log("科技取消升级请求", "请求科技ID" + currentId);
					final LiegeScienceCancelMessageReq reqc = new LiegeScienceCancelMessageReq();
					reqc.setLiegeId(RtUserData.getLiegeId());
					reqc.setScienceId((short) currentId);
					sendAndWait(reqc);
				}
					break;
				default:
					break;
				}
			}
		}

	}
}
