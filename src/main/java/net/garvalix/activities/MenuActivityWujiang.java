/*
 * Shows the generals of the current manor as a selectable list on the left and a four-tab panel on
 * the right: attributes, experience and practise, soldier assignment, and equipment. A
 * general-list request starts each refresh. Its reply picks the selected general into generalInfo
 * and calls reloadCurrentGeneralInfo, whose attribute reply fills the first two tabs and requests
 * the soldier list, and whose equipment reply fills the four equipment slots. The two left buttons
 * are relabelled per tab, and onClick dispatches on their label text; actions that change server
 * state pass through a confirm dialog whose Action code comes back in onConfirm, where the request
 * is sent. The tutorial state machine in ModelSM is read and advanced throughout to place guide
 * masks over the next control the player must touch.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryReq;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryResp;
import com.garvalix.common.equipment.vo.EquipmentFirmReq;
import com.garvalix.common.equipment.vo.EquipmentFirmResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentUnloadReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentUnloadResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.po.SchoolSoldierInfo;
import com.garvalix.common.vo.AbandonGeneralMessageReq;
import com.garvalix.common.vo.AbandonGeneralMessageResp;
import com.garvalix.common.vo.GeneralArmyUpdateMessageReq;
import com.garvalix.common.vo.GeneralArmyUpdateMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageReq;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralFireMessageReq;
import com.garvalix.common.vo.GeneralFireMessageResp;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.GeneralPractiseCancelMessageReq;
import com.garvalix.common.vo.GeneralPractiseCancelMessageResp;
import com.garvalix.common.vo.GeneralRemoveArmyMessageReq;
import com.garvalix.common.vo.GeneralRemoveArmyMessageResp;
import com.garvalix.common.vo.RescueGeneralMessageReq;
import com.garvalix.common.vo.RescueGeneralMessageResp;
import com.garvalix.common.vo.RescueGeneralNeedMessageReq;
import com.garvalix.common.vo.RescueGeneralNeedMessageResp;
import com.garvalix.common.vo.SchoolSoldierMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageResp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentEquipment;
import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.arguments.ArgumentPeibing;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.GeneralMessageAdapter2;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.adapter.SchoolSoldierMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.FirmEquipmentDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GeneralListView;
import net.garvalix.view.GeneralTabsView;
import net.garvalix.view.GuideMaskView;
import net.garvalix.view.MenuTextTabsWujiang;

/**
 * Listens both to taps on the general list and to tab changes of the right-hand panel; most remote
 * replies arrive in onRemoteMessageReceive on the types registered in onCreate.
 */
public class MenuActivityWujiang
		extends MenuActivityBase
		implements
			AdapterView.OnItemClickListener,
			GeneralTabsView.OnTabChangeListener
{

	/**
	 * Each code is used in one or more of three roles: as a startActivityForResult request code,
	 * as a confirmDialog request id returned through onConfirm, or as an event id carried by
	 * attribute rows and dispatched in processItemEvent. The values must stay distinct because
	 * those switches compare on the raw number.
	 */
	interface Action
	{
		int ACTION_FIRE = 812;
		int ACTION_RENAME = 813;
		int ACTION_STUDY = 814;
		int ACTION_FILL_SOLDIER = 815;
		int ACTION_DISPOSE = 816;
		int ACTION_NO_GENERAL = 825;
		int ACTION_PEIBING = 824;
		int ACTION_PICK_EQUIPMENT = 823;
		//属性项操作
		int ACTION_ITEM_ASSIGN = 787;
		int ACTION_ITEM_ARMY = 789;
		int ACTION_IMPROVE_LOYALTY = 817;	//提升忠诚度
		int ACTION_IMPROVE_GENERAL_EXP = 819;	//提升武将经验
		int ACTION_IMPROVE_GENERAL_STREN = 820;	//提升武将体力
		int ACTION_ITEM_EXP = 790;
		int ACTION_ITEM_THEW = 791;
		int ACTION_ITEM_LOYALTY = 792;	//查看忠诚度
		
		/**
		 * Confirm ids for the two rescue choices; onConfirm turns them into rescue type 0 and 1.
		 */
		int ACTION_SAVE_OF_CION = 829;
		int ACTION_SAVE_OF_GOLD = 830;
		/**
		 * Confirm ids for strengthening equipment; onConfirm maps these and the OTHER_GOLD code to
		 * useGold 0, 1 and 2.
		 */
		int ACTION_FIRM_EQUIMPETN = 826;	//升级装备
		int ACTION_FIRM_EQUIMPETN_GOLD = 827;	//花黄金升级装备
		
		int ACTION_GIVE_UP_GENERAL = 828; //放弃将领
		
		int ACTION_CANCEL_PRACTISE = 831;	//取消修炼
		
		int ACTION_FIRM_EQUIMPETN_OTHER_GOLD = 834;
	}

	private MenuTextTabsWujiang	contentView;
	private GeneralTabsView		tabs;
	/**
	 * Created in setupLeftPannel and bound to the shared GeneralMessageAdapter2 singleton.
	 */
	public GeneralListView		generalList;
	/**
	 * The selected general, taken from the latest list reply or from a tap. It is null only when
	 * the manor has no generals; button, dialog and equipment handlers dereference it without a
	 * null check, so they rely on a selection existing.
	 */
	GeneralInfo					generalInfo;
	/**
	 * Latest attribute reply for the selected general; practise, attribute assignment and loyalty
	 * dialogs read experience, power and loyalty from here rather than from generalInfo.
	 */
	GeneralAttributeMessageResp	generalAttrs;
	public static boolean		enable_ticker	= true;
	/**
	 * Time the general list arrived; generalStudy subtracts the seconds elapsed since then from
	 * the server's leftTime.
	 */
	private Date				loadTime;
	
	private ImageView wuqiIcon,toukuiIcon,hujiaIcon,zuojiIcon;
	private TextView wuqiName,toukuiName,hujiaName,zuojiName;
	private TextView wuqiAddNum,toukuiAddNum,zuojiAddNum,hujiaAddNum;
	private TextView wuqiText,toukuiText,zuojiText,hujiaText;
	private ImageView wuqiBg,toukuiBg,hujiaBg,zuojiBg;
	/**
	 * One slot per equipment type 0 to 3, in the order weapon, helmet, armour and mount used by
	 * setupEquipments; a null slot means nothing is equipped there.
	 */
	private EquipmentInfo[] mEquipments = new EquipmentInfo[4];
	/**
	 * List position of the selected general, used to re-check and scroll the list after each
	 * reply.
	 */
	private int CHECK_ITEM = 0;
	/**
	 * Equipment the strengthen dialog and its replies act on; set when a slot is tapped and
	 * swapped for the refreshed object of the same type in loadEquipments.
	 */
	private EquipmentInfo mCurrEquipemt;
	//点击强化后返回的对象
	private EquipmentFirmQueryResp mFirmResp;
	//强化装备的对象框
	private FirmEquipmentDialog firmDialog;
	
	/**
	 * Id of the last general tapped, so a reloaded list can find the same general again; while it
	 * is 0 the first general is chosen unless one has id 0.
	 */
	private int mCheckGeneralId = 0;
	/**
	 * Raised by each general-list reply and cleared by the next equipment reply, so the list
	 * scrolls the selected row to the top once per reload rather than on every equipment refresh.
	 */
	private boolean isNeedTop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers every reply type this screen handles; an unregistered type would never reach
		// onRemoteMessageReceive.
		super.onCreate(savedInstanceState);
		observeMessageType(GeneralMessageResp.class);
		observeMessageType(GeneralAttributeMessageResp.class);
		observeMessageType(SchoolSoldierMessageResp.class);
		observeMessageType(GeneralArmyUpdateMessageResp.class);
		observeMessageType(GeneralFireMessageResp.class);
		observeMessageType(GeneralRemoveArmyMessageResp.class);
		observeMessageType(GeneralEquipmentResp.class);
		observeMessageType(GeneralEquipmentUnloadResp.class);
		observeMessageType(EquipmentFirmQueryResp.class);
		observeMessageType(EquipmentFirmResp.class);
		observeMessageType(GeneralEquipmentLoadResp.class);
		observeMessageType(RescueGeneralMessageResp.class);
		observeMessageType(AbandonGeneralMessageResp.class);
		observeMessageType(RescueGeneralNeedMessageResp.class);
		observeMessageType(GeneralPractiseCancelMessageResp.class);
		makeLeftWrapperWider();
		// The soldier adapter is a shared singleton, so its context is pointed at this activity
		// before tab 2 binds it.
		SchoolSoldierMessageAdapter.getInstance().setContext(this);
	}

	@Override
	protected void addContentView()
	{
		// Order matters: setupLeftPannel creates generalList and setupContentPannel assigns tabs,
		// and both must exist before the tab listener, the equipment views and the first load are
		// set up.
		contentView = new MenuTextTabsWujiang(this);
		setContentView(contentView);
		setTitleView(0);
		setupLeftPannel();
		setupContentPannel();
		tabs.setOnTabChangeListener(this);
		getBtnLeft().setOnClickListener(this);
		getBtnHiddenLeft1().setOnClickListener(this);
		//装备点击事件
		setupEquipments();
		// Starts the load chain; nothing is shown for a general until the list reply arrives.
		loadGeneralInfo();

		// The fire button shares onClick, which tells it apart only by its label text.
		getInfoPannel().findViewById(R.id.fireGeneralBtn).setOnClickListener(
				this);
	}
	
	private GuideMaskView mMaskViewDialog;
	
	/**
	 * Looks up each slot's icon, name, bonus text, placeholder text and background inside the tabs
	 * view; all four icons share mEquipmentClick, which tells them apart by view id.
	 */
	void setupEquipments()
	{
		wuqiIcon=(ImageView) tabs.findViewById(R.id.equipment_wuqi_icon);
		toukuiIcon=(ImageView) tabs.findViewById(R.id.equipment_toukui_icon);
		hujiaIcon=(ImageView) tabs.findViewById(R.id.equipment_hujia_icon);
		zuojiIcon=(ImageView) tabs.findViewById(R.id.equipment_zuoji_icon);
		
		wuqiIcon.setOnClickListener(mEquipmentClick);
		toukuiIcon.setOnClickListener(mEquipmentClick);
		hujiaIcon.setOnClickListener(mEquipmentClick);
		zuojiIcon.setOnClickListener(mEquipmentClick);
		
		wuqiName=(TextView) tabs.findViewById(R.id.equipment_wuqi_name);
		toukuiName=(TextView) tabs.findViewById(R.id.equipment_toukui_name);
		hujiaName=(TextView) tabs.findViewById(R.id.equipment_hujia_name);
		zuojiName=(TextView) tabs.findViewById(R.id.equipment_zuoji_name);
		
		wuqiAddNum=(TextView) tabs.findViewById(R.id.equipment_wuqi_addnum);
		toukuiAddNum=(TextView) tabs.findViewById(R.id.equipment_toukui_addnum);
		zuojiAddNum=(TextView) tabs.findViewById(R.id.equipment_zuoji_addnum);
		hujiaAddNum=(TextView) tabs.findViewById(R.id.equipment_hujia_addnum);
		
		wuqiText=(TextView) tabs.findViewById(R.id.equipment_text_wuqi);
		toukuiText=(TextView) tabs.findViewById(R.id.equipment_text_toukui);
		zuojiText=(TextView) tabs.findViewById(R.id.equipment_text_zuoji);
		hujiaText=(TextView) tabs.findViewById(R.id.equipment_text_hujia);
		
		
		wuqiBg=(ImageView) tabs.findViewById(R.id.equipment_bg_wuqi);
		toukuiBg=(ImageView) tabs.findViewById(R.id.equipment_bg_toukui);
		hujiaBg=(ImageView) tabs.findViewById(R.id.equipment_bg_hujia);
		zuojiBg=(ImageView) tabs.findViewById(R.id.equipment_bg_zuoji);
		
		
	}
	

	/**
	 * The reply is handled in the GeneralMessageResp branch of onRemoteMessageReceive, which
	 * reselects a general and triggers the attribute and equipment requests.
	 */
	void loadGeneralInfo()
	{
		GeneralMessageReq reqGeneral = new GeneralMessageReq();
		reqGeneral.setManorId(RtUserData.getManorId());
		sendAndWait(reqGeneral);
	}

	@Override
	public void onClick(View v)
	{
		if (generalInfo != null)
		{
			DelayButton btn = (DelayButton) v;
			String text = btn.getText().toString();
			
			// A non-zero fight status restricts actions. A captive general allows only rescue,
			// which first asks the server for costs, or abandon. A general in practise may still
			// open the practise dialog; any other button offers to cancel practise. Every other
			// busy status only shows a toast.
			if(generalInfo.getFightStatus().shortValue()!= 0){
				if(generalInfo.getFightStatus().shortValue() == ModelGeneral.STATUS_CAPTIVE){
				if (text.equals("解救")) {
					RescueGeneralNeedMessageReq req = new RescueGeneralNeedMessageReq();
					req.setGeneralId(generalInfo.getId());
					sendAndWait(req);
				}else if(text.equals("放弃")){
					confirmDialog("是否确定放弃解救该武将?",
					           Action.ACTION_GIVE_UP_GENERAL);
				}else{
					showBeCapturedToast();
				}
				return;
				}else if(generalInfo.getFightStatus().shortValue() == ModelGeneral.STATUS_PRACTISE && text.equals("修炼")){
					// 修炼中的将领仍可打开修炼界面，继续执行下方按钮处理
				}else if(generalInfo.getFightStatus().shortValue() == ModelGeneral.STATUS_PRACTISE){
					confirmDialog("将领" + generalInfo.getName() + "正在修炼不能操作武将。" +
							"取消修炼将不会得到经验，您确定要取消武将修炼吗？",
					           Action.ACTION_CANCEL_PRACTISE);
					return;
				}else {
					showToast();
					return;
				}
			}
			// Firing asks for confirmation first; the request is sent from onConfirm under
			// ACTION_FIRE.
			if (text.equals("解雇"))
			{
				String msg = "根据将领的等级不同，解雇将领会返回不同的资源，您确定要解雇<font color=\"#ffff00\">"
						+ generalInfo.getName() + "</font>吗？";
				confirmDialog(msg, Action.ACTION_FIRE);
			}
			else if (text.equals("改名"))
			{
				// A flag of 0 opens the rename dialog and a flag of 1 refuses; any other value
				// does nothing.
				if(generalInfo.getFgeneralFlag().shortValue() == 0){
					ArgumentGeneral arg = new ArgumentGeneral();
					arg.setGeneralName(generalInfo.getName());
					arg.setGeneralId(generalInfo.getId());
					Intent intent = new Intent(this, DialogActivityRename.class);
					intent.putExtra("start_arguments", arg);
					startActivityForResult(intent, Action.ACTION_RENAME);
				}else if(generalInfo.getFgeneralFlag().shortValue() == 1){
					alertMessage("名将不能改名");
				}
			}
			else if (text.equals("修炼"))
			{
				// The status comes from the attribute reply, so it needs generalAttrs for the
				// current general to have arrived.
				int status = generalAttrs.getFightStatus().shortValue();
				if (status == ModelGeneral.STATUS_FREE
						|| status == ModelGeneral.STATUS_PRACTISE)
				{
					generalStudy();
				}
				else
				{
					alertMessage("武将正在"
							+ ModelGeneral.getStatus(status) + ",无法修炼");
				}
			}
			else if (text.equals("补兵"))
			{
				String msgOK = "您确定为<font color=\"#ffff00\">"
						+ generalInfo.getName() + "</font>补兵吗？";
				String msgNotOK = "<font color=\"#ffff00\">"
						+ generalInfo.getName() + "</font>未配兵，不能补兵。";
				// A null soldier or the placeholder text "(无配兵)" both mean no troops are assigned,
				// so refilling is refused.
				if (generalInfo.getSoldier() == null || generalInfo.getSoldier().equals("(无配兵)"))
				{
					alertMessage(msgNotOK);
				}
				else
				{
					confirmDialog(msgOK, Action.ACTION_FILL_SOLDIER);
				}
			}
			else if (text.equals("解除"))
			{
				String msgOK = "您确定为<font color=\"#ffff00\">"
						+ generalInfo.getName() + "</font>解除配兵吗？";
				String msgNotOK = "<font color=\"#ffff00\">"
						+ generalInfo.getName() + "</font>未配兵，不能解除配兵。";
				// Same no-troops test as refilling; only a general with troops can have them
				// removed.
				if (generalInfo.getSoldier() == null || generalInfo.getSoldier().equals("(无配兵)"))
				{
					alertMessage(msgNotOK);
				}
				else
				{
					confirmDialog(msgOK, Action.ACTION_DISPOSE);
				}
			}

		}
	}

	/**
	 * Packs everything the practise dialog shows into its argument and starts it for a result, so
	 * that a non-cancelled return reloads the list.
	 */
	private void generalStudy()
	{
		Intent intent = new Intent(this, DialogActivityGeneralXiulian.class);
		ArgumentGeneral arg = new ArgumentGeneral();
		arg.setGeneralId(generalInfo.getId());
		arg.setGeneralInfoText("<b>" + generalInfo.getName() + "</b>("
				+ generalInfo.getRank() + "级"
				+ ModelGeneral.getType(generalInfo.getSoldierType().shortValue())
				+ ")<br>经验:" + generalAttrs.getExperience() + "/"
				+ generalAttrs.getExperienceLimit());
		// Generals up to rank 15 get the fixed-rate explanation; higher ranks get the explanation
		// based on the experience limit.
		if (generalInfo.getRank().intValue() <= 15)
		{
			arg.setXiulianText("说明：将领每修炼一个小时就增加800经验，但需要消耗400铜钱每小时。");
		}
		else
		{
			arg.setXiulianText("说明：将领每修炼一个小时就增加武将经验上限10%的经验，但需要消耗增长经验的50%/小时的铜钱。");
		}
		arg.setGeneralName(generalInfo.getName());
		arg.setPractiseNeedCoin(generalAttrs.getPractiseNeedCoin());
		arg.setPractiseExperience(generalAttrs.getPractiseExperience());
		arg.setPractiseNeedGold(generalAttrs.getPractiseNeedGold());
		arg.setStatus(generalAttrs.getFightStatus().shortValue());
		// Ages the server's remaining time by the whole seconds since the list loaded: leftTime
		// 3600, loaded 120 s ago, gives 3480.
		arg.setLeftTime(generalInfo.getLeftTime()
				- (new Date().getTime() - loadTime.getTime()) / 1000);
		arg.setFaceId(generalInfo.getGeneralFaceId().shortValue());
		intent.putExtra("start_arguments", arg);
		startActivityForResult(intent, Action.ACTION_STUDY);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_CANCELED) {
			if (requestCode == Action.ACTION_IMPROVE_LOYALTY  //提升忠诚度
				||requestCode == Action.ACTION_IMPROVE_GENERAL_EXP //增加提升武将经验
				||requestCode == Action.ACTION_IMPROVE_GENERAL_STREN //提升武将体力
				) {
				loadGeneralInfo();
			}else if(requestCode == Action.ACTION_STUDY){
				loadGeneralInfo();
			}else if(requestCode == Action.ACTION_PEIBING){
				
			}else if(requestCode == Action.ACTION_RENAME){
				loadGeneralInfo();
			}
		}
	}

	@Override
	protected void onConfirm(int request)
	{
		super.onConfirm(request);
		switch (request)
		{
			case Action.ACTION_FIRM_EQUIMPETN:
			{
				// Strengthen with items; the reply goes to handleFirmResp.
				firmEquipmentSend(0);
				break;
			}
			case Action.ACTION_FIRM_EQUIMPETN_GOLD:
			{
				firmEquipmentSend(1);
				break;
			}
			case Action.ACTION_FIRM_EQUIMPETN_OTHER_GOLD:
			{
				firmEquipmentSend(2);
				break;
			}
			case Action.ACTION_FIRE:
			{
				// The reply clears the selection index and refreshes both the soldier list and the
				// general list.
				GeneralFireMessageReq fireReq = new GeneralFireMessageReq();
				fireReq.setGeneralId(generalInfo.getId());
				fireReq.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(fireReq);
				break;
			}
			case Action.ACTION_RENAME:
				loadGeneralInfo();
				break;
			case Action.ACTION_FILL_SOLDIER:
			{
				GeneralArmyUpdateMessageReq updateReq = new GeneralArmyUpdateMessageReq();
				updateReq.setGeneralId(generalInfo.getId());
				sendAndWait(updateReq);
				break;
			}
			case Action.ACTION_DISPOSE:
			{
				GeneralRemoveArmyMessageReq disposeReq = new GeneralRemoveArmyMessageReq();
				disposeReq.setGeneralId(generalInfo.getId());
				sendAndWait(disposeReq);
				break;
			}
			// Accepting the no-generals notice closes the screen, since there is nothing to
			// manage.
			case Action.ACTION_NO_GENERAL:
				finish();
				break;
			// A successful abandon resets the selection to the first general and reloads.
			case Action.ACTION_GIVE_UP_GENERAL:
				AbandonGeneralMessageReq req = new AbandonGeneralMessageReq();
				req.setGeneralId(generalInfo.getId());
				sendAndWait(req);
				break;
			// Rescue with coins sets type 0; the gold case below sets type 1. Both replies go to
			// handleRescueGeneral.
			case Action.ACTION_SAVE_OF_CION:
				RescueGeneralMessageReq req1 = new RescueGeneralMessageReq();
				req1.setLiegeId(RtUserData.getLiegeId());
				req1.setGeneralId(generalInfo.getId());
				req1.setRescueType((short) 0);
				sendAndWait(req1);
				break;
			case Action.ACTION_SAVE_OF_GOLD:
				RescueGeneralMessageReq req2 = new RescueGeneralMessageReq();
				req2.setLiegeId(RtUserData.getLiegeId());
				req2.setGeneralId(generalInfo.getId());
				req2.setRescueType((short) 1);
				sendAndWait(req2);
				break;
			// The reply shows a toast and reloads, which refreshes the general's status.
			case Action.ACTION_CANCEL_PRACTISE:
				GeneralPractiseCancelMessageReq cancelPractise = new GeneralPractiseCancelMessageReq();
				cancelPractise.setGeneralId(generalInfo.getId());
				sendAndWait(cancelPractise);
				break;
			default:
				break;
		}
	}

	@Override
	public void onTabChanged(int from, int to)
	{
		if (to == 0)
		{
			getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
			
			if (generalInfo != null)
			{
				// The rescue pair only applies when a general is selected; with none, tab 0 keeps
				// its previous labels.
				if (generalInfo.getFightStatus().shortValue() == 5)
				{
					getBtnHiddenLeft1().setText("解救");
					getBtnLeft().setText("放弃");
					getBtnLeftWrapper().setVisibility(View.VISIBLE);
				}
				else
				{
					getBtnHiddenLeft1().setText("改名");
					getBtnLeft().setText("解雇");
					getBtnLeftWrapper().setVisibility(View.INVISIBLE);
				}
			}
			
		}
		else if (to == 1)
		{
			getBtnHiddenLeftWrapper1().setVisibility(View.GONE);
			getBtnLeft().setText("修炼");
			getBtnLeft().setVisibility(View.VISIBLE);
			getBtnLeftWrapper().setVisibility(View.VISIBLE);
			
		}else if(to == 2){
			getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
			getBtnHiddenLeft1().setText("补兵");
			getBtnLeft().setText("解除");
			getBtnLeft().setVisibility(View.VISIBLE);
			getBtnLeftWrapper().setVisibility(View.VISIBLE);
			
		}else if(to == 3){
			getBtnHiddenLeftWrapper1().setVisibility(View.GONE);
			getBtnLeft().setVisibility(View.INVISIBLE);
		}
	}

	private void setupContentPannel()
	{
		// The tabs view is found by tag, so the layout's tag must stay "wujiang_tabs".
		tabs = (GeneralTabsView) contentView.findViewWithTag("wujiang_tabs");
		tabs.switchTab(0);
		// Called directly because the tab listener is registered only later in addContentView;
		// generalInfo is still null here, so only the wrapper visibility is set.
		onTabChanged(0, 0); // Initialize button layout.
	}

	@Override
	protected void onResume() {
		super.onResume();
		tabs.onResume();
		generalList.onResume();
		
		// Resuming during a tutorial puts it back at that task's general-list step, so the guide
		// starts again from picking a general.
		if(ModelSM.getTaskSM().getActiveStatePath().contains("task.WithBing")){
			ModelSM.getTaskSM().setState("task.WithBing.general");
		}else if(ModelSM.getTaskSM().getActiveStatePath().contains("task.WithEquipment")){
			ModelSM.getTaskSM().setState("task.WithEquipment.general");
		}else if(ModelSM.getTaskSM().getActiveStatePath().contains("task.StrengtheningEquipment")){
			ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the screen resets the tutorial step in the same way, so the next visit starts at
		// the general list.
		if(ModelSM.getTaskSM().getActiveStatePath().contains("task.WithBing")){
			ModelSM.getTaskSM().setState("task.WithBing.general");
		}else if(ModelSM.getTaskSM().getActiveStatePath().contains("task.WithEquipment")){
			ModelSM.getTaskSM().setState("task.WithEquipment.general");
		}else if(ModelSM.getTaskSM().getActiveStatePath().contains("task.StrengtheningEquipment")){
			ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");
		}
		
		// Cancelling the strengthen dialog keeps it from outliving the activity that owns it.
		if(firmDialog!=null){
			firmDialog.cancel();
			firmDialog = null;
		}
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		generalList.onPause();
	}
	
	/**
	 * Requests attributes with a plain send, then the equipment with a wait, for the current
	 * generalInfo, which must be non-null. Type 0 asks for the main equipment only, the one case
	 * the equipment reply branch loads into the slots.
	 */
	void reloadCurrentGeneralInfo()
	{
		GeneralAttributeMessageReq req = new GeneralAttributeMessageReq();
		req.setId(generalInfo.getId());
		send(req);
		//取武将主要装备数据
		GeneralEquipmentReq reqEquipment = new GeneralEquipmentReq();
		reqEquipment.setGeneralId(generalInfo.getId());
		reqEquipment.setLiegeId(RtUserData.getLiegeId());
		reqEquipment.setReqType((short)0);	//0,only master equipment
		sendAndWait(reqEquipment);
	}
	
	/**
	 * Status 1 means the server carried out the attempt; firmResult then gives the outcome. Rank
	 * texts use the rank from before the refresh: a rank 3 item reads "to 4" on success and
	 * "dropped to 2" on result 1. After every outcome except destruction and the tutorial success,
	 * the general and the firm costs are fetched again, so the open dialog shows the new rank and
	 * price.
	 */
	private void handleFirmResp(EquipmentFirmResp resp){
		if(resp.getRespStatus() == 1){ //正常返回装备操作
			//0,success;
			//1,fail,but equipment do not worn out
			//2,fail and equipment worn out
			String text;
			if(resp.getFirmResult().shortValue() == 0){//成功,不关闭对象窗口
				text=mCurrEquipemt.getEquipmentName()+"成功强化到"+(mCurrEquipemt.getEquipmentRank()+1);
				if(firmDialog!=null)
					firmDialog.setNew(false);
				// During the tutorial strengthening step, success on the weapon (type 0) advances
				// the task and leaves the screen via hideMaskViewDialog instead of showing a
				// toast.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ") && mCurrEquipemt.getEquipmentType().shortValue() == 0){
					ModelSM.getTaskSM().setState("task.task");
					hideMaskViewDialog();
					return;
				}else{
					Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
				}
			}else if(resp.getFirmResult().shortValue() == 1){
				text=mCurrEquipemt.getEquipmentName()+"强化失败，掉到"+(mCurrEquipemt.getEquipmentRank()-1)+"级";
				alertMessage(text);
			}else if(resp.getFirmResult().shortValue() == 2){//失败,装备损坏，关闭对象窗口
				text=mCurrEquipemt.getEquipmentName()+"强化失败，装备损坏消失！";
				loadGeneralInfo();
				firmDialog.dismiss();
				alertMessage(text);
				return;
			}else{
				text=mCurrEquipemt.getEquipmentName()+"强化失败";
				alertMessage(text);
			}
			reloadCurrentGeneralInfo();
			firmEquipment(mCurrEquipemt.getId());
			
		}else if(resp.getRespStatus() == -33){
			alertMessage("道具不足");
		}else if(resp.getRespStatus()==-87){
			alertMessage("黄金不足");
		}else if(resp.getRespStatus() == -86){//已经满级
			alertMessage("装备已经满级，不能升级！");
			if(firmDialog!=null)
				firmDialog.dismiss();
		}
	}
	
	/**
	 * Only status 1 reloads the list; each listed failure status shows its own message, and
	 * unlisted statuses are ignored.
	 */
	private void handleRescueGeneral(RescueGeneralMessageResp resp){
		if(resp.getRespStatus() == 1){
			Toast.makeText(this, "解救成功", Toast.LENGTH_SHORT).show();
			loadGeneralInfo();
		}else if(resp.getRespStatus() == -138){
			alertMessage("冷却时间未到，解救失败");
		}else if(resp.getRespStatus()==-88){
			alertMessage("解救失败，冷却时间为一个小时");
		}else if(resp.getRespStatus() == -92){
			alertMessage("铜钱不足");
		}else if(resp.getRespStatus() == -67){
			alertMessage("黄金不足");
		}
	}



	@Override
	public void onRemoteMessageReceive(Message msg)
	{
		// Strengthen and rescue replies are checked before responseOK because their failure
		// statuses carry messages the user must see.
		if(msg instanceof EquipmentFirmResp){
			EquipmentFirmResp resp = (EquipmentFirmResp) msg;
			handleFirmResp(resp);
		}else if(msg instanceof RescueGeneralMessageResp){
			handleRescueGeneral((RescueGeneralMessageResp) msg);
		}
		else if (responseOK(msg))
		{
			if (msg instanceof GeneralAttributeMessageResp)
			{
				GeneralAttributeMessageResp resp = (GeneralAttributeMessageResp) msg;
				generalAttrs = resp;
				buildList(resp);
			}
			else if (msg instanceof GeneralMessageResp)
			{
				// Recorded before selection so generalStudy's elapsed-time calculation starts when
				// this list arrived.
				loadTime = new Date();
				GeneralMessageResp resp = (GeneralMessageResp) msg;
				
				isNeedTop=true;
				// Reselects the previously tapped general by id. For example, with mCheckGeneralId
				// 42 at index 3, CHECK_ITEM becomes 3; if that general was fired or abandoned, the
				// first row is selected instead.
				if (resp.getGeneralInfoList().size() > 0)
				{
					// 选中上次选中的将领，不存在时选第一个
					boolean exist=false;
					for(int i=0;i<resp.getGeneralInfoList().size();i++){
						GeneralInfo info=(GeneralInfo) resp.getGeneralInfoList().get(i);
						if(info.getId().intValue()==mCheckGeneralId){
							exist=true;
							CHECK_ITEM=i;
							break;
						}
					}
					if(!exist)
						CHECK_ITEM=0;
					
					generalList.setItemChecked(CHECK_ITEM, true);
					generalInfo = (GeneralInfo) resp.getGeneralInfoList().get(CHECK_ITEM);
					
					if (generalInfo != null)
					{
						// onTabChanged does not run on reload, so the tab 0 labels are set again
						// here for the newly chosen general's status.
						if (tabs.getCurrTab() == 0)
						{
							if (generalInfo.getFightStatus().shortValue() == 5)
							{
								getBtnHiddenLeft1().setText("解救");
								getBtnLeft().setText("放弃");
								getBtnLeft().setVisibility(View.VISIBLE);
								getBtnLeftWrapper().setVisibility(View.VISIBLE);
							}
							else
							{
								getBtnHiddenLeft1().setText("改名");
								getBtnLeft().setText("解雇");
								getBtnLeft().setVisibility(View.INVISIBLE);
							}
						}
					}
					
					// Fetches attributes and equipment for the chosen general; those replies fill
					// the tabs and the slots.
					reloadCurrentGeneralInfo();
				} else if (resp.getGeneralInfoList().size() > 0 && generalInfo != null) 
				{
					Log.i("wujiang", "看这里");
					setupInfoArea();
					reloadCurrentGeneralInfo();
				}
				else if (resp.getGeneralInfoList().size() == 0)
				{
					generalInfo = null;
					buildList(null);
					loadEquipments(null);
					notifyDialog("该封地无将领，请切换封地！", Action.ACTION_NO_GENERAL);
				}
				// Runs for every reply so the header matches generalInfo, and the title shows the
				// count, e.g. three generals give "(3位)".
				setupInfoArea();

				setTitleView(resp.getGeneralInfoList().size());
			}
			else if (msg instanceof SchoolSoldierMessageResp)
			{
				SchoolSoldierMessageResp resp = (SchoolSoldierMessageResp) msg;
			}
			else if (msg instanceof GeneralArmyUpdateMessageResp)
			{
				// Refilling changes troop numbers, so both the soldier list and the general list
				// are fetched again.
				updateAllViewData();
				Toast.makeText(this, "补兵成功", Toast.LENGTH_SHORT).show();
			}
			else if (msg instanceof GeneralFireMessageResp)
			{
				Log.i("wujiang","到这里了吗");
				// Firing resets the index; the reload still reselects by mCheckGeneralId, falling
				// back to the first general.
				CHECK_ITEM=0;
				updateAllViewData();
				Toast.makeText(this, "解雇成功", Toast.LENGTH_SHORT).show();
				
			}
			else if (msg instanceof GeneralRemoveArmyMessageResp)
			{
				updateAllViewData();
				Toast.makeText(this, "解除配兵完成", Toast.LENGTH_SHORT).show();
			}
			else if(msg instanceof GeneralEquipmentResp){
				// Only main-equipment replies (type 0) repaint the slots. The list re-check runs
				// on every reply, since the list adapter may have redrawn in the meantime.
				GeneralEquipmentResp resp=(GeneralEquipmentResp)msg;
				//0,only master equipment;1,all equipment
				if(resp.getReqType().shortValue()==0){
					loadEquipments(resp.getEquipmentInfoList());
				}
				generalList.setItemChecked(CHECK_ITEM, true);
				
				if(isNeedTop){
					generalList.setSelectionFromTop(CHECK_ITEM, 0);
					isNeedTop=false;
				}
			}else if(msg instanceof GeneralEquipmentUnloadResp){
				Toast.makeText(this, "卸载成功", Toast.LENGTH_SHORT).show();
				loadGeneralInfo();
			}else if(msg instanceof EquipmentFirmQueryResp){
				// A cost query reply opens or refreshes the strengthen dialog with the new costs.
				EquipmentFirmQueryResp resp=(EquipmentFirmQueryResp)msg;
				firmEquipmentDialog(resp);
			}else if(msg instanceof GeneralEquipmentLoadResp){
				// Equipping from the picker changes the general, so the list is reloaded.
				loadGeneralInfo();
			}else if(msg instanceof RescueGeneralMessageResp){
			}else if(msg instanceof AbandonGeneralMessageResp){
				CHECK_ITEM = 0;
				loadGeneralInfo();
			}else if(msg instanceof RescueGeneralNeedMessageResp){
				RescueGeneralNeedMessageResp resp = (RescueGeneralNeedMessageResp) msg;
				// Shows the coin and gold rescue costs in a three-button dialog; the two paid
				// choices come back through onConfirm as the rescue actions.
				ConfirmDialogForThreeBtn("铜钱解救", "黄金解救", Action.ACTION_SAVE_OF_CION, Action.ACTION_SAVE_OF_GOLD, resp.getNeedCoin(), resp.getNeedGold(), "对该将领进行解救，使用黄金可以提高解救的概率");
			}else if(msg instanceof GeneralPractiseCancelMessageResp){
				Toast.makeText(this, "成功取消将领修炼", Toast.LENGTH_SHORT).show();
				loadGeneralInfo();
			}
		}
	}
	
	/**
	 * One dialog is reused across queries. Its listener reads mFirmResp and mCurrEquipemt, which
	 * are reassigned on each query, so confirm text follows the latest response, including the
	 * gold texts.
	 */
	private void firmEquipmentDialog(final EquipmentFirmQueryResp resp){
		mFirmResp=resp;
		if(firmDialog==null){
			firmDialog=new FirmEquipmentDialog(this);
			firmDialog.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(v.getId()==R.id.firm){
						confirmDialog("您确定花费"+mFirmResp.getFirmPropTotalNeed()+"个"+mFirmResp.getFirmPropName()
								+"升级"+mCurrEquipemt.getEquipmentName(), Action.ACTION_FIRM_EQUIMPETN);
					}else if(v.getId() == R.id.firm_gold){
						confirmDialog("您确定花费"+mFirmResp.getGoldNum()+"个黄金升级"+mCurrEquipemt.getEquipmentName(), Action.ACTION_FIRM_EQUIMPETN_GOLD);
					}else if(v.getId() == R.id.firm_other_gold){
						confirmDialog("您确定花费"+mFirmResp.getSpacialGoldNum()+"个黄金升级"+mCurrEquipemt.getEquipmentName(), Action.ACTION_FIRM_EQUIMPETN_OTHER_GOLD);
					}
				}
			});
		}
		// Called on every query so a reused dialog shows the current item and the costs from the
		// newest reply.
		firmDialog.setData(mCurrEquipemt,resp);
		firmDialog.show();
	}
	
	/**
	 * 0 pays with items, 1 with gold and 2 with the other gold option; any other value builds the
	 * request but sends nothing.
	 */
	private void firmEquipmentSend(int gold){
		EquipmentFirmReq req=new EquipmentFirmReq();
		req.setEquipmentId(mCurrEquipemt.getId());
		req.setLiegeId(RtUserData.getLiegeId());
		if(gold == 0){
			req.setUseGold((short)0);
			sendAndWait(req);
		}else if(gold == 1){
			req.setUseGold((short)1);
			sendAndWait(req);
		}else if(gold == 2){
			req.setUseGold((short)2);
			sendAndWait(req);
		}
	}
	/**
	 * Tapping a soldier row in tab 2 opens the assignment dialog for the selected general. Items
	 * that are Integer are skipped, and a busy general gets a toast instead.
	 */
	private AdapterView.OnItemClickListener generalAssignArmyClickListener = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id)
		{
			Object item = ((Adapter) parent.getAdapter()).getItem(position);
			if (!(item instanceof Integer))
			{
				if(generalInfo.getFightStatus().shortValue() != 0){
					if(generalInfo.getFightStatus().shortValue() == 5){
						showBeCapturedToast();
					}else{
						showToast();
					}
					return;
				}
				
				SchoolSoldierInfo info = (SchoolSoldierInfo) item;
				// During the soldier tutorial the guide mask is removed once a soldier row is
				// tapped.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.general")){
					hideMask();
				}
				
				ArgumentPeibing arg = new ArgumentPeibing();
				// sameSoldier is 0 when the tapped soldier type matches the one the general
				// already leads, otherwise 1, so the dialog can tell a top-up from a change of
				// troop type.
				if(info.getSoldier().equals(generalInfo.getSoldier())){
					arg.setSameSoldier(0);
				}else{
					arg.setSameSoldier(1);
				}
				arg.setSoldierId(info.getSoldierId());
				arg.setGeneralId(generalInfo.getId());
				// uplimit is the free soldiers available, while soldierNum and soldierUplimit are
				// the general's current troops and capacity.
				arg.setUplimit(info.getSoldierNum());
				arg.setSoldierFaceId(info.getSoldierFaceId().shortValue());
				arg.setSoldierNum(generalInfo.getArmyNum());
				arg.setSoldierUplimit(generalInfo.getArmyLimit());
				Intent intent = new Intent(MenuActivityWujiang.this,
						DialogActivityEditFenpei.class);
				String str = "start_arguments";
				intent.putExtra(str, arg);
				startActivityForResult(intent, Action.ACTION_PEIBING);
			}
		}
	};

	/**
	 * Shared by the attribute and experience tabs; rows whose event is 0 are display-only and
	 * ignored.
	 */
	private AdapterView.OnItemClickListener generalAttributeClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id)
		{
			MixAdapter.ItemEventPair pair = (MixAdapter.ItemEventPair) ((Adapter) parent.getAdapter())
					.getItem(position);
			if (pair.event != 0)
			{
				processItemEvent(pair.event);
			}
		}
	};
	
	/**
	 * Handles a tap on an equipment slot; the general must be free. The view id picks slot 0 to 3.
	 * An empty slot goes straight to the picker; a filled one opens a dialog whose ok, other and
	 * cancel buttons strengthen, replace and unload that item.
	 */
	private View.OnClickListener mEquipmentClick=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			GeneralEquipmentReq req = new GeneralEquipmentReq();
			if(generalInfo.getFightStatus().shortValue() != ModelGeneral.STATUS_FREE){
				alertMessage("将领忙碌，不能操作装备。");
				return ;
			}
			int type=0;
				
			switch (v.getId()) {
				case R.id.equipment_wuqi_icon:
					type=0;
					break;
				case R.id.equipment_toukui_icon:
					type=1;
					break;
				case R.id.equipment_hujia_icon:
					type=2;
					break;
				case R.id.equipment_zuoji_icon:
					type=3;
					break;
		
				default:
					break;
			}
			
			final int t=type;
			
			// Any earlier slot dialog is cancelled so only one exists, because the inner listener
			// dismisses the dialog through this shared field.
			if(equipmentDialog!=null)equipmentDialog.cancel();
			equipmentDialog=new ConfirmDialogBase(getMyGameContext(),new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					
					if(v.getId()==R.id.ok){
						firmEquipment(mEquipments[t].getId());
					}else if(v.getId()==R.id.other){
						chooseEquipment(t);
					}else if(v.getId()==R.id.cancel){
						unloadEquipment(mEquipments[t].getId());
					}
					
					equipmentDialog.dismiss();
				}
				
			}, new String[]{"更换","强化","卸下"});
			
			// Set before the dialog shows so that strengthen replies and refreshes in
			// loadEquipments refer to the tapped slot's item.
			mCurrEquipemt=mEquipments[t];
			// In the strengthening tutorial, the weapon slot's dialog gets a guide mask over its
			// strengthen button once it is on screen.
			equipmentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				public void onShow(DialogInterface dialog) {
					View btnView = equipmentDialog.findViewById(R.id.ok);
					if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ") && t == 0 && btnView != null)
						maskViewDialog(equipmentDialog, btnView, 2, "强化武器");
				}
			});
			if(mEquipments[t]==null) chooseEquipment(t); else equipmentDialog.show();
		}
	};
	ConfirmDialogBase equipmentDialog;

	
	/**
	 * Rebuilds the slots from an equipment list, treating null as empty. Each item's type, which
	 * must lie in 0 to 3, indexes both mEquipments and the slot views. An item of the same type as
	 * mCurrEquipemt replaces it and is pushed into the strengthen dialog, so that dialog follows
	 * the refreshed rank.
	 */
	private void loadEquipments(List<EquipmentInfo> equipmentInfoList){
		if(equipmentInfoList==null){
			equipmentInfoList = new ArrayList<>();
			
		}
		for(int i=0;i<4;i++)
			mEquipments[i]=null;
		for(EquipmentInfo info:equipmentInfoList){
			mEquipments[info.getEquipmentType().shortValue()]=info;
			if(mCurrEquipemt != null && mCurrEquipemt.getEquipmentType() == info.getEquipmentType()){
				mCurrEquipemt = info;
				if(firmDialog!=null)
					firmDialog.setEquipmentInfo(mCurrEquipemt);
			}
			
		}

		// All four slots are reset first (no icon, blank text, placeholder visible, default art),
		// so slots missing from the new list show as empty.
		wuqiIcon.setBackgroundResource(0);
		toukuiIcon.setBackgroundResource(0);
		hujiaIcon.setBackgroundResource(0);
		zuojiIcon.setBackgroundResource(0);
		
		wuqiName.setText("");
		toukuiName.setText("");
		hujiaName.setText("");
		zuojiName.setText("");
		
		wuqiAddNum.setText("");
		toukuiAddNum.setText("");
		hujiaAddNum.setText("");
		zuojiAddNum.setText("");
		
		wuqiText.setVisibility(0);
		toukuiText.setVisibility(0);
		hujiaText.setVisibility(0);
		zuojiText.setVisibility(0);
		
		wuqiBg.setBackgroundResource(R.drawable.weapon);
		toukuiBg.setBackgroundResource(R.drawable.helmet);
		hujiaBg.setBackgroundResource(R.drawable.clothes);
		zuojiBg.setBackgroundResource(R.drawable.horse);
		
		// Quality backgrounds, indexed by getEquipmentQuality, which must be 0 to 3.
		int[] bgs={
				R.drawable.bg_01,
				R.drawable.bg_02,
				R.drawable.bg_03,
				R.drawable.bg_04
		};
		
		for(EquipmentInfo info:equipmentInfoList){
			switch (info.getEquipmentType()) {
			case 0:
				wuqiIcon.setBackgroundResource(getIconDrawableByCode(info.getEquipmentFace().shortValue()));
				wuqiName.setText((info.getEquipmentName()));
				wuqiAddNum.setText("+" + info.getAddNum() + "攻击");
				// Visibility 4 is View.INVISIBLE, hiding the slot's placeholder text while keeping
				// its layout space.
				wuqiText.setVisibility(4);
				wuqiBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;
			case 1:
				toukuiIcon.setBackgroundResource(getIconDrawableByCode(info.getEquipmentFace().shortValue()));
				toukuiName.setText((info.getEquipmentName()));
				toukuiAddNum.setText("+" + info.getAddNum() + "生命");
				toukuiText.setVisibility(4);
				toukuiBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;
				
			case 2:
				hujiaIcon.setBackgroundResource(getIconDrawableByCode(info.getEquipmentFace().shortValue()));
				hujiaName.setText((info.getEquipmentName()));
				hujiaAddNum.setText("+" + info.getAddNum() + "防御");
				hujiaText.setVisibility(4);
				hujiaBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;

			case 3:
				zuojiIcon.setBackgroundResource(getIconDrawableByCode(info.getEquipmentFace().shortValue()));
				zuojiName.setText((info.getEquipmentName()));
				zuojiAddNum.setText("+" + info.getAddNum() + "带兵");
				zuojiText.setVisibility(4);
				zuojiBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;
			}
		}
	}
	
	
	

	/**
	 * Refreshes both the free soldier list and the general list after troop changes; both replies
	 * flow through onRemoteMessageReceive.
	 */
	private void updateAllViewData()
	{
		SchoolSoldierMessageReq req2 = new SchoolSoldierMessageReq();
		req2.setManorId(RtUserData.getManorId());
		req2.setType((short) 0);
		sendAndWait(req2);

		GeneralMessageReq reqGeneral = new GeneralMessageReq();
		reqGeneral.setManorId(RtUserData.getManorId());
		sendAndWait(reqGeneral);
	}

	// 格式化一个键值对显示
	private String formatItemPair(String s, String t)
	{
		return TextUtils.itemPairRaw(s, t);
	}

	// 格式化一个键值对显示
	private String formatItemPair(String s, Integer t)
	{
		return TextUtils.itemPairRaw(s, "" + t);
	}

	/**
	 * A null reply clears tabs 0 and 1. Otherwise it builds the attribute rows for tab 0 and the
	 * experience rows for tab 1, both using generalAttributeClickListener. It then requests the
	 * free soldier list and binds tab 2 to the shared soldier adapter, so each attribute reply
	 * also refreshes the soldier tab.
	 */
	private void buildList(GeneralAttributeMessageResp msg)
	{
		// WJ Attr
		if (msg == null)
		{
			((ListView) tabs.getTab(0).findViewById(R.id.list))
					.setAdapter(null);
			((ListView) tabs.getTab(1).findViewById(R.id.list))
					.setAdapter(null);
		}
		else
		{
			MixAdapter.ItemEventPair[] list1 = new MixAdapter.ItemEventPair[5]; // 武将属性值
			list1[0] = new MixAdapter.ItemEventPair(formatItemPair("成长值", msg.getGrow()) + " "
					+ formatItemPair("突围值", msg.getBreakout()) );
			// Unspent points above 0 are shown in red; 0 or less shows as plain text.
			list1[1] = new MixAdapter.ItemEventPair(
					formatItemPair("可分配点数",
							msg.getAssignableMark().intValue() > 0 ? "<font color=\"#ff0000\">"
									+ msg.getAssignableMark() + "</font>" : ""
									+ msg.getAssignableMark()), Action.ACTION_ITEM_ASSIGN);
			list1[2] = new MixAdapter.ItemEventPair(formatItemPair("武力值", msg.getPower())
					+ formatItemPair("智力值", msg.getIntellect())
					+ formatItemPair(" 统御值", msg.getCapacity())
					);
			list1[3] = new MixAdapter.ItemEventPair(
					formatItemPair(" 攻击力", msg.getAttack())
							+ formatItemPair(" 防御力", msg.getDefence())
							+ formatItemPair("配兵上限", msg.getArmyLimit()));
			list1[4] = new MixAdapter.ItemEventPair(
					formatItemPair("俸禄", msg.getSalary() + "铜币"));

			MixAdapter adapter = new MixAdapter(this, list1);
			((ListView) tabs.getTab(0).findViewById(R.id.list))
					.setAdapter(adapter);
			((ListView) tabs.getTab(0).findViewById(R.id.list))
					.setOnItemClickListener(generalAttributeClickListener);

			MixAdapter.ItemEventPair[] list2 = new MixAdapter.ItemEventPair[4]; // 武将经验页
			list2[0] = new MixAdapter.ItemEventPair(formatItemPair("带兵数", msg.getArmyNum()
					+ "/" + msg.getArmyLimit()), Action.ACTION_ITEM_ARMY);
			list2[1] = new MixAdapter.ItemEventPair(formatItemPair("忠诚度", msg.getLoyalty()), Action.ACTION_ITEM_LOYALTY);
			list2[2] = new MixAdapter.ItemEventPair(formatItemPair("经验值", msg.getExperience()
					+ "/" + msg.getExperienceLimit()), Action.ACTION_ITEM_EXP);
			// Stamina under 20 is drawn red: 15/100 shows 15 in red, 20/100 plainly.
			list2[3] = new MixAdapter.ItemEventPair(formatItemPair(
					"体力值",
					(msg.getThewNum() < 20 ? "<font color=\"#ff0000\">"
							+ msg.getThewNum() + "</font>" // 当体力值小于20给变颜色
							: msg.getThewNum())
							+ "/" + msg.getThewLimit()), Action.ACTION_ITEM_THEW);
			MixAdapter adapter1 = new MixAdapter(this, list2);
			((ListView) tabs.getTab(1).findViewById(R.id.list))
					.setAdapter(adapter1);
			((ListView) tabs.getTab(1).findViewById(R.id.list))
					.setOnItemClickListener(generalAttributeClickListener);

			// Peibing
			SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
			req.setManorId(RtUserData.getManorId());
			req.setType((short) 0); // Query soldiers
			sendAndWait(req);
			((ListView) tabs.getTab(2).findViewById(R.id.list))
					.setAdapter(SchoolSoldierMessageAdapter.getInstance());
			// The singleton adapter keeps this list view as a reference so it can refresh it when
			// the soldier reply arrives.
			SchoolSoldierMessageAdapter.getInstance().addReferenceListView(
					((ListView) tabs.getTab(2).findViewById(R.id.list)));
			SchoolSoldierMessageAdapter.getInstance().setEmptyString("无闲兵");
			((ListView) tabs.getTab(2).findViewById(R.id.list))
					.setOnItemClickListener(generalAssignArmyClickListener);
		}
	}

	private void setTitleView(int count)
	{
		String pre = getResources().getString(R.string.wujiang);
		getTitleView().setText(pre + "(" + count + "位)");
	}

	private void setupLeftPannel()
	{
		// The adapter is a singleton shared across screens, so its context and reference list are
		// repointed here on every setup.
		GeneralMessageAdapter2.getInstance().setContext(this);
		generalList = new GeneralListView(this);
		generalList.setAdapter(GeneralMessageAdapter2.getInstance());
		GeneralMessageAdapter2.getInstance().addReferenceListView(generalList);
		
		
		getLeftPannel().removeAllViews();
		getLeftPannel().addView(generalList, MATCH_MATCH);
		generalList.setOnItemClickListener(this);
		// Single-choice mode lets setItemChecked highlight exactly one general.
		generalList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Object item = ((Adapter) parent.getAdapter()).getItem(position);
		if (!(item instanceof Integer))
		{
			GeneralInfo info = (GeneralInfo) item;
			generalInfo = info;
			
			if (tabs.getCurrTab() == 0)
			{
				if (generalInfo.getFightStatus().shortValue() == 5)
				{
					getBtnHiddenLeft1().setText("解救");
					getBtnLeft().setText("放弃");
					getBtnLeft().setVisibility(View.VISIBLE);
					getBtnLeftWrapper().setVisibility(View.VISIBLE);
				}
				else
				{
					getBtnHiddenLeft1().setText("改名");
					getBtnLeft().setText("解雇");
					getBtnLeft().setVisibility(View.INVISIBLE);
				}
			}
			
			CHECK_ITEM=position;
			mCheckGeneralId=info.getId();
			
			generalList.setItemChecked(CHECK_ITEM, true);
			
			Log.i("wujiang", "点完是多少："+generalList.getCheckedItemPosition());
			setupInfoArea();
			reloadCurrentGeneralInfo();
			
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.general")){
				ModelSM.getTaskSM().setState("task.WithBing.attr");
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.general")){
				ModelSM.getTaskSM().setState("task.WithEquipment.equ");
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.general")){
				ModelSM.getTaskSM().setState("task.StrengtheningEquipment.equ");
			}
		}
	}

	/**
	 * Fills the header with the selected general's name, class, stamina and portrait, or a
	 * no-general placeholder when generalInfo is null.
	 */
	private void setupInfoArea()
	{
		TextView wjName = (TextView) this.findViewById(R.id.junzhu_name);
		TextView wjLevel = (TextView) this.findViewById(R.id.progressTitle);
		if (generalInfo == null)
		{
			wjName.setText("没有武将");
			wjLevel.setText("");
			getInfoPannel().findViewById(R.id.icon)
					.setBackgroundResource(0);
		}
		else
		{
			wjName.setText(Html.fromHtml(setTitieText2StyleToString(generalInfo.getName())+setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;职业",
					ModelGeneral.getType(generalInfo.getSoldierType().shortValue())) ));
			
			if(generalInfo.getSoldier()==null || generalInfo.getSoldier().equals("(无配兵)")){
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString("&nbsp;&nbsp;体力值",generalInfo.getThewNum() + "/" + generalInfo.getThewLimit())));
			}
			else{
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString("&nbsp;&nbsp;体力值",
						generalInfo.getThewNum() + "/" + generalInfo.getThewLimit())));
			}
			getInfoPannel().findViewById(R.id.icon)
					.setBackgroundResource(getIconDrawableByCode(generalInfo.getGeneralFaceId().shortValue()));
		}
	}

	/**
	 * Handles taps on attribute rows. Experience, stamina, loyalty and point assignment all
	 * require fight status 0; the first three tell a status-5 general apart with its own toast.
	 * The troops row only switches to tab 2.
	 */
	private void processItemEvent(int event)
	{
		switch (event)
		{
			case Action.ACTION_ITEM_EXP:
			{
				ArgumentUseableProp argExp = new ArgumentUseableProp();

				if (generalInfo.getFightStatus().shortValue() != 0)
				{
					if (generalInfo.getFightStatus().shortValue() == 5)
					{
						showBeCapturedToast();
					}
					else
					{
						showToast();
					}
					return;
				}

				// Type and module numbers are passed unchanged to the item-use dialog; the result
				// comes back as ACTION_IMPROVE_GENERAL_EXP and reloads the list.
				argExp.setType(14);
				argExp.setDesc("提升武将经验");
				argExp.setObjectId(generalInfo.getId());
				argExp.setModuleType(8);
				Intent i0 = new Intent(this, DialogAcitivityPropUse.class);
				i0.putExtra("start_arguments", argExp);
				startActivityForResult(i0, Action.ACTION_IMPROVE_GENERAL_EXP);
			}
				break;
			case Action.ACTION_ITEM_ARMY:
				tabs.switchTab(2);
				break;
			case Action.ACTION_ITEM_ASSIGN:
			{
				if (generalInfo.getFightStatus().shortValue() != 0)
				{
					showToast();
					return;
				}
				Intent intent = new Intent(this,
						DialogActivityGeneralResignAttribute.class);
				ArgumentGeneral arg = new ArgumentGeneral();
				arg.setGeneralId(generalInfo.getId());
				arg.setPower(generalAttrs.getPower());
				arg.setIntellect(generalAttrs.getIntellect());
				arg.setCapacity(generalAttrs.getCapacity());
				arg.setAssignableMark(generalAttrs.getAssignableMark());
				arg.setGeneralName(generalInfo.getName());
				arg.setFaceId(generalInfo.getGeneralFaceId().shortValue());
				arg.setGeneralInfoText(setTitieText2StyleToString(generalInfo.getName()+"("+
						ModelGeneral.getType(generalInfo.getSoldierType().shortValue())+")")+"<br>"
						+setAttributeTextColorToString("武将等级", generalInfo.getRank() + "级"));

				intent.putExtra("start_arguments", arg);
				// Started without a result code, so returning from point assignment does not
				// reload here; the reload comes when another attribute reply arrives.
				startActivity(intent);
			}
				break;
			case Action.ACTION_ITEM_THEW:
			{
				if (generalInfo.getFightStatus().shortValue() != 0)
				{
					if (generalInfo.getFightStatus().shortValue() == 5)
					{
						showBeCapturedToast();
					}
					else
					{
						showToast();
					}
					return;
				}

				ArgumentUseableProp argStrength = new ArgumentUseableProp();

				argStrength.setType(15);
				argStrength.setDesc("提升武将体力");
				argStrength.setObjectId(generalInfo.getId());
				argStrength.setModuleType(7);
				Intent i1 = new Intent(this, DialogAcitivityPropUse.class);
				i1.putExtra("start_arguments", argStrength);
				startActivityForResult(i1, Action.ACTION_IMPROVE_GENERAL_STREN);
			}
				break;

			case Action.ACTION_ITEM_LOYALTY:
				if (generalInfo.getFightStatus().shortValue() != 0)
				{
					if (generalInfo.getFightStatus().shortValue() == 5)
					{
						showBeCapturedToast();
					}
					else
					{
						showToast();
					}
					return;
				}

				ArgumentGeneral argLoyalty = new ArgumentGeneral();
				argLoyalty.setGeneralId(generalInfo.getId());
				argLoyalty.setLoyalty(generalAttrs.getLoyalty());
				argLoyalty.setRank(generalInfo.getRank());
				argLoyalty.setGrow(generalAttrs.getGrow());
				Intent intentLoyalty = new Intent(this,
						DialogActivityImproveLoyalty.class);
				intentLoyalty.putExtra("start_arguments",
						argLoyalty);
				startActivityForResult(intentLoyalty,
						Action.ACTION_IMPROVE_LOYALTY);
				break;
		}
	}

	@Override
	protected void onTick()
	{
		super.onTick();
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.general")){
			View target = generalList.getChildAt(0);
			if (target != null)
			{
				maskView(target, 2, "将领配兵");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.general")){
			View target = generalList.getChildAt(0);
			if (target != null)
			{
				maskView(target, 2, "装备武器");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.general")){
			View target = generalList.getChildAt(0);
			if (target != null)
			{
				maskView(target, 2, "强化武器");
			}
		}
	}

	@Override
	protected void updateTaskStatus()
	{
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.general")){
			View target = generalList.getChildAt(0);
			if (target != null)
			{
				maskView(target, 2, "将领配兵");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")){
			View target = tabs.findViewById(R.id.peibing);
			if (target != null)
			{
				maskView(target, 3, "将领配兵");
				
			}else{
				Log.i("wujiang", "target："+"null");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.general")){
			View target = generalList.getChildAt(0);
			if (target != null)
			{
				maskView(target, 2, "装备武器");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.equ")){
			View target = tabs.findViewById(R.id.zhuangbei);
			if (target != null)
			{
				maskView(target, 3, "装备武器");
			}else{
				Log.i("wujiang", "target："+"null");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.general")){
			View target = generalList.getChildAt(0);
			if (target != null)
			{
				maskView(target, 2, "强化武器");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ")){
			View target = tabs.findViewById(R.id.zhuangbei);
			if (target != null)
			{
				maskView(target, 3, "强化武器");
			}else{
				Log.i("wujiang", "target："+"null");
			}
		}else{
			hideMask();
		}
	}
	
	@Override
	public void maskViewDialog(Dialog d,View targetView,int dirrction ,String string) {
		mMaskViewDialog = new GuideMaskView(this, dirrction, targetView,string);
		d.addContentView(mMaskViewDialog, new RelativeLayout.LayoutParams(-1, -1));
	}
	
	/**
	 * Closes any slot dialog and then the whole activity; it is used when the strengthening
	 * tutorial completes.
	 */
	public void hideMaskViewDialog()
	{
		Log.i("wujiang", "进来了。。。。");
		if(equipmentDialog!=null)
			equipmentDialog.cancel();
		finish();
	}
	
	/**
	 * Asks the server what strengthening this item costs; the reply opens the strengthen dialog
	 * through firmEquipmentDialog.
	 */
	private void firmEquipment(int id){
		EquipmentFirmQueryReq req=new EquipmentFirmQueryReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setEquipmentId(id);
		sendAndWait(req);
	}
	
	/**
	 * Unloads the item from the selected general; the reply shows a toast and reloads the list.
	 */
	private void unloadEquipment(int equipmentId){
		GeneralEquipmentUnloadReq req=new GeneralEquipmentUnloadReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setEquipmentId(equipmentId);
		req.setGeneralId(generalInfo.getId());
		sendAndWait(req);
	}

	/**
	 * Opens the picker filtered to one slot type for the selected general.
	 */
	public void chooseEquipment(int type){
		ArgumentEquipment arg = new ArgumentEquipment();
		arg.setEquipmentType(type);
		arg.setGeneralId(generalInfo.getId());
		Intent i = new Intent(getMyGameContext(),MenuActivityPickEquipment.class);
		i.putExtra("start_arguments", arg);
		startActivityForResult(i, Action.ACTION_PICK_EQUIPMENT);	
	}
	
	/**
	 * type 0 to 3 selects the bonus template, e.g. (0, 12) gives "武将12点攻击力"; a type outside that
	 * range throws.
	 */
	public static String addTypeToString(int type ,int addNum){
		String[] t = new String[] {
				"武将%s点攻击力", "士兵%s点生命值", "武将%s点防御力","武将%s点带兵数"
		};
		return String.format(t[type],addNum);
	}
	
	public void showToast(){
		Toast.makeText(this, "当前将领不是空闲状态，无法进行当前操作！",
		           Toast.LENGTH_SHORT).show();
	}
	
	private void showBeCapturedToast(){
		Toast.makeText(
				this,
				"当前将领被俘，无法进行当前操作！",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnTabClick(int tab) {
		if(tab == 2){
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")){
				View v = tabs.getTab(2);
				if(v != null){
					maskView(v, 3, "将领配兵");
				}
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.equ")){
				ModelSM.getTaskSM().setState("task.WithEquipment.general");
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ")){
				ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");
			}
		}else if(tab == 3){
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.equ")){
				View v = tabs.findViewById(R.id.equipment_bg_wuqi);
				if(v != null){
					maskView(v, 2, "装备武器");
				}else{
					Log.i("wujiang", "武器View为空");
				}
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ")){
				View v = tabs.findViewById(R.id.equipment_bg_wuqi);
				if(v != null){
					maskView(v, 2, "强化武器");
				}else{
					Log.i("wujiang", "武器View为空");
				}
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")){
				ModelSM.getTaskSM().setState("task.WithBing.general");
			}
		}else if(tab == 0){
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.equ")){
				ModelSM.getTaskSM().setState("task.WithEquipment.general");
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ")){
				ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")){
				ModelSM.getTaskSM().setState("task.WithBing.general");
			}
		}else if(tab == 1){
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.equ")){
				ModelSM.getTaskSM().setState("task.WithEquipment.general");
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ")){
				ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");
			}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")){
				ModelSM.getTaskSM().setState("task.WithBing.general");
			}
		}
	}
}
