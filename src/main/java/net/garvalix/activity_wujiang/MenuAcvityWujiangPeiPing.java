/*
 * Screen for assigning soldiers to the selected general of the current manor. It builds a
 * MenuViewWujiangPeiBing and fills its list with idle soldier groups through the shared
 * SchoolSoldierMessageAdapter. Clicking a soldier row opens DialogActivityEditFenpei with an
 * ArgumentPeibing describing both the row and the general. The bottom buttons either send a
 * quick-assign request at once or open a confirm dialog, whose request code onConfirm turns into a
 * refill or removal request. After each successful change, updateAllViewData re-requests soldiers
 * and generals, and the GeneralMessageResp branch reselects a general and redraws the info area,
 * while the tutorial task state drives masks, a hint dialog and a one-time gift request.
 */
package net.garvalix.activity_wujiang;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.po.SchoolSoldierInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.GeneralArmyUpdateMessageReq;
import com.garvalix.common.vo.GeneralArmyUpdateMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.GeneralRemoveArmyMessageReq;
import com.garvalix.common.vo.GeneralRemoveArmyMessageResp;
import com.garvalix.common.vo.QuickAssignArmyMessageReq;
import com.garvalix.common.vo.QuickAssignArmyMessageResp;
import com.garvalix.common.vo.SchoolSoldierMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageResp;

import java.util.Date;

import net.garvalix.activities.DialogActivityEditFenpei;
import net.garvalix.activities.arguments.ArgumentPeibing;
import net.garvalix.adapter.SchoolSoldierMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

public class MenuAcvityWujiangPeiPing extends MenuAcitivityWujiangBase{

	public static final boolean enable_ticker = true;
	MenuViewWujiangPeiBing peibingView;
	/**
	 * Counts gift requests sent from updateTaskStatus; the tutorial reward request goes out only
	 * while this is 0, so it is sent at most once per activity instance.
	 */
	public int giftReqNum = 0;
	@Override
	protected void updateTaskStatus() {
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiangDone")) {
			if(giftReqNum==0){
				NewGuideGiftReceiveMessageReq giftReq = new NewGuideGiftReceiveMessageReq();
		        giftReq.setTaskId((short)226);
		        giftReq.setLiegeId(RtUserData.getLiegeId());
		        send(giftReq);
		        Log.d("test", "SEND新手奖励226");
		        giftReqNum ++;
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.equip.weapon")){
			// The null check skips masking when no right button view is available.
			View view = this.getBtnRight();
			if(view!=null){
				maskView(view, 0, "点击返回");
			}
		}else{
			hideMask();
		}
	}
	
	/**
	 * Runs on each tick after the base tick and repeats the mask choice. During task.first.wujiang
	 * it highlights the first visible list row, which is null until the adapter has drawn rows, so
	 * the mask appears only once soldiers are shown.
	 */
	protected void onTick() {
		super.onTick();
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiang")) {
			ListView listView = (ListView)findViewById(R.id.list);
			View view = listView.getChildAt(0);
			if(view!=null){
				maskView(view, 0, "选择轻骑兵");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.equip.weapon")){
			View view = this.getBtnRight();
			if(view!=null){
				maskView(view, 0, "点击返回");
			}
		}else{
			hideMask();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the response types that onRemoteMessageReceive branches on.
		this.observeMessageType(GeneralAttributeMessageResp.class);
		this.observeMessageType(GeneralMessageResp.class);
		this.observeMessageType(GeneralArmyUpdateMessageResp.class);
		this.observeMessageType(GeneralRemoveArmyMessageResp.class);
		this.observeMessageType(SchoolSoldierMessageResp.class);
		this.observeMessageType(QuickAssignArmyMessageResp.class);
		this.observeMessageType(GiftReceiveMessageResp.class);
		this.findViewById(R.id.fireGeneralBtn).setVisibility(View.GONE);
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiang")) {
			String text = "主公可知这带兵数决定了武将可以带领的士兵数量，统帅和坐骑能够带领更多的士兵数？";
			DialogEvildoer evildoer = new DialogEvildoer(this,text);
			evildoer.show();
		}
		// The adapter is a shared singleton, so its context is pointed at this activity before
		// setManorList attaches it to the list.
		SchoolSoldierMessageAdapter.getInstance().setContext(this);
		SetBottomButton();
		setManorList();
		
	}
	
	private void SetBottomButton()
	{
		this.getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
		this.getBtnHiddenLeftWrapper2().setVisibility(View.VISIBLE);
		this.getBtnHiddenLeft2().setOnClickListener(this);
		this.getBtnHiddenLeft1().setOnClickListener(this);
		this.getBtnHiddenLeft1().setText("一键配兵");
		this.getBtnHiddenLeft2().setText("补兵");
		this.getBtnLeft().setOnClickListener(this);
		this.getBtnLeft().setText("解除");
	}
	
	@Override
	protected void addContentView() {
		// Kept in a field because setManorList later finds the soldier list inside this view.
		peibingView = new MenuViewWujiangPeiBing(this);
		setContentView(peibingView);
		super.addContentView();
		this.getTitleView().setText("武将配兵");
	}
	
	/**
	 * Fills the header from generalInfo. With no general it shows a placeholder name, clears the
	 * second line and removes the icon with resource 0. Otherwise, name, profession and server
	 * name form one HTML line, and growth plus stamina as current/limit, for example 30/100, form
	 * the second.
	 */
	protected void setupInfoArea() {
		TextView wjName = (TextView)findViewById(R.id.junzhu_name);
		TextView wjLevel = (TextView)findViewById(R.id.progressTitle);
		
		if (generalInfo==null) {
			wjName.setText("没有武将");
			wjLevel.setText("");
			this.getInfoPannel().findViewById(R.id.icon).setBackgroundResource(0);
		}else{
			Log.d("test", generalInfo.getServerName()+"#END");
			wjName.setText(Html.fromHtml(
					this.setTitieText2StyleToString(generalInfo.getName())+
					this.setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;职业", ModelGeneral.getType(generalInfo.getSoldierType())+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+generalInfo.getServerName())));
										
			wjLevel.setText(Html.fromHtml(this.setAttributeTextColorToString("&nbsp;&nbsp;成长值",generalInfo.getGrow()+"")+
					this.setAttributeTextColorToString("&nbsp;&nbsp;体力值",generalInfo.getThewNum()+"/"+generalInfo.getThewLimit())));
			
			this.getInfoPannel().findViewById(R.id.icon).setBackgroundResource(getIconDrawableByCode(generalInfo.getGeneralFaceId()));
		}
	}
	
	@Override
	void onWujiangItemClick(GeneralInfo info) {
		
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Only successful responses are handled; a failed one has no effect here.
		if (responseOK(msg)) {
			if (msg instanceof GeneralArmyUpdateMessageResp) {
				updateAllViewData();
				Toast.makeText(this, "补兵成功", Toast.LENGTH_SHORT).show();
			}else if (msg instanceof GeneralRemoveArmyMessageResp) {
				updateAllViewData();
				Toast.makeText(this, "解除配兵完成", Toast.LENGTH_SHORT).show();
			}else if(msg instanceof GiftReceiveMessageResp){
				// The gift reply acts only in the wujiangDone state: it shows the package and
				// moves the task to task.equip.weapon, which then drives the right-button mask.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiangDone")){
					GiftReceiveMessageResp t = (GiftReceiveMessageResp)msg;
					this.showPackage(t, this);
					ModelSM.getTaskSM().setState("task.equip.weapon");
				}
			}else if (msg instanceof GeneralMessageResp) {
				loadTime = new Date();
				GeneralMessageResp res = (GeneralMessageResp)msg;
				// The left general list is built from the first GeneralMessageResp only; later
				// responses replace the adapter data and refresh it.
				if (this.generalList==null) {
					this.setupLeftPannel(res);
				}
				((GeneralNativeAdapter) generalList.getAdapter()).changeLoadingStatus(res);
				((GeneralNativeAdapter) generalList.getAdapter()).data = res.getGeneralInfoList();
				((GeneralNativeAdapter) generalList.getAdapter()).notifyDataSetChanged();
				
				if (res.getGeneralInfoList().size()>0) {
					int pos = this.generalList.getCheckedItemPosition();
					
					// Keeps the checked row if it still fits the new list. Position -1 (nothing
					// checked), or for example position 3 with a 2-item list, falls back to
					// checking row 0.
					if (pos!=-1 && pos<res.getGeneralInfoList().size()) {
						this.generalInfo = res.getGeneralInfoList().get(pos);
					}else{
						this.generalList.setItemChecked(0, true);
						this.generalInfo = res.getGeneralInfoList().get(0);
					}
					this.setupInfoArea();
				}else if(res.getGeneralInfoList().size()>0 && generalInfo!=null){
					this.setupInfoArea();
				}else if(res.getGeneralInfoList().size()==0){
					generalInfo = null;
					this.notifyDialog("该封地无将领，请切换封地！", 825);
				}
			}else if (msg instanceof QuickAssignArmyMessageResp) {
				Toast.makeText(this, "一键配兵成功", Toast.LENGTH_SHORT).show();
				updateAllViewData();
			}
			
		}
		
	}

	/**
	 * Re-requests soldiers (type 0, as in setManorList) and generals for the current manor; the
	 * GeneralMessageResp reply then refreshes the general list and the info area.
	 */
	private void updateAllViewData(){
		SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
		req.setManorId(RtUserData.getManorId());
		req.setType((short)0);
		this.sendAndWait(req);
		GeneralMessageReq reqGeneral = new GeneralMessageReq();
		reqGeneral.setManorId(RtUserData.getManorId());
		this.sendAndWait(reqGeneral);
	}
	/**
	 * 请求兵营军队信息
	 */
	private void setManorList() {
		// Sends the soldier request before binding the list to the shared adapter and registering
		// the list with it, so the reply has a list to fill; the empty text covers a manor with no
		// idle soldiers.
		SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
		req.setManorId(RtUserData.getManorId());
		req.setType((short)0);
		send(req);
		ListView listView = (ListView) peibingView.findViewById(R.id.list);
		listView.setAdapter(SchoolSoldierMessageAdapter.getInstance());
		SchoolSoldierMessageAdapter.getInstance().addReferenceListView(ListView.class.cast(peibingView.findViewById(R.id.list)));
		SchoolSoldierMessageAdapter.getInstance().setEmptyString("无闲兵");
		ListView.class.cast(peibingView.findViewById(R.id.list)).setOnItemClickListener(generalAssignArmyClickListener);
	}
	
	/**
	 * 武将配兵点击事件
	 */
	private AdapterView.OnItemClickListener generalAssignArmyClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Integer rows are placeholders such as the empty text and do nothing when clicked, as
			// do all rows before a general is loaded; only SchoolSoldierInfo rows open the dialog.
			Object obj = (Object) parent.getAdapter().getItem(position);
			if (obj instanceof Integer || MenuAcvityWujiangPeiPing.this.generalInfo == null) {
			}else{
				// A general whose fightStatus is not 0 cannot take soldiers: status 5 gets the
				// captured message and every other nonzero status the generic toast.
				if (MenuAcvityWujiangPeiPing.this.generalInfo.getFightStatus()!=0) {
					if (MenuAcvityWujiangPeiPing.this.generalInfo.getFightStatus()==5) {
						MenuAcvityWujiangPeiPing.this.showBeCapturedToast();
					}else{
						MenuAcvityWujiangPeiPing.this.showToast();
					}
				}else{
					SchoolSoldierInfo sinfo = (SchoolSoldierInfo) obj;
					ArgumentPeibing arg = new ArgumentPeibing();
					// sameSoldier is 0 when the row's soldier type equals the general's current
					// one, and 1 otherwise.
					if (sinfo.getSoldier().equals(generalInfo.getSoldier())) {
						arg.setSameSoldier(0);
					}else{
						arg.setSameSoldier(1);
					}
					arg.setSoldierId(sinfo.getSoldierId());
					
					arg.setGeneralId(MenuAcvityWujiangPeiPing.this.generalInfo.getId());
					// uplimit is the number of idle soldiers in the clicked row, while soldierNum
					// and soldierUplimit carry the general's current army size and its limit.
					arg.setUplimit(sinfo.getSoldierNum());
					arg.setSoldierFaceId(sinfo.getSoldierFaceId());
					arg.setSoldierNum(MenuAcvityWujiangPeiPing.this.generalInfo.getArmyNum());
					arg.setSoldierUplimit(MenuAcvityWujiangPeiPing.this.generalInfo.getArmyLimit());
					Intent intent = new Intent(MenuAcvityWujiangPeiPing.this, DialogActivityEditFenpei.class);
					intent.putExtra("start_arguments", arg);
					MenuAcvityWujiangPeiPing.this.startActivityForResult(intent, 824);
				}
			}
		}
	};

	@Override
	void loadOtherMessage(GeneralInfo gi) {
		
	}
	/**
	 * Dispatches on the button's text rather than its id, so the labels set in SetBottomButton
	 * must match these strings exactly. The cast assumes every registered view is a DelayButton,
	 * and all three buttons do nothing while no general is selected.
	 */
	public void onClick(View v){
		if(generalInfo==null){
			
		}else{
			DelayButton btn = (DelayButton) v;
			String text = btn.getText().toString();
			
			if(text.equals("补兵")){
				if (generalInfo.getFightStatus()!=0) {
					this.showToast();
				}else{
					String msgOK = "您确定为"+"<font color=\"#ffff00\">"+generalInfo.getName()+"</font>"+"补兵吗？";
					String msgNotOK = "<font color=\"#ffff00\">"+generalInfo.getName()+"</font>"+"未配兵，不能补兵。";
					// A general counts as having soldiers when getSoldier is non-null and not the
					// (无配兵) marker; only then does the confirm dialog open with code 815.
					if (generalInfo.getSoldier() != null && !generalInfo.getSoldier().equals("(无配兵)")) {
						confirmDialog(msgOK, 815);
					}else{
						alertMessage(msgNotOK);
					}
					
				}
			}else if(text.equals("解除")){
				if (generalInfo.getFightStatus()!=0) {
					this.showToast();
				}else{
					String msgOK = "您确定为"+"<font color=\"#ffff00\">"+generalInfo.getName()+"</font>"+"解除配兵吗？";
					String msgNotOK = "<font color=\"#ffff00\">"+generalInfo.getName()+"</font>"+"未配兵，不能解除配兵。";
					if (generalInfo.getSoldier() != null && !generalInfo.getSoldier().equals("(无配兵)")) {
						confirmDialog(msgOK, 816);
					}else{
						alertMessage(msgNotOK);
					}
					
				}
			}else if(text.equals("一键配兵")){
				// Quick assign skips the confirm dialog and the fight-status check and is sent for
				// the whole manor, not for the selected general.
				QuickAssignArmyMessageReq quickAssignArmyMessageReq = new QuickAssignArmyMessageReq();
				quickAssignArmyMessageReq.setManorId(RtUserData.getManorId());
				sendAndWait(quickAssignArmyMessageReq);
			}
			
		}
		
	}
	
	@Override
	protected void onConfirm(int requestCode) {
		super.onConfirm(requestCode);
		switch (requestCode) {
		case 815:
			GeneralArmyUpdateMessageReq generalArmyUpdateMessageReq = new GeneralArmyUpdateMessageReq();
			generalArmyUpdateMessageReq.setGeneralId(generalInfo.getId());
			sendAndWait(generalArmyUpdateMessageReq);
			break;
			
		case 816:
			GeneralRemoveArmyMessageReq generalRemoveArmyMessageReq = new GeneralRemoveArmyMessageReq();
			generalRemoveArmyMessageReq.setGeneralId(generalInfo.getId());
			sendAndWait(generalRemoveArmyMessageReq);
			break;
			
		case 825:
			this.finish();
			break;
			
		default:
			break;
		}

	}
}
