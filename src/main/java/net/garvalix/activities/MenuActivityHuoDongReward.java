/*
 * Drives a tabbed reward screen: five DelayButtons each pick a category, and each pick sends a
 * list request to the server. Responses handled in onRemoteMessageReceive fill the upper ListView,
 * then request the detail of its first row, and the detail response refills the lower list through
 * mItemAdapter. mType records the last picked category; it decides which detail request a row
 * click sends and how the screen refreshes after a gift is received. Clicks on btn_id views
 * carrying a btnClick tag either claim a reward or, after confirmation, buy a fund. newIteminfo,
 * itemObject and mdownLists are shared between the click handlers and the response handler, so a
 * detail response builds on whichever row was clicked last.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.task.po.DayActiveTaskInfo;
import com.garvalix.common.task.po.FundTaskInfo;
import com.garvalix.common.task.po.LivenessTaskDoneInfo;
import com.garvalix.common.task.po.PropGiftInfo;
import com.garvalix.common.task.po.TaskDoneInfo;
import com.garvalix.common.task.po.TaskInfo;
import com.garvalix.common.task.po.WelfareTaskInfo;
import com.garvalix.common.task.vo.ActivityLivenessMessageReq;
import com.garvalix.common.task.vo.ActivityLivenessMessageResp;
import com.garvalix.common.task.vo.DayActiveTaskListMessageReq;
import com.garvalix.common.task.vo.DayActiveTaskListMessageResp;
import com.garvalix.common.task.vo.FundBuyMessageReq;
import com.garvalix.common.task.vo.FundBuyMessageResp;
import com.garvalix.common.task.vo.FundRebatesDetailMessageReq;
import com.garvalix.common.task.vo.FundRebatesDetailMessageResp;
import com.garvalix.common.task.vo.GiftReceiveMessageReq;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.LivenessTaskDoneListMessageReq;
import com.garvalix.common.task.vo.LivenessTaskDoneListMessageResp;
import com.garvalix.common.task.vo.TaskDetailMessageReq;
import com.garvalix.common.task.vo.TaskDetailMessageResp;
import com.garvalix.common.task.vo.TaskListMessageReq;
import com.garvalix.common.task.vo.TaskListMessageResp;
import com.garvalix.common.task.vo.WelfareTaskDetailMessageReq;
import com.garvalix.common.task.vo.WelfareTaskDetailMessageResp;
import com.garvalix.common.task.vo.WelfareTaskListMessageReq;
import com.garvalix.common.task.vo.WelfareTaskListMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.activities.base.TextViewVerticalScollDialog;
import net.garvalix.adapter.HuodongItemInfoAdapter;
import net.garvalix.adapter.HuoyueduAdapter;
import net.garvalix.adapter.MeirihuodongAdapter;
import net.garvalix.adapter.RichanghuodongAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

public class MenuActivityHuoDongReward extends MenuActivityBase implements AdapterView.OnItemClickListener{

	/**
	 * Request code passed to confirmDialog and matched in onConfirm, which then sends the fund
	 * purchase.
	 */
	public static final int GOUMAI_JIJIN = 10;//购买基金
	private ListView upList, dowmList;
	private DelayButton mHuoyuedu, mMeirihuodong, mRichangrenwu, mChengjiuhuodong, mFuli;
	private ProgressBar mProgress;
	private TextView mProgressNum;
	private LinearLayout mProgressLayout;
	
	private TextView mItemText, mItemText2, mItemText3;
	
	/**
	 * Insertion order in addContentView fixes the index of each button, and that index matches the
	 * positions used by onClick and showCurrentBtn.
	 */
	private List<DelayButton> btns=new ArrayList<DelayButton>();	//按钮列表
	/**
	 * Index into btns of the highlighted button; starting at 0 makes onCreate load the first
	 * category.
	 */
	private int currentIndex=0;	//当前按钮
	
	HuoyueduAdapter huoyueduAdapter;
	RichanghuodongAdapter richanghuodongAdapter;
	MeirihuodongAdapter meirihuodongAdapter;
	HuodongItemInfoAdapter mItemAdapter;
	
	/**
	 * Set by sendListMessage for positions 2 and 3 and cleared by the first TaskListMessageResp
	 * handled; a TaskListMessageResp arriving while it is false is ignored.
	 */
	private boolean isRichangOrChengjiu = false;
	
	/**
	 * Backing list shared with mItemAdapter; each detail handler clears it, refills it, then
	 * notifies the adapter.
	 */
	List<ListItemInfo> mdownLists=new ArrayList<ListItemInfo>();
	 
	/**
	 * Row prepared by sendItemClickMessage with status and taskId; the TaskDetailMessageResp
	 * handler completes it with name and jiangli, while the other detail loops overwrite it with
	 * fresh rows.
	 */
	ListItemInfo newIteminfo;
	/**
	 * Set in sendListMessage to 0, 7, 5, 1 or 8 for positions 0 to 4; it stays unchanged for any
	 * other position.
	 */
	private int mType;	//点击的类型
	
	/**
	 * Stored when a status-3 button is clicked and read in onConfirm, which casts it to short.
	 */
	private int jijinId = 0;
	
	/**
	 * Binds the views, makes this activity the item listener of the upper list, and registers it
	 * as the click listener of each category button.
	 */
	@Override
	protected void addContentView() {
		setContentView(R.layout.activity_huodong_reward);
		upList = (ListView) findViewById(R.id.list);
		dowmList = (ListView) findViewById(R.id.list2);
		upList.setOnItemClickListener(this);
		mItemText = (TextView) findViewById(R.id.text1);
		mItemText2 = (TextView) findViewById(R.id.text2);
		mItemText3 = (TextView) findViewById(R.id.text3);
		
		mProgressNum = (TextView) findViewById(R.id.progress_num);
		mProgress = (ProgressBar) findViewById(R.id.progress);
		mProgressLayout = (LinearLayout) findViewById(R.id.progress_layout);
		 
		mHuoyuedu = (DelayButton) findViewById(R.id.huoyuedu_id);
		mMeirihuodong = (DelayButton) findViewById(R.id.meiri_id);
		mRichangrenwu = (DelayButton) findViewById(R.id.richang_id);
		mChengjiuhuodong = (DelayButton) findViewById(R.id.chengjiu_id);
		mFuli = (DelayButton) findViewById(R.id.fuli_id);
		
		btns.add(mHuoyuedu);
		btns.add(mMeirihuodong);
		btns.add(mRichangrenwu);
		btns.add(mChengjiuhuodong);
		btns.add(mFuli);
 
		for(int i=0; i<btns.size(); i++)
			btns.get(i).setOnClickListener(this);
		
	}
  
	/**
	 * Registers every response class that onRemoteMessageReceive handles before showCurrentBtn
	 * sends the first requests.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		observeMessageType(ActivityLivenessMessageResp.class);
		observeMessageType(DayActiveTaskListMessageResp.class);
		observeMessageType(TaskListMessageResp.class);
		observeMessageType(LivenessTaskDoneListMessageResp.class);
		
		observeMessageType(TaskDetailMessageResp.class);
		observeMessageType(WelfareTaskDetailMessageResp.class);
		observeMessageType(FundRebatesDetailMessageResp.class);
		
		observeMessageType(GiftReceiveMessageResp.class);
		observeMessageType(FundBuyMessageResp.class);
		observeMessageType(WelfareTaskListMessageResp.class);

		// showCurrentBtn only swaps backgrounds when the position differs from currentIndex, so
		// the initial button is highlighted here directly.
		btns.get(currentIndex).setBackgroundResource(R.drawable.huodong_btn_unpress);
		showCurrentBtn(currentIndex);
		mItemAdapter = new HuodongItemInfoAdapter(MenuActivityHuoDongReward.this, mdownLists);
		dowmList.setAdapter(mItemAdapter);
	}
	
	/**
	 * Category buttons map to positions 0 to 4. A btn_id view is acted on only when its tag is a
	 * btnClick, and then only for taskStatus 0 or 3; any other status is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.huoyuedu_id:
			showCurrentBtn(0);
			break;
		case R.id.meiri_id:
			showCurrentBtn(1);
			break;
		case R.id.richang_id:
			showCurrentBtn(2);
			break;
		case R.id.chengjiu_id:
			showCurrentBtn(3);
			break;
		case R.id.fuli_id:
			showCurrentBtn(4);
			break;
		case R.id.btn_id:
			Object object = v.getTag();
			if(object instanceof btnClick) {
				btnClick bClick = (btnClick) object;
				switch (bClick.taskStatus) {
				case 0:
					
					// Status 0 claims a single reward: a one-element TaskDoneInfo list holding the
					// tag's taskId.
					List<TaskDoneInfo> list = new ArrayList<TaskDoneInfo>();
					TaskDoneInfo doneInfo = new TaskDoneInfo();
					doneInfo.setTaskDoneId(bClick.taskId);
					list.add(doneInfo);
				
					GiftReceiveMessageReq req = new GiftReceiveMessageReq();
					req.setTaskDoneInfoList(list);
					sendAndWait(req);
					break;
				case 3:
					// The purchase is deferred until onConfirm receives GOUMAI_JIJIN, so jijinId
					// must hold the id until then.
					jijinId = bClick.taskId;
					confirmDialog("是否确定购买该基金<br>注：基金购买后，返利结束后才能再次购买！", GOUMAI_JIJIN);
					break;
				default:
					break;
				}
				
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * On GOUMAI_JIJIN, sends a fund purchase for the current liege with jijinId narrowed to short;
	 * values above 32767 would wrap.
	 */
	@Override
	protected void onConfirm(int request) {
		switch (request) {
		case GOUMAI_JIJIN:
			FundBuyMessageReq req = new FundBuyMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setFundId((short)jijinId);
			sendAndWait(req);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Always sends the list request, even when position equals currentIndex, so clicking the
	 * active button reloads it. Example: with currentIndex 0 and position 2, button 2 gets the
	 * unpress drawable, button 0 gets the press drawable, and currentIndex becomes 2.
	 */
	private void showCurrentBtn(int position) {
		Log.i("tan", "position:"+position);
		sendListMessage(position);
		if(position == 0) {
			mProgressLayout.setVisibility(View.VISIBLE);
		}else {
			mProgressLayout.setVisibility(View.GONE);
		}
		
		if(position>=0&&position<=btns.size()-1&&currentIndex!=position) {
			btns.get(position).setBackgroundResource(R.drawable.huodong_btn_unpress);
			btns.get(currentIndex).setBackgroundResource(R.drawable.huodong_btn_press);
			
			currentIndex=position;
		} 
	}
	
	/**
	 * Maps a position to mType and a request. Positions 2 and 3 share TaskListMessageReq and
	 * differ only by task type. Position 4 sends its request without a liege id, and unknown
	 * positions send nothing.
	 */
	private void sendListMessage(int position) {
		
		switch (position) {
			case 0:
				mType = 0;
				ActivityLivenessMessageReq req = new ActivityLivenessMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);
				// Position 0 also asks for the done-task list, whose
				// LivenessTaskDoneListMessageResp fills the lower list; it uses send rather than
				// sendAndWait.
				sendHuoyueduItemMessage();
				break;
			case 1:
				mType = 7;
				DayActiveTaskListMessageReq reqd = new DayActiveTaskListMessageReq();
				reqd.setLiegeId(RtUserData.getLiegeId());
				reqd.setTaskType((short)mType);
				sendAndWait(reqd);
				break;
			case 2:
				mType = 5;
				isRichangOrChengjiu = true;
				TaskListMessageReq reqR = new TaskListMessageReq();
				reqR.setTaskType((short)mType);
				reqR.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(reqR);
				break;
			case 3:
				mType = 1;
				isRichangOrChengjiu = true;
				TaskListMessageReq reqC = new TaskListMessageReq();
				reqC.setTaskType((short)mType);
				reqC.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(reqC);
				break;
			case 4:
				mType = 8;
				WelfareTaskListMessageReq reqf = new WelfareTaskListMessageReq();
				sendAndWait(reqf);
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * Responses that fail responseOK are dropped. List responses replace the upper adapter and
	 * header labels, then select row 0 and request its detail; detail responses rebuild
	 * mdownLists.
	 */
	@Override
	public void onRemoteMessageReceive(Message msg) {
 		
		if(responseOK(msg)) {
			
			if (msg instanceof ActivityLivenessMessageResp) {
				ActivityLivenessMessageResp resp = (ActivityLivenessMessageResp)msg;
				huoyueduAdapter = new HuoyueduAdapter(MenuActivityHuoDongReward.this, 0, resp.getActivityLivenessInfoList());
				
				// The text is capped at 100 while the bar receives the raw value; for example, 135
				// shows "100" as text while setProgress gets 135.
				int i = resp.getFinishActivity().intValue() > 100 ? 100 : resp.getFinishActivity().intValue();
				mProgressNum.setText(new StringBuilder(String.valueOf(i)).toString());
				mProgress.setProgress(resp.getFinishActivity().intValue());
				upList.setAdapter(huoyueduAdapter);
				
				mItemText.setText("活跃目标");
				mItemText2.setText("活跃度");
				mItemText3.setText("状态");
				
			}else if(msg instanceof WelfareTaskListMessageResp) {
				WelfareTaskListMessageResp resp = (WelfareTaskListMessageResp)msg;
				List<DayActiveTaskInfo> lists = resp.getTaskInfoList();
				meirihuodongAdapter = new MeirihuodongAdapter(MenuActivityHuoDongReward.this, mType, lists);
				upList.setAdapter(meirihuodongAdapter);
				 
				mItemText.setText("福利名称");
				mItemText2.setText("时间");
				mItemText3.setText("福利领取条件");
				
				// Selecting row 0 and requesting its detail keeps the lower list in step with the
				// upper selection without a click.
				meirihuodongAdapter.setSelectItem(0);
				sendItemClickMessage(meirihuodongAdapter.getItem(0));
			}else if (msg instanceof DayActiveTaskListMessageResp) {
				DayActiveTaskListMessageResp resp = (DayActiveTaskListMessageResp)msg;
				List<DayActiveTaskInfo> lists = resp.getTaskInfoList();
				meirihuodongAdapter = new MeirihuodongAdapter(MenuActivityHuoDongReward.this, mType, lists);
				upList.setAdapter(meirihuodongAdapter);
				  
				mItemText.setText("活动名称");
				mItemText2.setText("时间");
				mItemText3.setText("状态");
				meirihuodongAdapter.setSelectItem(0);
				sendItemClickMessage(meirihuodongAdapter.getItem(0));
			}else if (msg instanceof TaskDetailMessageResp) {
				// The lower list is cleared before the null check, so when no row was prepared it
				// stays empty.
				mdownLists.clear();
				TaskDetailMessageResp resp = (TaskDetailMessageResp)msg;
				if(newIteminfo != null) {
					newIteminfo.name = resp.getTaskName();
					// Rewards are appended in the order food, coin, prop, reputation with no
					// separator; parts with zero amounts or a null prop are skipped. For example,
					// food 0, coin 50, prop null and reputation 10 yields only the coin part
					// followed by the reputation part.
					StringBuilder sb = new StringBuilder();
					if(resp.getFoodGive().intValue() != 0) {
						sb.append("粮食"+resp.getFoodGive());
					}
					if(resp.getCoinGive().intValue() != 0) {
						sb.append("铜钱"+resp.getCoinGive());
					}
					if(resp.getPropGive() != null) {
						sb.append(resp.getPropGive());
					}
					if(resp.getReputeGive().intValue() != 0) {
						sb.append("声望"+resp.getReputeGive());
					}
					
					// The three labelled parts are joined with <br> separators into a single
					// jiangli string.
					newIteminfo.jiangli = setAttributeTextColorToString("活动目标", resp.getTaskRequire()+"<br>")
					+setAttributeTextColorToString("活动描述", resp.getTaskExplain()+"<br>")
					+setAttributeTextColorToString("活动奖励", sb.toString());
					mdownLists.add(newIteminfo);
					mItemAdapter.notifyDataSetChanged(false);
				}
			}else if (msg instanceof WelfareTaskDetailMessageResp) {
				// Builds one row per WelfareTaskInfo, taking status from the finish flag and
				// taskId from the done id, with the same reward string rules as task detail.
				WelfareTaskDetailMessageResp resp = (WelfareTaskDetailMessageResp)msg;
				mdownLists.clear();
				List<WelfareTaskInfo> lists = resp.getTaskInfoList();
				for(int i=0;i<lists.size();i++) {
					WelfareTaskInfo info = lists.get(i);
					newIteminfo = new ListItemInfo();
					newIteminfo.taskId = info.getTaskDoneId();
					newIteminfo.name = info.getTaskName();
					newIteminfo.status = info.getFinishFlag();
					
					StringBuilder sb = new StringBuilder();
					if(info.getFoodGive().intValue() != 0) {
						sb.append("粮食"+info.getFoodGive());
					}
					if(info.getCoinGive().intValue() != 0) {
						sb.append("铜钱"+info.getCoinGive());
					}
					if(info.getPropGive() != null) {
						sb.append(info.getPropGive());
					}
					if(info.getReputeGive().intValue() != 0) {
						sb.append("声望"+info.getReputeGive());
					}
					
					newIteminfo.jiangli = setAttributeTextColorToString("活动奖励", sb.toString());
					
					mdownLists.add(newIteminfo);
				}
				mItemAdapter.notifyDataSetChanged(false);
			}else if (msg instanceof FundRebatesDetailMessageResp) {
				// Status comes from the buy flag. If any row has buy flag 4, true is passed to
				// notifyDataSetChanged; every other handler passes false.
				FundRebatesDetailMessageResp resp = (FundRebatesDetailMessageResp)msg;
				mdownLists.clear();
				boolean jijin_yigoumai = false;
				List<FundTaskInfo> lists = resp.getTaskInfoList();
				for(int i=0;i<lists.size();i++) {
					FundTaskInfo info = lists.get(i);
					newIteminfo = new ListItemInfo();
					newIteminfo.taskId = info.getFundId().shortValue();
	 				if(info.getBuyFlag().shortValue() == 4) { //已经购买
						jijin_yigoumai = true;
						
					}
					newIteminfo.status = info.getBuyFlag();
					newIteminfo.name = "";
					newIteminfo.jiangli = setAttributeTextColorToString("福利条件", info.getFundCondition()+"<br>")
					+setAttributeTextColorToString("福利奖励", info.getFundDes()+"。&nbsp;总值（"+info.getTotalGain()+"黄金)");
					mdownLists.add(newIteminfo);
				}
				
				mItemAdapter.notifyDataSetChanged(jijin_yigoumai);
			}else if (msg instanceof TaskListMessageResp) {
				// When mType is neither 5 nor 1, the header labels from the previous category are
				// kept.
				if(isRichangOrChengjiu) {
					isRichangOrChengjiu = false;
					TaskListMessageResp resp = (TaskListMessageResp)msg;
					richanghuodongAdapter = new RichanghuodongAdapter(MenuActivityHuoDongReward.this, mType, resp.getTaskInfoList());
					upList.setAdapter(richanghuodongAdapter);
					 
					
					if(mType == 5) {
						mItemText.setText("任务目标");
						mItemText2.setText("");
						mItemText3.setText("状态");
					}else if(mType == 1) {
						mItemText.setText("活动内容");
						mItemText2.setText("");
						mItemText3.setText("状态");
					}
					
					
					richanghuodongAdapter.setSelectItem(0);
					sendItemClickMessage(richanghuodongAdapter.getItem(0));
				}
			}else if (msg instanceof LivenessTaskDoneListMessageResp ) {
				// One row per done task, with status taken from the get flag.
				LivenessTaskDoneListMessageResp resp = (LivenessTaskDoneListMessageResp) msg;
				mdownLists.clear();
				List<LivenessTaskDoneInfo> lists = resp.getLivenessTaskDoneInfoList();
				for(int i=0; i<lists.size();i++) {
					newIteminfo = new ListItemInfo();
					LivenessTaskDoneInfo info = lists.get(i);
					newIteminfo.name = info.getTaskName();
					newIteminfo.taskId = info.getTaskDoneId();
					newIteminfo.status = info.getGetFlag();
					StringBuilder sb = new StringBuilder();
					if(info.getFoodGive().intValue() != 0) {
						sb.append("粮食"+info.getFoodGive());
					}
					if(info.getCoinGive().intValue() != 0) {
						sb.append("铜钱"+info.getCoinGive());
					}
					if(info.getPropGive() != null) {
						sb.append(info.getPropGive());
					}
					if(info.getReputeGive().intValue() != 0) {
						sb.append("声望"+info.getReputeGive());
					}

					newIteminfo.jiangli = setAttributeTextColorToString("活动奖励", sb.toString());
					mdownLists.add(newIteminfo);
				}
				
				mItemAdapter.notifyDataSetChanged(false);
				
			} else if(msg instanceof GiftReceiveMessageResp) {
				// The resp getters are passed in the order coin, food, reputation, matching the
				// TaskReWards constructor parameters.
				GiftReceiveMessageResp resp = (GiftReceiveMessageResp)msg;
				
				TaskReWards curTaskReWards = new TaskReWards(resp.getCoinNum(),
						resp.getFoodNum(), resp.getReputeNum(),
						resp.getPropInfoList());
				
				TextViewVerticalScollDialog.CreatVerticalTextView(MenuActivityHuoDongReward.this, curTaskReWards.getReWardStringBuf());
					// The refresh depends on mType. 0 re-requests the done list; 5 reloads the
					// whole list for position 2; every other value, including 1, updates the
					// remembered row locally and re-requests its detail.
					if(mType==0) {//刷新活跃度
						sendHuoyueduItemMessage();
					}else if(mType== 5){//日常任务
						sendListMessage(2);
					}
					else{//重新刷新列表
						// Setting status 2 on itemObject lets sendItemClickMessage carry that
						// status into the rebuilt detail row.
						if(itemObject instanceof DayActiveTaskInfo) {
							((DayActiveTaskInfo) itemObject).setTaskStatus((short)2);
						}else if (itemObject instanceof TaskInfo) {
							((TaskInfo) itemObject).setTaskStatus((short)2);
						}
						
						sendItemClickMessage(itemObject);
					}
			}else if (msg instanceof FundBuyMessageResp ) {
				// After a purchase, re-requests the fund detail with task id 214, the same id
				// sendItemClickMessage uses to choose the fund request when mType is 8.
				Toast.makeText(MenuActivityHuoDongReward.this, "基金购买成功！", Toast.LENGTH_SHORT).show();
				FundRebatesDetailMessageReq req1 = new FundRebatesDetailMessageReq();
				req1.setLiegeId(RtUserData.getLiegeId());
				req1.setTaskId((short)214);
				sendAndWait(req1);
			}
		}
	}
	
	/**
	 * Requests the done-task list for the current liege without waiting.
	 */
	private void sendHuoyueduItemMessage() {
		LivenessTaskDoneListMessageReq req= new LivenessTaskDoneListMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		send(req);
	}

	/**
	 * Every upper adapter created so far receives the selection, including adapters left from
	 * earlier categories; then the clicked row's detail is requested.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if(huoyueduAdapter != null) {
			huoyueduAdapter.setSelectItem(position);
		}
		
		if(meirihuodongAdapter != null) {
			meirihuodongAdapter.setSelectItem(position);
		}
		if(richanghuodongAdapter != null) {
			richanghuodongAdapter.setSelectItem(position);
		}
		sendItemClickMessage(parent.getItemAtPosition(position));
		
	}
 
	/**
	 * Last row object passed to sendItemClickMessage, reused after a gift is received to refresh
	 * that row.
	 */
	Object itemObject;
	/**
	 * Null rows are ignored. A DayActiveTaskInfo gets status 1 when its status is null and taskId
	 * 0 when its done id is null; it sends a task detail for mType 7, a fund or welfare detail for
	 * mType 8, and nothing otherwise. A TaskInfo is handled only when mType is 5 or 1.
	 */
	private void sendItemClickMessage(Object object) {
		if(object != null) {
			itemObject = object;
			
			if(object instanceof DayActiveTaskInfo) {
				DayActiveTaskInfo info = (DayActiveTaskInfo)object;
				newIteminfo = new ListItemInfo();
				newIteminfo.status = info.getTaskStatus() != null ?  info.getTaskStatus().shortValue() : 1;
				newIteminfo.taskId = info.getDoneId() == null ? 0 :info.getDoneId().intValue();
				if(mType == 7) {
					TaskDetailMessageReq req = new TaskDetailMessageReq();
					req.setTaskId(info.getTaskId());
					sendAndWait(req);
				}
				else if(mType == 8) {
					// Task id 214 selects the fund detail request; every other id gets the welfare
					// detail request.
					if(info.getTaskId().shortValue() == 214) {
						FundRebatesDetailMessageReq req = new FundRebatesDetailMessageReq();
						req.setLiegeId(RtUserData.getLiegeId());
						req.setTaskId(info.getTaskId());
						sendAndWait(req);
					}else {
						WelfareTaskDetailMessageReq req = new WelfareTaskDetailMessageReq();
						req.setLiegeId(RtUserData.getLiegeId());
						req.setTaskId(info.getTaskId());
						sendAndWait(req);
					}
				}
		
			}else if(object instanceof TaskInfo) {
				if(mType == 5 || mType ==1) {
					TaskInfo info = (TaskInfo)object;
					newIteminfo = new ListItemInfo();
					newIteminfo.status = info.getTaskStatus();
					newIteminfo.taskId = info.getDoneId();
					TaskDetailMessageReq req = new TaskDetailMessageReq();
					req.setTaskId(info.getTaskId());
					sendAndWait(req);
				}
			}
			
			
		}
		
	}
	/**
	 * Tag payload read by onClick; only taskStatus 0 and 3 lead to a request.
	 */
	public class btnClick {
		public int taskId = 0;
		public int taskStatus = 0;
	} 
	/**
	 * Row model handed to mItemAdapter; the handlers here fill taskId, name, status and jiangli.
	 */
	public class ListItemInfo {
		public int taskId = 0;
		public String name = "";
		public String miaoshu = "";
		public String mubiao = "";
		public String jiangli = "";
		
		public Short status = 0;
	}
	
	/**
	 * Holds the reward amounts from a GiftReceiveMessageResp for display in the scrolling dialog.
	 */
	public class TaskReWards {
		int CoidNum, FoodNum, Exp;
		List<PropGiftInfo> mGiftList;
		
		public TaskReWards(int coid, int food, int exp, List<PropGiftInfo> GiftList ) {
			this.CoidNum = coid;
			this.FoodNum = food;
			this.Exp = exp;
			this.mGiftList = GiftList;
			
		}
 
		/**
		 * Adds one line per positive amount, then one line per prop in the form name, "X", count.
		 * Zero or negative amounts and a null or empty prop list add nothing, so all-zero rewards
		 * yield an empty string.
		 */
		public String getReWardStringBuf() {
			StringBuffer sb = new StringBuffer();
			if(CoidNum>0) {
				sb.append("铜钱:"+CoidNum+"\n");
			}
			if(FoodNum>0) {
				sb.append("粮食:"+FoodNum+"\n");
			}
			if(Exp>0) {
				sb.append("声望:"+Exp+"\n");	
			}
			if(mGiftList != null && mGiftList.size() > 0) {
				for(PropGiftInfo info : mGiftList) {
					sb.append(info.getPropName()+"X"+info.getPropNum()+"\n");
				}
			}
			
			return sb.toString();
		}
		
	}
	
}
