/*
 * Shows the building menu for one plot: the player picks a building type from a left-hand list,
 * reads its description and costs, and presses the left button to send a create request to the
 * server. The plot number arrives as the TARGET extra, and the chosen type is kept in
 * buildingType, which both the request and the response handler read. When an OK
 * BuildingCreateMessageResp comes back, the local building model and the native view are updated,
 * a one-shot task is scheduled to finish construction after the server's remaining time, and the
 * chosen type is returned to the caller. States of the beginner-tutorial machine in ModelSM steer
 * highlighting and extra native commands along the way.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.BuildingCreateMessageReq;
import com.garvalix.common.vo.BuildingCreateMessageResp;
import com.garvalix.common.vo.BuildingUpdateEndMessageReq;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.task.once.OnceTask;
import net.garvalix.view.ButtonListItemView;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.MenuIconText;

public class MenuActivityJianzhu extends MenuActivityBase{
	ButtonListView buttonList;
	public ImageView mBuildingIcon;
	public final static String TARGET = "target";
	public final static String TARGET_TYPE = "targetType";
	View targetView;
	public static boolean enable_ticker = true;
	
	/**
	 * Plot number from the TARGET extra; it is sent as the manor number and, minus 6, used as the
	 * index into ModelBuildings.buildings.
	 */
	int target = 0;
	public final long TICK_DURATION = 200;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = this.getIntent().getExtras();
		// Bundle.getInt yields 0 when the key is absent, so callers must supply TARGET, and it
		// must be at least 6 for the response handler's slot index.
		target=b.getInt(TARGET);
		// Only this response type is observed, which is why onRemoteMessageReceive casts every
		// message to it without checking.
		this.observeMessageType(BuildingCreateMessageResp.class);
		initStatus();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs whenever the menu closes, whether or not anything was built.
		FakeGameArea.getInstance().visableBuildTag();
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		BuildingCreateMessageResp message=(BuildingCreateMessageResp)msg;
		if(responseOK(message)){
			// Plots map to model slots offset by 6, so target 8 uses buildings[2].
			ModelSingleBuilding sb = ModelBuildings.buildings[target-6];
			Log.v("create builder ", ModelBuildings.getBuildingNameByType(buildingType));
			Toast toast=Toast.makeText(this, "开始建造", Toast.LENGTH_SHORT);
			toast.show();
			if(FakeGameArea.getInstance()==null){
				throw new RuntimeException("FakeGameActivity Quit Unexceptly");
			}
			//Building Done flow setState.
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")){
				ModelSM.getTaskSM().setState("task.house.buildDone");
			}
			log("建造建筑",target+" type:"+buildingType +" time:"+message.getLeftTimes());
			((ModelSingleBuilding)sb).getBuildingEvent().setTotalTime(message.getLeftTimes().intValue());
			// Forwards the plot, the remaining time in two positions and the chosen type to the
			// native view; the other constants are passed as they stand.
			FakeGameArea.getInstance().sendToNative
				(
						target, 
						99, 
						2, 
						message.getLeftTimes().intValue(), 
						message.getLeftTimes().intValue(), 
						buildingType,1
				);
			// 新手任务中建造后切换视图
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.building.sure")){	
				FakeGameArea.getInstance().sendToNative(
						1, 117, -1, -1, -1, -1, -1);
			}
			else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.building.camp")){
				FakeGameArea.getInstance().sendToNative(
						6, 116, -1, -1, -1,0, -1);
			}
			
			// The server id is stored so the end request below can name this building; status 2
			// holds while construction runs, and the scheduled task resets it to 0.
			sb.setBuildingInfoId(message.getId());
			sb.setStatus(2);
			sb.setType(buildingType);
			// The delay is converted from seconds to milliseconds, so a remaining time of 6 fires
			// the task after 6000 ms, setting level 1, the level-1 face and reporting completion.
			FakeGameArea.getOnce().schedule(
					sb, new OnceTask() {
						
						@Override
						public void onRun() {
							sb.setLevel(1);
							sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(buildingType,1));
							sb.setStatus(0);
							// 建造完成的reqMsg
							BuildingUpdateEndMessageReq req = new BuildingUpdateEndMessageReq();
							req.setBuildingInfoId(sb.getBuildingInfoId());
							sendAndWait(req);
						}
					}, message.getLeftTimes().intValue()*1000);
			// The caller receives the built type under TARGET_TYPE.
			Intent i = new Intent();
			i.putExtra(TARGET_TYPE, buildingType);
			setResult(RESULT_OK, i);
			finish();
		}
	}
	


	@Override
	protected void addContentView() {
		// The content view must be set first so the setup steps below can find their views; the
		// left button gets its text before its click handler.
		setContentView(new MenuIconText(this));
		init();
		setupTitleText();
		setupLeftPannel();
		setupInfoPannel();
		setupLeftBtn();
		setupContent();
		setupBuildButton();
	}
	
	private void setupBuildButton() {
		getBtnLeft().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Builds a rank-1 create request for the current buildingType on this plot; the
				// reply arrives in onRemoteMessageReceive.
				BuildingCreateMessageReq req = new BuildingCreateMessageReq();
				req.setManorId(RtUserData.getManorId());
				req.setBuildingName(ModelBuildings.getBuildingNameByType(buildingType));
				req.setManorNo((short)target);
				req.setBuildingId(buildingType);
				req.setLiegeId(RtUserData.getLiegeId());
				req.setBuildingRank((short)1);
				sendAndWait(req);
			}
		});
	}
	private void init() {
	}
	
	private void setupLeftBtn() {
		getBtnLeft().setText(R.string.jianzao);
	}
	
	private void setupContent() {
		TextView text = (TextView)findViewById(R.id.text);
		// Matches the default house selection held in buildingType.
		text.setText(Html.fromHtml(BingYingMessage("提供人口","25","26","65","0:00:06")));
	}
	
	private void setupInfoPannel() {
		TextView tv = (TextView)getInfoPannel().findViewById(R.id.desc);
		mBuildingIcon = (ImageView)getInfoPannel().findViewById(R.id.icon);
		mBuildingIcon.setBackgroundResource(R.drawable.st_12);
		tv.setText(Html.fromHtml(setTitieText2StyleToString("房屋<br>")
				+"房屋可以增加人口上限，可以让您拥有更多的军队"));
	}
	
	private void setupTitleText() {
		getTitleView().setText(R.string.fendijianshe);
	}
	
	/**
	 * Starts at 3, the house type, matching the house details shown by setupInfoPannel and
	 * setupContent.
	 */
	private short buildingType=3;
	private void setupLeftPannel() {
		buttonList = (ButtonListView)getLeftPannel().findViewById(R.id.button_list);
		String[] names = getResources().getStringArray(R.array.jianzhu_dg_array);
		buttonList.addBtns(getApplicationContext(), names, listener);
	}
	
	/**
	 * Matches the clicked item's text against string resources; each branch sets the icon,
	 * description, stats text and buildingType used by the build button.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			String string = ((TextView)v).getText().toString();
			View infoPannel = getInfoPannel();
			TextView tv = (TextView)infoPannel.findViewById(R.id.desc);
			TextView content = (TextView)findViewById(R.id.text);
			String message = null;
			tv.setText(string);
			if(resEqStr(R.string.fangwu,string)){
				initStatus();
				mBuildingIcon.setBackgroundResource(R.drawable.st_12);
				tv.setText(Html.fromHtml(setTitieText2StyleToString("房屋<br>")
						+"房屋可以增加人口上限，可以让您拥有更多的军队"));
				message = BingYingMessage("提供人口","25","26","65","0:00:06");
				buildingType=3;
				// During the house tutorial step, choosing the house stops onTick masking the
				// first list item and masks the build button instead.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")){
					beginnerClick = true;
					targetView = getBtnLeft();
					if(targetView!=null){
						maskView(targetView, 0, "建设民居");
					}
				}
			}else if(resEqStr(R.string.nongchang,string)){
				initStatus();
				mBuildingIcon.setBackgroundResource(R.drawable.st_08);
				tv.setText(Html.fromHtml(setTitieText2StyleToString("农场<br>")
						+"农场可以为您源源不断的提供粮"));
				message = BingYingMessage("生产粮食","25/小时","20","50","0:00:05");
				buildingType=2;
			}else if(resEqStr(R.string.shuyuan,string)){
				initStatus();
				mBuildingIcon.setBackgroundResource(R.drawable.st_16);
				tv.setText(Html.fromHtml(setTitieText2StyleToString("书院<br>")
						+"书院可以研究升级各种科技，让您提高建设效率，增加战斗力"));
				message = BingYingMessage("科技可升等级","1级","44","110","0:00:11");
				buildingType=4;
			}
			else if(resEqStr(R.string.bubingying,string)){
				initStatus();
				mBuildingIcon.setBackgroundResource(R.drawable.st_24);
				message = BingYingMessage("可招兵种","民兵","30","75","0:00:07");
				tv.setText(Html.fromHtml(setTitieText2StyleToString("步兵营<br>")
						+"步兵营用于招募步兵，提升等级可以招募更强兵种"));
				buildingType=5;
			}else if(resEqStr(R.string.qibingying,string)){
				// Any building-series tutorial state moves to task.building.sure, which the
				// response handler checks after the camp is built.
				if(ModelSM.getTaskSM().getActiveStatePath().contains("task.building")){ //"任务建筑系列"
					ModelSM.getTaskSM().setState("task.building.sure");
				}
				mBuildingIcon.setBackgroundResource(R.drawable.st_20);
				tv.setText(Html.fromHtml(setTitieText2StyleToString("骑兵营<br>")
						+"骑兵营用于招募骑兵，提升等级可以招募更强骑兵"));
				message = BingYingMessage("可招兵种","轻骑兵","33","82","0:00:08");
				buildingType=6;
			}else if(resEqStr(R.string.gongbingying,string)){
				initStatus();
				mBuildingIcon.setBackgroundResource(R.drawable.st_28);
				tv.setText(Html.fromHtml(setTitieText2StyleToString("弓兵营<br>")
						+"弓兵营用于招募弓箭部队，提升等级可以招募更强弓兵"));
				message = BingYingMessage("可招兵种","弓兵","30","75","0:00:07");
				buildingType=7;
			}else if(resEqStr(R.string.zhancheying,string)){
				initStatus();
				mBuildingIcon.setBackgroundResource(R.drawable.st_32);
				tv.setText(Html.fromHtml(setTitieText2StyleToString("战车营<br>")
						+"战车营用于招募各种大型的器械战车，提升等级可以招募更强战车"));
				message = BingYingMessage("可招战车","弩车","36","90","0:00:09");
				buildingType=8;
			}
			content.setText(Html.fromHtml(message));
		}
	};
	

	protected ListView getList() {
		return (ListView) getContentPannel().findViewById(R.id.list);
	}

	/**
	 * Assembles the HTML stats block: the first attribute line, the prerequisite line, a cost
	 * heading, then coin, food and time indented with non-breaking spaces.
	 */
	private String BingYingMessage(String unlocking,String soilder,String needCoin,String needFood,String needTime) {
		String strText="";
		strText +=setAttributeTextColorToString(unlocking,soilder+"<br>")
		+setAttributeTextColorToString("建造前提","一级大厅<br><br>")
		+setTitieTextStyleToString("建造消耗资源<br>")
		+setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;铜钱",needCoin+"")
		+setAttributeTextColorToString("&nbsp;&nbsp;粮食", needFood+"")
		+setAttributeTextColorToString("&nbsp;&nbsp;时间", needTime+"");
		return strText;
	}
	/**
	 * In the building tutorial, finds the list child labelled 骑兵营 (the last match wins) as the
	 * target view, then sets the state to task.building.camp.
	 */
	private void initStatus(){
		if(ModelSM.getTaskSM().getActiveStatePath().contains("task.building")){
			targetView = null;
			for (int i = 0; i < buttonList.getCount(); i++) {
				if((ButtonListItemView)buttonList.getChildAt(i)!=null&&
						((ButtonListItemView)buttonList.getChildAt(i)).getItemText().equals("骑兵营")){
					targetView = buttonList.getChildAt(i);
				}
			}
			ModelSM.getTaskSM().setState("task.building.camp");
		}
	}
	
	/**
	 * Set once the player has picked the house during the house tutorial step.
	 */
	public boolean beginnerClick = false;
	@Override
	protected void onTick() {
		// Keeps masking the first list item on each tick of the house tutorial step until the
		// house is chosen.
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")){
			if(beginnerClick == false){
				View v = buttonList.getChildAt(0);
				if(v!=null){
					maskView(v, 2, "建造民居");
				}
			}
		}
	}
	@Override
	protected void updateTaskStatus() {
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")){
			
		}
	}
}
