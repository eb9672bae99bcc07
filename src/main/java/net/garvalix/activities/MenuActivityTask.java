/*
 * Shows the player's task list for one category at a time, lets them claim the rewards of
 * completed tasks one by one or all together, and takes activation keys for the special category.
 * onCreate and each left-menu tab send a TaskListMessageReq for the type held in iCurrStatus.
 * onRemoteMessageReceive handles the four observed response types. The list response rebuilds
 * taskDoneInfoList from completed tasks, and the bottom button sends that list as a
 * GiftReceiveMessageReq. A successful gift response shows the rewards and requests the same
 * category again. Tapping a row opens a shared detail dialog, and its confirm path is handled in
 * resultLis, which claims only that task.
 */
package net.garvalix.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.task.po.PropGiftInfo;
import com.garvalix.common.task.po.TaskDoneInfo;
import com.garvalix.common.task.po.TaskInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageReq;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageReq;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.task.vo.TaskDetailMessageReq;
import com.garvalix.common.task.vo.TaskDetailMessageResp;
import com.garvalix.common.task.vo.TaskListMessageReq;
import com.garvalix.common.task.vo.TaskListMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.activities.base.TextViewVerticalScollDialog;
import net.garvalix.adapter.TaskListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GuideMaskView;
import net.garvalix.view.MenuOnlyList;

//任务界面
public class MenuActivityTask extends MenuActivityBase implements AdapterView.OnItemClickListener {
	
	public static boolean enable_ticker = true;
	/**
	 * Created on the first maskViewDialog call, then reused and retargeted on later calls.
	 */
	private GuideMaskView mMaskView1;
	
	/**
	 * Kept in fields so onDestroy can dismiss any guide dialog still showing.
	 */
	DialogEvildoer evildoer;
	DialogEvildoer evildoer1;
	/**
	 * 当前任务类型<br>
	 *  
	 *  @param 0 成长任务
	 *  @param 1 活动任务
	 *  @param 2 国家任务
	 *  @param 4 特殊任务（激活码）
	 *  @param 5 日常任务
	 * 
	 */
	private int iCurrStatus = -1;
	
	/**
	 * Passed to confirmTaskDialog when a row is tapped, and matched again in resultLis to claim
	 * that single task.
	 */
	public static final int KEY_SINGLETASK_GET=23;
	/**
	 * This request code and GUIDE_ACTIVITY_FINISH are only handled in onActivityResult when the
	 * result is RESULT_OK.
	 */
	private static final int JI_HUO_MA=24;
	private static final int GUIDE_ACTIVITY_FINISH = 100;
	
	private static final int STATUS_TASK_CHENGZHANG = 0;
	private static final int STATUS_TASK_HUODONG = 1;
	private static final int STATUS_TASK_GUOJIA = 2;
	private static final int STATUS_TASK_TESHU = 4;
	private static final int STATUS_TASK_RICHANG = 5;
	
	/**
	 * Done IDs sent by a GiftReceiveMessageReq. Each list response rebuilds it, and a single-task
	 * claim replaces it with one entry.
	 */
	private List<TaskDoneInfo> taskDoneInfoList;
	private LinearLayout duijiangLayout;
	EditText mActivationNum;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Stays 0 when the intent has no extras, which selects the growth tasks below.
		// Bundle.getInt returns 0 for a missing key, so any extras bundle sets target to at least
		// 0 unless a negative value was passed.
		int activity = 0;
		if(getIntent().getExtras() != null){
			activity = getIntent().getExtras().getInt("activity");
			target = getIntent().getExtras().getInt("activity");
		}
		// The four observed types are exactly the ones onRemoteMessageReceive branches on.
		observeMessageType(TaskListMessageResp.class);
		observeMessageType(TaskDetailMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		observeMessageType(KeyGiftReceiveMessageResp.class);
		
		// 传入10时请求活动任务，否则请求成长任务
		int status = (activity==10)?1:0;
		
		TaskListMessageReq taskListMessageReq = new TaskListMessageReq();
		taskListMessageReq.setLiegeId(RtUserData.getLiegeId());
		taskListMessageReq.setTaskType((short)status);
		sendAndWait(taskListMessageReq);
		
		// Filled when the TaskListMessageResp for the request above is handled.
		taskDoneInfoList = new ArrayList<TaskDoneInfo>();
		// iCurrStatus follows the type requested above, so a later claim-all refresh
		// reloads the list that was shown first.
		iCurrStatus = status;
		
		// Runs only when the intent carried extras, because target stays -1 otherwise. It then
		// marks left-menu entry 3 as checked.
		if (target > -1 && btnList != null)
		{
			btnList.setItemChecked(3, true);
		}
	}

	@Override
	protected void addContentView() {
		
		// The layout must be set first, because every setup call after it looks up views.
		// initAdapters gives the shared adapter this context before setContentPannel attaches it
		// to the list.
		setContentView(new MenuOnlyList(this));
		initAdapters();
		setTitleView();
		setLeftPannet();
		setBottomButton();
		setContentPannel();
		addResultListener(resultLis);
	}

	@Override
	public void onClick(View v) 
	{
		// The bottom button has two roles, chosen by iCurrStatus: it submits a key in the special
		// category and claims all completed tasks in every other one.
		if(v.getId() == R.id.btnLeft)
		{
			
			//激活码提交
			if(iCurrStatus == STATUS_TASK_TESHU)
			{
				String key = getActivationNum();
				int keyLength = key.length();
				
				// The trimmed key must be exactly 11 characters. A 10- or 12-character entry only
				// shows a toast and sends nothing.
				if(keyLength == 11)
				{
					KeyGiftReceiveMessageReq keyGiftReceiveMessageReq = new KeyGiftReceiveMessageReq();
					keyGiftReceiveMessageReq.setLiegeId(RtUserData.getLiegeId());
					keyGiftReceiveMessageReq.setKey(key);
					sendAndWait(keyGiftReceiveMessageReq);
				}else {
					Toast.makeText(this, "激活码位数错误，请重新输入！", Toast.LENGTH_SHORT).show();
				}
				
				
				
			}
			// 一键领取
			else{
				log("event 全部完成");
				// Empty when the last list response had no task with status 0, or when no list has
				// been received yet.
				if(taskDoneInfoList.size()==0){
					log("当前没有可以完成的任务");
					Toast.makeText(this, "当前没有可以提交的任务", 2).show();
					return;
				}
				GiftReceiveMessageReq giftReq = new GiftReceiveMessageReq();
				giftReq.setTaskDoneInfoList(taskDoneInfoList);
				sendAndWait(giftReq);
			}
		}
	}
	
	/**
	 * 获取激活码输入内容
	 * @return
	 */
	private String getActivationNum(){
		// Trimming means leading and trailing spaces do not count toward the 11-character check in
		// onClick.
		return mActivationNum.getText().toString().trim();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
				// Returns to the growth tab (menu index 0, type 0) and reloads its list.
				case JI_HUO_MA:
					btnList.setItemChecked(0, true);
					iCurrStatus = 0;
					
					TaskListMessageReq taskListMessageReq = new TaskListMessageReq();
					taskListMessageReq.setLiegeId(RtUserData.getLiegeId());
					taskListMessageReq.setTaskType((short)iCurrStatus);
					sendAndWait(taskListMessageReq);
					
					break;
					
				// Both guide dialogs are created and shown here, and both are stored so onDestroy
				// can dismiss them.
				case GUIDE_ACTIVITY_FINISH:
					String buttonLab = "君主，新手指引已结束。成长任务将指引您成为霸主，乱世一统的战斗开始了。";
					String buttonLab2 = "优秀的君主需要对封地进行建设。根据需求建设招募士兵的兵封、专门产出资源钱和粮的封地、专门建造房屋的人口封地。";
					evildoer = new DialogEvildoer(this, buttonLab);
					evildoer.show();
					evildoer1 = new DialogEvildoer(this, buttonLab2);
					evildoer1.show();
					break;
				default:
					break;
			}
		}
		
		
	}

	/**
	 * Left menu, built in setLeftPannet from the task_array string array.
	 */
	private ButtonListView btnList;
	private void setContentPannel() {
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		// The activation-key panel stays hidden until the special tab is chosen through
		// showList(false).
		duijiangLayout = (LinearLayout)findViewById(R.id.duijiang_layout);
		duijiangLayout.setVisibility(View.GONE);

		mActivationNum = (EditText)findViewById(R.id.duijiang_activation_num);
		// The adapter is a shared singleton, and this list view is registered with it through
		// addReferenceListView.
		getList().setAdapter(TaskListMessageAdapter.getInstance());
		
		TaskListMessageAdapter.getInstance().addReferenceListView(getList());
	}

	private void setLeftPannet() {
		btnList = (ButtonListView) findViewById(R.id.button_list);
		String[] nameRes = getResources().getStringArray(R.array.task_array);
		btnList.addBtns(this, nameRes, listener);
	}

	// 菜单选择
	private View.OnClickListener listener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			// A tab is identified by comparing the button text with string resources, so the
			// task_array labels must match them. Text that matches none of them does nothing.
			TextView tv = (TextView) v;
			String title = tv.getText().toString();

			if(resEqStr(R.string.task_chengzhang, title)){

				iCurrStatus = 0;
				showList(true);
				
				TaskListMessageReq taskListMessageReq = new TaskListMessageReq();
				taskListMessageReq.setLiegeId(RtUserData.getLiegeId());
				taskListMessageReq.setTaskType((short)iCurrStatus);
				sendAndWait(taskListMessageReq);
	            
	            
			}else if(resEqStr(R.string.task_richang, title))
			{
				// Daily tasks use type 5, and there is no type 3 in this menu.
				iCurrStatus = 5;
				
				showList(true);
				
				TaskListMessageReq taskListMessageReq = new TaskListMessageReq();
				taskListMessageReq.setLiegeId(RtUserData.getLiegeId());
				taskListMessageReq.setTaskType((short)iCurrStatus);
				sendAndWait(taskListMessageReq);
				
			}else if(resEqStr(R.string.task_guojia, title))
			{
				iCurrStatus = 2;
				
				showList(true);
				
				TaskListMessageReq taskListMessageReq = new TaskListMessageReq();
				taskListMessageReq.setLiegeId(RtUserData.getLiegeId());
				taskListMessageReq.setTaskType((short)iCurrStatus);
				sendAndWait(taskListMessageReq);
				
			}
			else if(resEqStr(R.string.task_huodong, title))
			{
				iCurrStatus = 1;
				showList(true);
				
				TaskListMessageReq taskListMessageReq = new TaskListMessageReq();
				taskListMessageReq.setLiegeId(RtUserData.getLiegeId());
				taskListMessageReq.setTaskType((short)iCurrStatus);
				sendAndWait(taskListMessageReq);
				
			}else if(resEqStr(R.string.task_teshu, title)){
				// No list request is sent here, so taskDoneInfoList keeps the entries from the
				// previously shown category.
				showList(false);
				iCurrStatus = 4;
				
			}
		}
	};
	
	/**
	 * true gives list mode with the claim-all label, and false gives the key-entry panel with the
	 * claim-reward label.
	 */
	private void showList(boolean show){
		if(show){
			getList().setVisibility(View.VISIBLE);
			duijiangLayout.setVisibility(View.GONE);
			getBtnLeft().setText("全部领取");
		}else {
			getList().setVisibility(View.GONE);
			duijiangLayout.setVisibility(View.VISIBLE);
			getBtnLeft().setText("领取奖励");
		}
	}
	
	private void setBottomButton() 
	{
		getBtnLeft().setText("全部领取");
		getBtnLeft().setOnClickListener(this);
	}
	
	private void setTitleView() 
	{
		getTitleView().setText(R.string.renwu);
	}
    
	private void initAdapters() 
    {
		TaskListMessageAdapter.getInstance().setContext(this);
    	getList().setOnItemClickListener(this);
	}
	
	private ListView getList() 
	{
		return (ListView)getContentPannel().findViewById(
				R.id.list);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) 
	{
		Object o = arg0.getItemAtPosition(pos);
		
		// Integer items carry no task and are ignored. Any other item is cast to TaskInfo.
		if(o instanceof Integer == true )
		{
			return;
		}
		else
		{
			TaskInfo tInfo = (TaskInfo)o;
			
			String title = "";
			// Status 0 means completed. Only then is the done ID stored for a claim; otherwise -1
			// makes resultLis refuse it.
			if(tInfo.getTaskStatus() == 0)
			{
				title = "（已完成）";
				curTaskDonwId = tInfo.getDoneId();
			}
			else
			{
				curTaskDonwId = -1;
				title = "（未完成）";
			}
			// The dialog opens with placeholder text, which the TaskDetailMessageResp handler
			// later overwrites in confirm_info.
			confirmTaskDialog(tInfo.getTaskName()+title, "任务详细信息加载中...", KEY_SINGLETASK_GET);
			TaskDetailMessageReq req = new TaskDetailMessageReq();
			req.setTaskId(tInfo.getTaskId());
			sendAndWait(req);
			
			
			
		}
	}

 
	@Override
	public void onRemoteMessageReceive(Message msg)
	{
		// A response that fails responseOK is ignored completely.
		if(responseOK(msg) == true)
		{
			if(msg instanceof TaskDetailMessageResp)
			{
				TaskDetailMessageResp tResp = (TaskDetailMessageResp)msg;
				
				// Builds HTML. A reward line is added only for a nonzero amount or a non-empty
				// item string, so coins 500 and food 0 produce only the coin line.
				StringBuffer info = new StringBuffer();
				info.append(setTitieTextStyleToString("任务描述<br>"));
				info.append("&nbsp;&nbsp;&nbsp;"+tResp.getTaskExplain()+"<br><br>");
				info.append(setTitieTextStyleToString("任务目标<br>"));
				info.append("&nbsp;&nbsp;&nbsp;"+tResp.getTaskRequire()+"<br><br>");
				info.append(setTitieTextStyleToString("任务奖励<br>"));
				
				if(tResp.getCoinGive() != 0)
				{
					info.append(setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;获得铜钱", tResp.getCoinGive()+"<br>"));
				}
				if(tResp.getFoodGive() != 0)
				{
					info.append(setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;获得粮食", tResp.getFoodGive()+"<br>"));
				}
				if(tResp.getPropGive().length()!= 0)
				{
					info.append(setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;获得道具", tResp.getPropGive()+"<br>"));
				}
				if(tResp.getReputeGive() != 0)
				{
					info.append(setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;获得声望", tResp.getReputeGive()+"<br>"));
				}
				
				// Writes into the dialog that confirmTaskDialog created when the row was tapped.
				TextView tv = (TextView)confirmDialog.findViewById(R.id.confirm_info);
				tv.setText(Html.fromHtml(info.toString()));
			}
			else if(msg instanceof TaskListMessageResp)
			{
				TaskListMessageResp taskListMessageResp = (TaskListMessageResp)msg;
				List<TaskInfo> taskInfoList = taskListMessageResp.getTaskInfoList();
				
				// Each task with status 0 adds its done ID. For three tasks with statuses 0, 1 and
				// 0, two entries result.
				taskDoneInfoList.clear();
				
				short fishFlag = taskListMessageResp.getFinishFlag();
				
				for(int i = 0; i < taskInfoList.size(); i++){
					TaskInfo taskInfo = taskInfoList.get(i);
					/**
					 * 任务状态（0：已完成）
					 */
					if(taskInfo.getTaskStatus() == 0){
						
						TaskDoneInfo taskDoneInfo = new TaskDoneInfo();
						taskDoneInfo.setTaskDoneId(taskInfo.getDoneId());
						
						taskDoneInfoList.add(taskDoneInfo);
					}
				}
				
			}			
			else if(msg instanceof GiftReceiveMessageResp)
			{
				// The reward popup and the list refresh need respStatus 1.
				if(msg.getRespStatus() == 1)
				{
					//任务奖励界面处理逻辑
					GiftReceiveMessageResp ggr = (GiftReceiveMessageResp)msg;
					curTaskReWards = new TaskReWards(ggr.getCoinNum(),ggr.getFoodNum(),ggr.getReputeNum(),ggr.getPropInfoList());
					
					TextViewVerticalScollDialog.CreatVerticalTextView(this, curTaskReWards.getReWardStringBuf());					
					
					// Moves the task guide state machine from "task.task" to "task.task.ok" after
					// a claim.
					if(ModelSM.getTaskSM().getActiveStatePath().equals("task.task")){
						ModelSM.getTaskSM().setState( "task.task.ok");
					}

					// The refresh also rebuilds taskDoneInfoList, which drops the entries just
					// claimed.
					TaskListMessageReq taskListMessageReq = new TaskListMessageReq();
					taskListMessageReq.setLiegeId(RtUserData.getLiegeId());
					taskListMessageReq.setTaskType((short)iCurrStatus); 
					sendAndWait(taskListMessageReq);

				}

				// Checked whatever respStatus is. In the explain state it shows the package, moves
				// the guide to "task.nothing" and resets the beginner task.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.task.explain")){
					GiftReceiveMessageResp ggr = (GiftReceiveMessageResp) msg;
					showPackage(ggr,this );
					ModelSM.getTaskSM().setState("task.nothing");
				
					setBeginnerTask(0);
					Log.d("test", "完成新手任务240！");
					
				}
			}else if(msg instanceof KeyGiftReceiveMessageResp)
			{
				// The key field is cleared only after a successful response, so a failed key stays
				// editable.
				mActivationNum.setText("");
				
				Toast.makeText(this, "激活码使用成功获得奖励!", Toast.LENGTH_SHORT).show();
				
			}
		}
	}
	
	@Override
	protected void onTick() {

		
	}

	private TaskReWards curTaskReWards = null;
	/**
	 * Any negative value means no completed task is selected. -99 covers the state before any row
	 * has been tapped.
	 */
	private int curTaskDonwId = -99;
	
	/**
	 * Holds the amounts from one gift response and formats them for the reward popup. Exp receives
	 * the reputation count and is shown with the reputation label.
	 */
	public class TaskReWards
	{
		int CoidNum;	int FoodNum;
		int Exp;
		
		List<PropGiftInfo> mGiftList ; 
		
		public TaskReWards(int coid, int food ,int exp ,List<PropGiftInfo> GiftList)
		{
			this.CoidNum = coid;
			this.FoodNum = food;
			this.Exp = exp;
			this.mGiftList = GiftList;
			
		}
		
		/**
		 * Only positive amounts and non-empty item lists appear, one per line. For coins 100, food
		 * 0, repute 20 and one item with count 2, the result is a coin line, a reputation line and
		 * "nameX2".
		 */
		public String getReWardStringBuf()
		{
			StringBuffer sb = new StringBuffer();
			if(CoidNum > 0)
			{
				sb.append("铜钱:"+CoidNum+"\n");
			}
			if(FoodNum > 0)
			{
				sb.append("粮食:"+FoodNum+"\n");
			}
			if(Exp > 0)
			{
				sb.append("声望:"+Exp+"\n");
			}
			if(mGiftList != null)
			{
				if(mGiftList.size() > 0)
				{
					List<PropGiftInfo> cGiftInfoList = mGiftList;
					
					for (PropGiftInfo info : cGiftInfoList) 
					{
						sb.append(info.getPropName()+"X"+info.getPropNum()+"\n");
					}
				}
			}
			
			return sb.toString();
		}
	}
	/**
	 * Created once by confirmTaskDialog and reused for every row, then released in onDestroy.
	 */
	private DialogActivity confirmDialog = null;
	
	
	/**
	 * -1 until onCreate reads the "activity" extra.
	 */
	private int target = -1;
	

	
	/**
	 * In the explain state it shows the closing guide dialog and sends the new-guide gift request
	 * for task 240 with send rather than sendAndWait. In any other state it only hides the mask.
	 */
	@Override
	protected void updateTaskStatus(){
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.task.explain")){

			// 新手引导结束：提示并领取新手任务240的奖励
			String buttonLab =  "主公，您已掌握战斗和封地的建设发展。现在请根据新手任务继续发展壮大吧！";
			evildoer = new DialogEvildoer(this, buttonLab);
			evildoer.show();

			NewGuideGiftReceiveMessageReq newGuideGiftReceiveMessageReq = new NewGuideGiftReceiveMessageReq();
			newGuideGiftReceiveMessageReq.setTaskId((short)240);
			newGuideGiftReceiveMessageReq.setLiegeId(RtUserData.getLiegeId());
			send(newGuideGiftReceiveMessageReq);
			
		}else {
			hideMask();
		}
	}
	/**
	 * Does nothing until confirmDialog exists. The first call adds a full-size overlay to it, and
	 * later calls retarget and re-show that same view.
	 */
	public void maskViewDialog(View view, int dirIntenger, String dirStr){
		if(confirmDialog != null){
			if(null == mMaskView1) {
				mMaskView1 = new GuideMaskView(MenuActivityTask.this, dirIntenger, view, dirStr);
				confirmDialog.addContentView(mMaskView1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			} else {
				mMaskView1.setTarget(view, dirIntenger, dirStr);
				// Resets the highlight rectangle to empty before the redraw.
				mMaskView1.setRect(new Rect(0,0,0,0));
				mMaskView1.setVisibility(View.VISIBLE);
				mMaskView1.postInvalidate();
			}
		}
	}

	@Override
	protected void onDestroy() {
		
		// The guide dialogs are dismissed before super.onDestroy.
		if(evildoer!=null){
			evildoer.dismiss();
		}
		if(evildoer1!=null){
			evildoer1.dismiss();
		}
		super.onDestroy();
			
		// Dropping the reference means a later confirmTaskDialog call would build a new dialog.
		if(confirmDialog != null){
			confirmDialog.cancel();
			confirmDialog = null;
		}
	}
	private View targetView;

	/**
	 * Registered in addContentView. For KEY_SINGLETASK_GET it either reports the task as
	 * unfinished or replaces taskDoneInfoList with the single stored done ID and sends a gift
	 * request for it.
	 */
	private AbstractActivity.ResultListener resultLis = new AbstractActivity.ResultListener() {
		
		@Override
		public void onResult(int requestCode, int resultCode, Intent data) {
			if(requestCode == KEY_SINGLETASK_GET)
			{
				log("单个任务领取");
				if(curTaskDonwId < 0)
				{
					log("任务没有完成");
					final Toast toast = Toast.makeText(MenuActivityTask.this, "任务未完成", Toast.LENGTH_SHORT);
					toast.show();
				}
				else
				{
					
					taskDoneInfoList.clear();
					
					log("领取任务ID"+curTaskDonwId);
					
					TaskDoneInfo taskDoneInfo = new TaskDoneInfo();
					taskDoneInfo.setTaskDoneId(curTaskDonwId);

					taskDoneInfoList.add(taskDoneInfo);
					
					GiftReceiveMessageReq giftReq = new GiftReceiveMessageReq();
					giftReq.setTaskDoneInfoList(taskDoneInfoList);
					sendAndWait(giftReq);
				}
			}
			
		}
	};
	

	/* 详细信息对话框 */
	private void confirmTaskDialog(String title, String detal, final int requestCode)
	{
		// The dialog and its cancel listener are built only once.
		if(confirmDialog == null)
		{
			confirmDialog = new DialogActivity(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			confirmDialog.setContentView(R.layout.common_confirm_dialog_withtable);
			final DelayButton cancel = (DelayButton) confirmDialog.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					confirmDialog.cancel();
				}
			});
		}
		// The confirm listener is replaced on every call, so it always carries the current
		// requestCode.
		final DelayButton sure = (DelayButton) confirmDialog.findViewById(R.id.sure);
		sure.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				confirmDialog.cancel();
				onConfirm(requestCode);
			}
		});
		
		TextView titleInfo = (TextView)confirmDialog.findViewById(R.id.title);
		titleInfo.setText(Html.fromHtml(title));
		TextView tv = (TextView)confirmDialog.findViewById(R.id.confirm_info);
		tv.setText(Html.fromHtml(detal));
		
		confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				
			}
		});
		// Dismissing the dialog, whether by cancel or by confirm, also hides any guide mask.
		confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				
				hideMask();
			}
		});
		confirmDialog.show();
		
	}

}
