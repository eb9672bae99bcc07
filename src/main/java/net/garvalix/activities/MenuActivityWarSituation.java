/*
 * Lists the player's marches and garrisons under four tabs and turns a tapped row either into a
 * jump to the battle scene or into an option dialog. The dialog's choices open detail, speed-up,
 * recall, intercept or dispatch flows. Every list query goes through warSituation, which stores
 * the tab in mType so that success replies for recall, dispatch, march end and prop use reload the
 * same tab through refreshSituation. onItemClick saves the tapped row in mInfo, objectId,
 * mMarchType, mStatus and mActionType, and onOptionSelect reads those fields, so it depends on
 * onItemClick having run first. Recall and return speed-up wait for a confirmation that arrives in
 * onConfirm with request codes 152 and 438.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.fight.po.MilitarySituationInfo;
import com.garvalix.common.fight.po.SituationGeneralInfo;
import com.garvalix.common.fight.vo.CityDispatchMessageReq;
import com.garvalix.common.fight.vo.CityDispatchMessageResp;
import com.garvalix.common.fight.vo.DispatchMessageReq;
import com.garvalix.common.fight.vo.DispatchMessageResp;
import com.garvalix.common.fight.vo.FightRecallMessageReq;
import com.garvalix.common.fight.vo.FightRecallMessageResp;
import com.garvalix.common.fight.vo.FightReturnSpeedNeedMessageReq;
import com.garvalix.common.fight.vo.FightReturnSpeedNeedMessageResp;
import com.garvalix.common.fight.vo.MilitarySituationEndMessageResp;
import com.garvalix.common.fight.vo.MilitarySituationListMessageReq;
import com.garvalix.common.fight.vo.MilitarySituationListMessageResp;
import com.garvalix.common.fight.vo.SituationDetailMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.arguments.ArgumentWarSituation;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.WarSituationListAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.ButtonListDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.GuideMaskView;
import net.garvalix.view.MenuWarSituationView;

public class MenuActivityWarSituation extends MenuActivityBase implements AdapterView.OnItemClickListener ,ButtonListDialog.OptionListener{

	/**
	 * SELECT_MANOR and SPEED_UP are request codes that onActivityResult matches.
	 */
	static final int SELECT_MANOR = 100;
	static final int SPEED_UP = 101;
	/**
	 * A label's position in this array is the query type sent for that tab, 0 to 3.
	 */
	private static final String[] tabsTexts = {"全部", "出征", "警情", "驻守" };

	
	private View.OnClickListener tabsListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			// The tapped view's text is compared with tabsTexts, so the matching index becomes the
			// query type; a text that matches no label does nothing.
			String text = ((TextView)v).getText().toString();
			if( text.equals(tabsTexts[0])){
				warSituation(0);	
			}else if( text.equals(tabsTexts[1])){
				warSituation(1);
			}else if( text.equals(tabsTexts[2])){
				warSituation(2);
			}else if( text.equals(tabsTexts[3])){
				warSituation(3);
			}
		}
	};
	
	private ButtonListView tabsButtons;
	
	/**
	 * Filled from the general ids in the latest SituationDetailMessageResp and sent with
	 * DispatchMessageReq after a SELECT_MANOR result.
	 */
	List<GeneralIdInfo> idInfos ;
	public static boolean enable_ticker = true;
	
	/**
	 * The current tab's query type, reused by refreshSituation and by the ACTION_ZUJI result.
	 */
	private int mType;	
	private ListView mListView;
	private ButtonListDialog mOptions;
	
	@Override
	protected void addContentView() {
		setContentView(new MenuWarSituationView(this));
		tabsButtons = new ButtonListView(this);
		tabsButtons.addBtns(this,tabsTexts, tabsListener);
		
		
		getInfoPannel().setVisibility(View.GONE);
		getTitleView().setText("军情");
		getLeftPannel().addView(tabsButtons,MATCH_MATCH);
		getBtnLeft().setVisibility(View.GONE);
		mListView =(ListView) findViewById(R.id.list);
		mListView.setAdapter(WarSituationListAdapter.getInstance());
		// The shared adapter is given a reference to this list view.
		WarSituationListAdapter.getInstance().addReferenceListView(mListView);
		
		mListView.setOnItemClickListener(this);
		// A single option dialog is reused; each tap in onItemClick fills it with that row's
		// buttons.
		mOptions = new ButtonListDialog(this);
		mOptions.setOnOptionListener(this);
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		observeMessageType(MilitarySituationListMessageResp.class);
		observeMessageType(SituationDetailMessageResp.class);
		observeMessageType(FightRecallMessageResp.class);
		/** 军情刷新消息*/
		observeMessageType(MilitarySituationEndMessageResp.class);
		observeMessageType(DispatchMessageResp.class);
		observeMessageType(CityDispatchMessageResp.class);
		observeMessageType(PropUseMessageResp.class);
		observeMessageType(FightReturnSpeedNeedMessageResp.class);
		WarSituationListAdapter.getInstance().setContext(this);
		WarSituationListAdapter.getInstance().setCachable(false);
		// The first load uses type 0, the "全部" tab.
		warSituation(0);

		if( ModelSM.getTaskSM().getActiveStatePath().equals("task.first.junqing") ){
			GuideMaskView.setFirstTime(false);
		}
	}
	
	private void warSituation(int type){
		// mType is set before the request goes out, so a later refresh repeats this same tab.
		mType = type;
		MilitarySituationListMessageReq req = new MilitarySituationListMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setQueryType((short)type);
		sendAndWait(req);
	}
	
	public void onRemoteMessageReceive(Message msg) {
		if( responseOK(msg)){
			if( msg instanceof MilitarySituationListMessageResp ){
				MilitarySituationListMessageResp resp = (MilitarySituationListMessageResp) msg;

			}else if( msg instanceof SituationDetailMessageResp ){
				SituationDetailMessageResp resp = (SituationDetailMessageResp)msg;
				List<SituationGeneralInfo> infos = resp.getGeneralInfoList();
				// idInfos is rebuilt on each detail reply and keeps only the general ids.
				idInfos = new ArrayList<GeneralIdInfo>();
				for(int i =0 ; i<infos.size() ;i++){
					GeneralIdInfo info = new GeneralIdInfo();
					info.setGeneralId(infos.get(i).getGeneralId());
					idInfos.add(info);
				}
				// The manor picker opens only when the detail lists at least one general and
				// isRecall is true; the origin manor id of the tapped row goes with it.
				if( idInfos.size() > 0 &&  isRecall){
					Intent intent = new Intent(this, DialogActivityLiegeManorList.class);

					intent.putExtra("ManorId",mInfo.getFromManorId());
					this.startActivityForResult(intent, SELECT_MANOR);
				}
			}else if( msg instanceof FightRecallMessageResp ){
				Toast.makeText(this, "开始召回", Toast.LENGTH_SHORT).show();
				refreshSituation();
			}else if( msg instanceof DispatchMessageResp ){
				Toast.makeText(this, "派遣成功", Toast.LENGTH_SHORT).show();
				refreshSituation();
			}else if( msg instanceof MilitarySituationEndMessageResp ){
				refreshSituation();
			}
			
			else if( msg instanceof CityDispatchMessageResp ){//同省之内的派遣
				Toast.makeText(this, "派遣成功", Toast.LENGTH_SHORT).show();
				refreshSituation();
			}
			else if( msg instanceof FightReturnSpeedNeedMessageResp ){
				FightReturnSpeedNeedMessageResp p =  (FightReturnSpeedNeedMessageResp)msg;
				// The prop id is kept so that onConfirm can build the PropUseMessageReq if the
				// player confirms.
				iPropId = p.getPropId().shortValue();
				StringBuffer sb = new StringBuffer();
				sb.append("剩余行军时间：" + secToString(p.getLeftTime().intValue()) +"<br>");
				sb.append("返回加速需要消耗铜钱:<br>");
				sb.append("铜钱:" +"" + p.getCoin() + "     粮食" + p.getFood()+"<br>");
				sb.append("返回加速为一次性加速操作，使用后立即返回城池");
				// Request code 438 sends the confirmation to the return speed-up branch in
				// onConfirm.
				confirmDialog(sb.toString(), 438);
			}else if( msg instanceof PropUseMessageResp ){
				refreshSituation();
			}
		}
	}
	
	private void refreshSituation(){
		warSituation(mType);
	}

	/**
	 * Each tick goes to the adapter's tick listener if one exists; during the "task.first.junqing"
	 * guide step the first visible row is also masked.
	 */
	protected void onTick() {
		WarSituationListAdapter adatper = WarSituationListAdapter.getInstance();
		if( adatper != null && adatper.getOnTickListener()!=null){
			adatper.getOnTickListener().onTick(this);
		}
		if( ModelSM.getTaskSM().getActiveStatePath().equals("task.first.junqing") ){
			View v = mListView.getChildAt(0);
			if( v != null ){
				maskView(v, 3, "点击军情");
			}
		}
	}

	public static final int ACTION_PICK_MANOR_TO_DISPATCH = 150;
	public static final int ACTION_ZUJI = 130;
	public static final int ACTION_RECALL_ARMY = 152;
	private int objectId ;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if( resultCode == RESULT_OK) {
			// toManorId stays 0 when the result carries no extras.
			int toManorId = 0;
			if(data != null) {
				Bundle extended = data.getExtras();
				if(extended != null) {
					toManorId = extended.getInt("manorId");
				}
			}
			switch(requestCode) {
			case SELECT_MANOR:
				// Dispatches the generals gathered in idInfos from the tapped row's origin manor
				// to the picked manor.
				DispatchMessageReq req = new DispatchMessageReq();
				req.setToManorId(toManorId);
				req.setFromManorId(mInfo.getFromManorId());
				req.setLiegeId(RtUserData.getLiegeId());
				req.setGeneralIdInfoList(idInfos);
				sendAndWait(req);
				break;
			case SPEED_UP://加速驿传
				refreshSituation();
				break;
				
			case ACTION_PICK_MANOR_TO_DISPATCH:
				CityDispatchMessageReq  dispatchReq = new CityDispatchMessageReq();
				dispatchReq.setLiegeId(RtUserData.getLiegeId());
				dispatchReq.setToManorId(toManorId);
				// objectId is the id of the last tapped row.
				dispatchReq.setFromSituationId(objectId);
				sendAndWait(dispatchReq);
				break;
			case ACTION_ZUJI:
				warSituation(mType);
				break;
			}
		}
	}
	private int mFightId;
	private int mActionType = 0;
	private boolean isRecall = false;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object object = parent.getItemAtPosition(position);
		// Rows whose item is an Integer are not situations and ignore taps.
		if(object instanceof Integer) {
			return;
		}
		
		//新手引导：点击军情后进入下一步并关闭
		try{
			// During the "task.first.junqing" guide step a tap only moves the guide to
			// "task.first.zhanchang" and closes the screen; if the state lookup throws, the error
			// is logged and the tap is dropped.
			if( ModelSM.getTaskSM().getActiveStatePath().equals("task.first.junqing") ){
				ModelSM.getTaskSM().setState("task.first.zhanchang");
				this.finish();
				return;
			}
		}catch (Exception e) {
			Log.e("test", e.toString());
			return;
		}
		
		
		
		mInfo = (MilitarySituationInfo)((Adapter)parent.getAdapter()).getItem(position);
		
		 objectId = mInfo.getId();
		 mMarchType = mInfo.getMarchType().shortValue();
		 mStatus = mInfo.getStatus().shortValue();
		 log("mMarchType:" + mMarchType + "mStatus:" + mStatus + "getLiegeId:" + mInfo.getLiegeId());
		 
		 Log.i("tan","ActionStatus:" + mInfo.getActionStatus() + "mMarchType:" + mMarchType + "mStatus:" + mStatus + "getLiegeId:" + mInfo.getLiegeId());
		
		 // The branch order matters: march type 3 with status 0, then status 2 for any march type,
		 // then type 6, type 4, status 5, status 4 with type 8, and last the per-tab rules. For
		 // example, march type 1 with status 2 takes the status 2 branch and offers "加速", "查看".
		 if(mMarchType == 3 && mStatus == 0){
			if(mInfo.getActionStatus() != 0){
				 // Button positions line up with onOptionSelect: 0 view, 1 speed up, 2 recall.
				 mOptions.addOptions(new String[] {"查看", "加速", "召回"});
				 mOptions.show();
			 }else {
				 enterBattleSenceAndFinish();
			}  	 
		 }
		 //当为回城阶段,不需要分辨是否己方
		 else if(mStatus == 2){
			  // mActionType is not set here; onOptionSelect checks mStatus == 2 first, so index 0
			  // asks for the return speed-up cost and index 1 opens the detail.
			  mOptions.addOptions(new String[] { "加速", "查看"});
			  mOptions.show();
		 }else if( mMarchType == 6 ){
			 // 此类行军不提供操作
		 }
		 //当为驻守阶段且为己方
		 else if(mMarchType == 4 ){
			 // A garrison with action status 0 enters the battle scene; only the player's own
			 // garrison gets options, with recall offered only while status is 0, and a garrison
			 // of another liege does nothing.
			 if(mInfo.getActionStatus() == 0){
					 enterBattleSenceAndFinish();
			 }else if( mInfo.getLiegeId() == RtUserData.getLiegeId() ){
				 if(mStatus == 0) {
						mOptions.addOptions(new String[] {"查看", "召回"});
						mOptions.show();					 
				 }else {
						mOptions.addOptions(new String[] { "查看"});
						mOptions.show();	
				 }
				 
				 mActionType = 7;
			 }
			 
		 }
		 else if( mStatus == 5 ){
			 // mActionType 4 is set even when the row belongs to another liege, but the options
			 // are shown only for the player's own.
			 mActionType = 4;
			 if( mInfo.getLiegeId()==RtUserData.getLiegeId()){
				 mOptions.addOptions(new String[] {"召回", "查看"});
				 mOptions.show();			
			 }
		 }
		 else if(mStatus == 4&&mMarchType==8){
			 // With mActionType 1, index 0 recalls, index 1 views and index 2 opens the in-city
			 // dispatch.
			 mActionType = 1;
			 mOptions.addOptions(new String[] {"召回", "查看","派遣"});
			 mOptions.show();	
		 }
		 else {
			 
				 // Rows that match none of the cases above are handled by the current tab.
				 switch(mType) {
					case 0:
						 if(mInfo.getActionStatus() == 0){
							mActionType = 0;
							enterBattleSenceAndFinish();	
						}else {
							if(mInfo.getActionStatus() == 1){
								mActionType=1;
								mOptions.addOptions(new String[] {"召回", "查看"});
							}else if(mInfo.getActionStatus() == 2 ){
								// A row with a march warning offers only interception (mActionType
								// 3), which opens the general picker.
								if(mInfo.getMarchWarn()==1){
									mActionType=3;
									mOptions.addOptions(new String[] {"阻击"});
								}else {
									if(mStatus != 2){//不为回城,回城只有加速
										mActionType=2;
										// Only march type 1 offers speed-up. For example, action
										// status 2 with no warning and status 1 gives mActionType
										// 2: index 0 recalls, 1 speeds up, 2 views.
										if(mMarchType == 1){//只有业务才有召回
											mOptions.addOptions(new String[] {"召回", "加速", "查看"});
										}else {
											mActionType=6;
											mOptions.addOptions(new String[] {"召回", "查看"});
										}
									}else{
										mActionType=5;
										mOptions.addOptions(new String[] {"加速", "查看"});
									}
								}
								
							}
								mOptions.show();							
						}
						break;
					case 1:
						// On the march tab a row with time left gets options; one with no time
						// left enters the battle scene.
						if(mInfo.getLeftTime() > 0 ){
							if(mStatus != 2){//不为回城,回城只有加速
								mActionType=2;								
								if(mMarchType == 1){
									mOptions.addOptions(new String[] {"召回", "加速", "查看"});
								}else {
									mActionType=6;
									mOptions.addOptions(new String[] {"召回", "查看"});
								}

							}else{
								mActionType=5;
								mOptions.addOptions(new String[] {"加速", "查看"});
							}
							
							mOptions.show();
						}else {
							mActionType= 0;
							enterBattleSenceAndFinish();
						}
						break;
					case 2:
						// On the alert tab a row with time left can only be intercepted.
						if(mInfo.getLeftTime() > 0 ){
							mActionType=3;
							mOptions.addOptions(new String[] {"阻击"});
							mOptions.show();
						}else {
							mActionType=0;
							enterBattleSenceAndFinish();
						}
						break;
					case 3:
						// On the garrison tab every row offers recall and view.
						mActionType=1;
						mOptions.addOptions(new String[] {"召回","查看"});
						mOptions.show();
						break;
				}	
			 
		}
				 
	}

	MilitarySituationInfo mInfo;
	private int mMarchType;
	private int mStatus;

	@Override
	public void onOptionSelect(int index) {
		// index is the button's position in the array built by onItemClick. The march type 3 /
		// status 0 and status 2 checks come first in each case because those branches in
		// onItemClick leave mActionType unchanged.
		switch (index) {
		case 0:
			 //当为驻守阶段且为己方，当为查看
			 if(mMarchType == 3&&mStatus==0){
				 warSituationSee();
			 }else if( mStatus == 2 ){
				// Asks the server for the return speed-up cost; the reply shows the 438
				// confirmation.
				FightReturnSpeedNeedMessageReq q  = new FightReturnSpeedNeedMessageReq();
				q.setSituationId(mInfo.getId());
				send(q);
			 }else if(mActionType == 0) {
				 enterBattleSenceAndFinish();
			 }else if( mActionType == 7){
				 warSituationSee();
			 }else if(mActionType == 1){
				 recallArmy(mInfo.getId());
			 }else if(mActionType == 2){
				 recallArmy(mInfo.getId());
			 } else if(mActionType == 3) {
					// Interception opens the general picker with action 4 and the situation id as
					// stationId; a successful ACTION_ZUJI result reloads the tab.
					Intent intent = null ;
					ArgumentPickGeneral arg =new ArgumentPickGeneral();
					arg.setAction(4);
					intent = new Intent(this, DialogActivityPickGeneral.class);
					Bundle args = new Bundle();
					 args.putInt("stationId", mInfo.getId());
				    intent.putExtras(args);
					intent.putExtra("start_arguments", arg);
					this.startActivityForResult(intent, ACTION_ZUJI);

			 }else if( mActionType == 4 ){
				 recallArmy(mInfo.getId());
			 }else if( mActionType == 5 ){
				//加速驿传
					this.speedUp();
			 }else if( mActionType == 6 ){
				 recallArmy(mInfo.getId());
			 }
			break;
		case 1:
			//当为驻守阶段且为己方，当为加速
			if(mMarchType == 3&&mStatus==0){
				speedUp();
				break;
			 }else if( mStatus == 2 ){
				 warSituationSee();
				 break;
			 }
			
			
			if(mActionType == 2){
				//加速驿传
					this.speedUp();
				
			 } else if( mActionType == 7){
				 recallArmy(mInfo.getId());
			 }else if(mActionType == 1){
				 isRecall = false;
				 warSituationSee();
			 }else if( mActionType == 4 ){
				 warSituationSee();
			 }else if(mActionType == 5){
				 warSituationSee();
			 }else if( mActionType == 6 ){
				 isRecall = false;
				 warSituationSee();
			 }
			
			break;
		case 2:
			 //当为驻守阶段且为己方，当为召回
			if(mMarchType == 3&&mStatus==0){
				recallArmy(mInfo.getId());
				break;
			}if(mActionType == 2){
				isRecall = false;
				warSituationSee();
			 }else if(mActionType == 1){
				 cityDispatch();
			 }
			
			break;
		}

	}

	
	/**
	 * 省城内部派遣
	 */
	private void cityDispatch() {
		// The picked manor comes back as ACTION_PICK_MANOR_TO_DISPATCH, which sends a
		// CityDispatchMessageReq using objectId as the source situation.
		Intent i = new Intent(this, DialogActivityLiegeManorList.class);
		startActivityForResult(i, ACTION_PICK_MANOR_TO_DISPATCH);
	}

	/**
	 * 查看行军
	 */
	private void warSituationSee() {
		// The detail screen receives the tapped row's id, march warning, march type and status.
		ArgumentWarSituation arg = new ArgumentWarSituation();
		arg.setId(mInfo.getId());
		arg.setMarchWarn(mInfo.getMarchWarn().shortValue());
		arg.setMarchType(mInfo.getMarchType().shortValue());
		arg.setStatus(mInfo.getStatus().shortValue());
		Intent intent = new Intent(this,DialogActivityWarSituationSee.class);
		intent.putExtra("start_arguments",arg);
		this.startActivity(intent);
	}
	private int iPropId;
	private void speedUp() {
		//加速驿传
		ArgumentUseableProp arg = new ArgumentUseableProp();
		arg.setType(8);
		arg.setDesc("加速行军");
		// The prop-use screen acts on the tapped row's objectId; an OK result comes back as
		// SPEED_UP and reloads the tab.
		arg.setObjectId(objectId);
		log("使用加速行军", "业务id为: " + objectId);
		arg.setModuleType(11);
		Intent i = new Intent(this,DialogAcitivityPropUse.class);
		i.putExtra("start_arguments", arg);
		this.startActivityForResult(i, MenuActivityWarSituation.SPEED_UP);
	}

	private void doRecallArmy() {
		
		FightRecallMessageReq req = new FightRecallMessageReq();
		// Uses the id saved by recallArmy before the confirmation dialog.
		req.setSituationId(mFightId);
		req.setRecallType((short)1);
		sendAndWait(req);
	}

	/**
	 * Routes a confirmation by its request code: ACTION_RECALL_ARMY sends the recall, and 438
	 * applies the return speed-up.
	 */
	protected void onConfirm(int request) {
		if( request == ACTION_RECALL_ARMY ){
			doRecallArmy();
		}
		//返回加速
		if( request == 438 ){
			// Combines iPropId from the speed-need reply with mInfo's id; the PropUseMessageResp
			// that follows reloads the tab.
			PropUseMessageReq rep = new PropUseMessageReq();
			rep.setPropId((short)iPropId);
			rep.setModuleType((short)19);//19  返程加速
			rep.setObjectId(mInfo.getId());
			rep.setLiegeId(RtUserData.getLiegeId());
			rep.setUserNum(1);
			rep.setType((short) 1);
			send(rep);
		}
	}

	private void recallArmy(int fightid) {
		// The id is stored because the recall is sent only later, from onConfirm, after the player
		// confirms.
		mFightId = fightid;
		confirmDialog("你确定将军队召回吗？" , ACTION_RECALL_ARMY );
		
	}
	

	private void enterBattleSenceAndFinish() {
		// Enters the battle scene for the tapped row's objectId, then closes this screen.
		FakeGameArea.getInstance().enterBattleField(objectId);
		finish();
	}

	@Override
	protected void onDestroy() {
		// The option dialog is dismissed first so it is not left showing over the destroyed
		// activity.
		mOptions.dismiss();
		super.onDestroy();
	}

	
}
