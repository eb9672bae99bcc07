/*
 * Shows the equipment of the selected general in four slots and lets the player change, strengthen
 * or unload each piece, while also stepping a beginner-guide task state machine. Selecting a
 * general calls loadOtherMessage, and its GeneralEquipmentResp fills the info area and, through
 * loadEquipments, the slots and mEquipments. A slot click stores mCurrEquipemt and either opens
 * the picker activity or an action dialog; a strengthen query response opens firmDialog, whose
 * buttons lead through confirm codes to onConfirm, firmEquipmentSend and finally handleFirmResp,
 * which reloads the equipment. The active path of ModelSM's task machine decides at many points
 * whether guide dialogs, masks and gift requests are shown or sent.
 */
package net.garvalix.activity_wujiang;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryReq;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryResp;
import com.garvalix.common.equipment.vo.EquipmentFirmReq;
import com.garvalix.common.equipment.vo.EquipmentFirmResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentUnloadReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentUnloadResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.MenuActivityPickEquipment;
import net.garvalix.activities.arguments.ArgumentEquipment;
import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.dialog.FirmEquipmentDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

public class MenuAcitivityWujiangEquipment extends MenuAcitivityWujiangBase {

	/**
	 * One widget of each kind per slot; all are looked up in setupEquipments, and loadEquipments
	 * first resets them to the empty look and then fills them.
	 */
	private ImageView wuqiIcon, toukuiIcon, zuojiIcon, hujiaIcon;

	private TextView wuqiName, toukuiName, hujiaName, zuojiName;

	private TextView wuqiAddNum, toukuiAddNum, zuojiAddNum, hujiaAddNum;
	
	private TextView wuqiText, toukuiText, hujiaText, zuojiText;
	
	private ImageView wuqiBg, toukuiBg, hujiaBg, zuojiBg;
	
	MenuViewWujiangEquip equipView;

	/**
	 * Indexed by getEquipmentType(), so a null entry means that slot is empty; loadEquipments
	 * rebuilds it from each equipment response with request type 0.
	 */
	private EquipmentInfo[] mEquipments = new EquipmentInfo[4];

	/**
	 * Equipment of the last clicked slot, or null for an empty one; the firm dialog texts,
	 * firmEquipmentSend and handleFirmResp all read it, and loadEquipments swaps in the fresh
	 * object of the same type.
	 */
	private EquipmentInfo mCurrEquipemt;

	/**
	 * Read only inside the firm dialog's click listener, which is built once, so the cost texts
	 * always come from the latest query response.
	 */
	private EquipmentFirmQueryResp mFirmResp;

	ConfirmDialogBase equipmentDialog;
	/**
	 * Set when the plain strengthen is confirmed during task.grow.equip; handleFirmResp sends the
	 * task 228 gift request after a success only when it is true.
	 */
	public boolean clickFlag=false;
	/**
	 * Created on the first strengthen query response and then reused, with its listeners and data
	 * replaced on each later query.
	 */
	private FirmEquipmentDialog firmDialog;
	@Override
	protected void onResume() {
		super.onResume();
			if(firmDialog!=null) firmDialog.cancel();
			
			if(equipmentDialog!=null) equipmentDialog.cancel();
	}
	
	@Override
	protected void updateTaskStatus(){
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.equip.weapon")) {
			String str = "主公请在界面中选择空白的武器框，点击进行选择要使用的装备。";
			DialogEvildoer dia = new DialogEvildoer(this, str);
			dia.show();
			if(wuqiIcon!=null)
			maskView(wuqiIcon, 0, "点击武器");
		}
		else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.equip.weaponDone")) {
			// The matching GiftReceiveMessageResp is handled in onRemoteMessageReceive, which
			// moves the guide on to task.grow.equip.
			NewGuideGiftReceiveMessageReq req=new NewGuideGiftReceiveMessageReq();
			req.setTaskId((short)227);
			req.setLiegeId(RtUserData.getLiegeId());
			send(req);
		}
		else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")) {
			String str = "装上此剑果然气势不凡，可惜没有经过强化，请主公使用黄水晶进行强化。";
			DialogEvildoer dia = new DialogEvildoer(this, str);
			dia.show();
			if(wuqiIcon!=null)
			maskView(wuqiIcon, 0, "点击武器");
			
		}
		else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.bandit")) {
			// The old mask is removed before the right button gets one.
			delMask();
			View v=getBtnRight();
			if(v!=null)
			maskView(v, 0, "点击返回");
		}
		else hideMask();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers the five response types this screen handles in onRemoteMessageReceive.
		super.onCreate(savedInstanceState);
		// 添加消息观察者
		observeMessageType(GeneralEquipmentResp.class);
		observeMessageType(EquipmentFirmQueryResp.class);
		observeMessageType(GeneralEquipmentUnloadResp.class);
		observeMessageType(EquipmentFirmResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		
		findViewById(R.id.fireGeneralBtn).setVisibility(View.GONE);
		// Entering the screen while in task.grow.equip shows the strengthen hint at once, before
		// any response arrives.
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")) {
			String str = "装上此剑果然气势不凡，可惜没有经过强化，请主公使用黄水晶进行强化。";
			DialogEvildoer dia = new DialogEvildoer(this, str);
			dia.show();
		}
	}
	
	@Override
	public void onRemoteMessageReceive(Message message) {
		// Strengthen results are handled here and never reach the superclass handler; every other
		// message goes to the superclass first and is then dispatched below.
		if(message instanceof EquipmentFirmResp){//强化结果
			EquipmentFirmResp resp = (EquipmentFirmResp) message;
			handleFirmResp(resp);
		}
		else{
		super.onRemoteMessageReceive(message);
		if (message instanceof GeneralEquipmentResp) {//获取已经 穿戴的装备返回结果
			GeneralEquipmentResp resp = (GeneralEquipmentResp) message;
			setupInfoArea(resp);
			// Request type 0 is what loadOtherMessage sends; the info area is refreshed for any
			// response, but only type 0 responses refill the slots.
			if (resp.getReqType() == 0)
				loadEquipments(resp.getEquipmentInfoList());
		} else if(message instanceof GiftReceiveMessageResp) {
			// Gift responses advance the guide, weaponDone to grow.equip and firmDone to
			// fight.bandit; in any other state they are ignored.
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.equip.weaponDone")){
				GiftReceiveMessageResp resp=(GiftReceiveMessageResp) message;
				showPackage(resp, this);
				ModelSM.getTaskSM().setState("task.grow.equip");
			}
			else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.firmDone")){
				GiftReceiveMessageResp resp=(GiftReceiveMessageResp) message;
				showPackage(resp, this);
				Log.d("test", "hava resp back");
				ModelSM.getTaskSM().setState("task.fight.bandit");
			}
		}else if (message instanceof EquipmentFirmQueryResp) {//强化金币，道具 等查询结果
			// Once the guide has passed the strengthen step, a query response only closes the firm
			// dialog instead of opening it again.
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.bandit") || ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.firmDone")){
				
				if(firmDialog!=null){
					firmDialog.dismiss();
				}
			}
			else{
				EquipmentFirmQueryResp resp = (EquipmentFirmQueryResp) message;
				firmEquipmentDialog(resp);
			}
		} else if (message instanceof GeneralEquipmentUnloadResp) {
			Toast.makeText(MenuAcitivityWujiangEquipment.this, "卸载成功",
					Toast.LENGTH_SHORT).show();
			// 重新拉取武将信息
			GeneralMessageReq reqGeneral = new GeneralMessageReq();
			// The general list is requested again; the GeneralMessageResp branch below then
			// reselects a general and reloads its equipment.
			reqGeneral.setManorId(RtUserData.getManorId());
			send(reqGeneral);
		} else if (message instanceof GeneralMessageResp) {
			GeneralMessageResp resp = (GeneralMessageResp) message;

			// setupLeftPannel is called first when generalList is still null, before the adapter
			// is used.
			if (generalList == null)
				setupLeftPannel(resp);
			// 更新适配器
			((GeneralNativeAdapter) generalList.getAdapter())
					.changeLoadingStatus(resp);
			((GeneralNativeAdapter) generalList.getAdapter()).data = resp
					.getGeneralInfoList();
			((GeneralNativeAdapter) generalList.getAdapter())
					.notifyDataSetChanged();

			if (resp.getGeneralInfoList().size() > 0) {
				// 重新设置武将
				int pos = generalList.getCheckedItemPosition();
				// The checked row is kept if it is still inside the new list, otherwise the first
				// row is chosen; with row 3 checked and a list of 2, selection falls back to row
				// 0.
				if (pos != -1 && pos < resp.getGeneralInfoList().size()) {
					generalInfo = (GeneralInfo) resp.getGeneralInfoList().get(pos);
					generalList.setItemChecked(pos, true);
				} else {
					generalList.setItemChecked(0, true);
					generalInfo = (GeneralInfo) resp.getGeneralInfoList().get(0);
				}

				// 加载其他信息
				loadOtherMessage(generalInfo);
			} else if (resp.getGeneralInfoList().size() > 0
					&& generalInfo != null){
				loadOtherMessage(generalInfo);
				reloadCurrentGeneralInfo();
			}
			else if (resp.getGeneralInfoList().size() == 0) {
				// No general is selected any more; the notify dialog uses code 825, which
				// onConfirm turns into finish().
				generalInfo = null;
				// 提示该封地无将领
				notifyDialog("该封地无将领，请切换封地！", 825);
			}
		}
		}
	}

	/**
	 * The first line shows the name plus the type derived from getSoldierType; the second shows
	 * attack and defence, prefixed either by a no-troops label or by the soldier name with
	 * armyNum/armyLimit, e.g. 120 and 300 give "120/300". With no general it clears both lines and
	 * the face icon.
	 */
	protected void setupInfoArea(GeneralEquipmentResp resp) {
		final TextView wjName = (TextView) findViewById(R.id.junzhu_name);
		final TextView wjLevel = (TextView) findViewById(R.id.progressTitle);
		if (generalInfo == null) {
			wjName.setText("没有武将");
			wjLevel.setText("");
			((View) (getInfoPannel().findViewById(R.id.icon)))
					.setBackgroundResource(0);
		} else {
			wjName.setText(Html.fromHtml(setTitieText2StyleToString(generalInfo
					.getName())
					+ setAttributeTextColorToString(
							"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;职业",
							ModelGeneral.getType(generalInfo.getSoldierType()
									.shortValue()))));
			if (generalInfo.getSoldier() == null
					|| generalInfo.getSoldier().equals("(无配兵)"))
				wjLevel.setText(Html
						.fromHtml(setTextViewAndColor(
								"无配兵&nbsp;&nbsp;&nbsp;&nbsp;攻击力："
										+ resp.getAttack() + "&nbsp;&nbsp;防御力："
										+ resp.getDefence(), "ffc50c")));
			else
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString(
						generalInfo.getSoldier(),
						resp.getArmyNum()
								+ "/"
								+ resp.getArmyLimit()
								+ "&nbsp;&nbsp;&nbsp;&nbsp;攻击力："
								+ resp.getAttack() + "&nbsp;&nbsp;防御力："
								+ resp.getDefence())));
			((View) (getInfoPannel().findViewById(R.id.icon)))
					.setBackgroundResource(getIconDrawableByCode(generalInfo
							.getGeneralFaceId().shortValue()));
		}
	}
	/**
	 * Guide version of the strengthen confirm, used in task.grow.equip: OK calls onConfirm(826)
	 * itself, which sends the strengthen, sets clickFlag and closes both dialogs. Its show
	 * listener masks OK, and its dismiss listener puts the mask back on the firm button while the
	 * guide is still in that step.
	 */
	public void beginnerDialog(String message) {
		delMask();
		final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.common_confirm_dialog);
		DelayButton cancelBtn = (DelayButton) dialog.findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		final DelayButton okBtn = (DelayButton) dialog.findViewById(R.id.ok);
		okBtn.setText("确定");
		okBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				onConfirm(826);
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip"))
					clickFlag=true;
				dialog.dismiss();
				firmDialog.dismiss();
				delMask();
			}
		});
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialogInterface) {
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip"))
					maskViewDialog(dialog, okBtn, 1, "点击确定");
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")){
					View v=firmDialog.findViewById(R.id.firm);
					if(v!=null)
					maskViewDialog(firmDialog, v, 0, "点击强化");
				}
			}
		});
		
		TextView txtMessage = (TextView) dialog.findViewById(R.id.text);
		txtMessage.setText(Html.fromHtml(message));
		dialog.show();
	}
	
	/**
	 * Stores the response for the listener, then builds the dialog once; the firm button leads to
	 * code 826, or to beginnerDialog during the guide, firm_gold to 827 and firm_other_gold to
	 * 834, all resolved in onConfirm. The show and dismiss listeners are set again on every call,
	 * replacing the earlier ones.
	 */
	private void firmEquipmentDialog(EquipmentFirmQueryResp resp) {
		this.mFirmResp = resp;

		if (firmDialog == null) {
			firmDialog = new FirmEquipmentDialog(this);
			firmDialog
					.setOnClickListener(new android.view.View.OnClickListener() {
						public void onClick(View view) {
							if (view.getId() == R.id.firm) {
								if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip"))
									beginnerDialog("您确定花费"
											+ mFirmResp.getFirmPropTotalNeed()
											+ "个"
											+ mFirmResp.getFirmPropName()
											+ "升级"
											+ mCurrEquipemt.getEquipmentName());
									else{
										confirmDialog("您确定花费"
												+ mFirmResp.getFirmPropTotalNeed()
												+ "个"
												+ mFirmResp.getFirmPropName()
												+ "升级"
												+ mCurrEquipemt.getEquipmentName()
												, 826);
										delMask();
									}
							} else if (view.getId() == R.id.firm_gold) {
								confirmDialog("您确定花费"
										+ mFirmResp.getGoldNum()
										+ "个黄金升级对"
										+ mCurrEquipemt.getEquipmentName()
										+ "进行强化吗？，黄金强化会小幅度提高强化成功率，降低掉级率。同时保护装备不会破碎。",
										827);
							} else if (view.getId() == R.id.firm_other_gold) {
								confirmDialog(
										"您确定花费"
												+ mFirmResp.getSpacialGoldNum()
												+ "个黄金升级对"
												+ mCurrEquipemt
														.getEquipmentName()
												+ "进行特殊强化吗？特殊强化会大幅度提高强化成功率，保护装备不会掉级和破碎。",
										834);
							}
						}
					});
		}

		String str = "主公请将王者剑强化到1级，强化装备有可能会失败。使用黄金强化和特殊强化增加装备强化成功率。";
		// Built on every call but only shown from onShow when the guide is in task.grow.equip.
		final DialogEvildoer dia = new DialogEvildoer(this, str);
		firmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")){
					dia.show();
					View view=  firmDialog.findViewById(R.id.firm);
					if(view!=null)
					maskViewDialog(firmDialog,view, 0, "点击强化");
				}
			}
		});
		firmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")){
					delMask();
					if(wuqiIcon!=null)
					maskView(wuqiIcon, 0, "点击武器");
				}
			}
		});
		
		// mCurrEquipemt was set by the slot click before the query was sent, so the dialog shows
		// that slot's item.
		firmDialog.setData(mCurrEquipemt, resp);
		firmDialog.show();
	}

	@Override
	protected void addContentView() {
		equipView = new MenuViewWujiangEquip(this);
		setContentView(equipView);
		// The content view has to be in place before setupEquipments looks up the slot widgets
		// that loadEquipments later writes to.
		setupContentPannel();
		setupEquipments();
		super.addContentView();

		// 设置标题栏
		getTitleView().setText("武将装备");
	}

	/**
	 * All four icons share mEquipmentClick, which tells them apart by view id.
	 */
	void setupEquipments() {
		View view = equipView;
		wuqiIcon = (ImageView) view.findViewById(R.id.equipment_wuqi_icon);
		toukuiIcon = (ImageView) view.findViewById(R.id.equipment_toukui_icon);
		hujiaIcon = (ImageView) view.findViewById(R.id.equipment_hujia_icon);
		zuojiIcon = (ImageView) view.findViewById(R.id.equipment_zuoji_icon);

		wuqiIcon.setOnClickListener(mEquipmentClick);
		toukuiIcon.setOnClickListener(mEquipmentClick);
		hujiaIcon.setOnClickListener(mEquipmentClick);
		zuojiIcon.setOnClickListener(mEquipmentClick);

		wuqiName = (TextView) view.findViewById(R.id.equipment_wuqi_name);
		toukuiName = (TextView) view.findViewById(R.id.equipment_toukui_name);
		hujiaName = (TextView) view.findViewById(R.id.equipment_hujia_name);
		zuojiName = (TextView) view.findViewById(R.id.equipment_zuoji_name);

		wuqiAddNum = (TextView) view.findViewById(R.id.equipment_wuqi_addnum);
		toukuiAddNum = (TextView) view
				.findViewById(R.id.equipment_toukui_addnum);
		zuojiAddNum = (TextView) view.findViewById(R.id.equipment_zuoji_addnum);
		hujiaAddNum = (TextView) view.findViewById(R.id.equipment_hujia_addnum);
		
		wuqiText = (TextView) view.findViewById(R.id.equipment_text_wuqi);
		toukuiText = (TextView) view.findViewById(R.id.equipment_text_toukui);
		zuojiText = (TextView) view.findViewById(R.id.equipment_text_zuoji);
		hujiaText = (TextView) view.findViewById(R.id.equipment_text_hujia);
		
		wuqiBg = (ImageView) view.findViewById(R.id.equipment_bg_wuqi);
		toukuiBg = (ImageView) view.findViewById(R.id.equipment_bg_toukui);
		hujiaBg = (ImageView) view.findViewById(R.id.equipment_bg_hujia);
		zuojiBg = (ImageView) view.findViewById(R.id.equipment_bg_zuoji);
	}

	private void setupContentPannel() {
		// 隐藏多余的面板
		getBtnHiddenLeftWrapper1().setVisibility(View.GONE);
		getBtnLeft().setVisibility(View.INVISIBLE);
	}
	/**
	 * Closes the action dialog and leaves the screen; called after the strengthening-task success
	 * in handleFirmResp.
	 */
	public void hideMaskViewDialog(){
		if(equipmentDialog!=null)
		equipmentDialog.cancel();
		finish();
	}
	/**
	 * Status 1 means the request was processed, and firmResult then gives 0 success, 1 dropped a
	 * rank, 2 destroyed, and any other value a plain failure; -33, -87 and -86 map to shortage or
	 * max-rank messages. Ranks in the messages come from mCurrEquipemt before the reload, so rank
	 * 2 reads 3 on success and 1 on a drop.
	 */
	private void handleFirmResp(EquipmentFirmResp resp) {
		if (resp.getRespStatus() == 1) {
			String msg = "";
			if (resp.getFirmResult() == 0) {
				msg = mCurrEquipemt.getEquipmentName() + "成功强化到"
						+ (mCurrEquipemt.getEquipmentRank() + 1);
				if(firmDialog!=null)
				firmDialog.setNew(false);
				// Reloads the equipment so the new rank arrives; loadEquipments then refreshes
				// mCurrEquipemt and the firm dialog.
				loadOtherMessage(generalInfo);
				// A weapon (type 0) success during task.StrengtheningEquipment.equ completes that
				// task and closes the screen without a toast.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ") && mCurrEquipemt.getEquipmentType()==0){
					ModelSM.getTaskSM().setState("task.task");
					hideMaskViewDialog();
				}
				else {
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
					// The gift request for task 228 is followed by firmDone; its gift response
					// then moves the guide to fight.bandit.
					if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")&& clickFlag){
						Log.d("test", "In WujiangEquipment line=443 , 强化成功, 接着发送请求 NewGuideGiftReceiveMessageReq");
						NewGuideGiftReceiveMessageReq req=new NewGuideGiftReceiveMessageReq();
						req.setTaskId((short)228);
						req.setLiegeId(RtUserData.getLiegeId());
						send(req);
						ModelSM.getTaskSM().setState("task.grow.firmDone");
					}
				}
			} else if (resp.getFirmResult() == 1) {
				msg = mCurrEquipemt.getEquipmentName() + "强化失败，掉到"
						+ (mCurrEquipemt.getEquipmentRank() - 1) + "级";
				alertMessage(msg);
			} else if (resp.getFirmResult() == 2) {
				msg = mCurrEquipemt.getEquipmentName() + "强化失败，装备损坏消失！";
				// The destroyed item is gone, so its strengthen dialog is closed.
				firmDialog.dismiss();
				alertMessage(msg);
			} else {
				msg = mCurrEquipemt.getEquipmentName() + "强化失败";
				alertMessage(msg);
			}
		}else if(resp.getRespStatus()==-33){
			alertMessage("道具不足");
		}
		else if(resp.getRespStatus()==-87){
			alertMessage("黄金不足");
		}else if(resp.getRespStatus()==-86){
			alertMessage("装备已经满级，不能升级！");
			if(firmDialog!=null) firmDialog.dismiss();
		}
	}
	
	/**
	 * A null list counts as empty. Equipment types must lie in 0..3 to index mEquipments, and
	 * qualities in 0..3 to index bgs.
	 */
	private void loadEquipments(List<EquipmentInfo> equipmentInfoList) {
		if (equipmentInfoList == null) {
			equipmentInfoList = new ArrayList<EquipmentInfo>();
		}
		
		// 清空数组
		for (int i = 0; i < 4 ; ++ i) {
			mEquipments[i] = null;
		}

		// 赋值
		for (EquipmentInfo temp : equipmentInfoList) {
			mEquipments[temp.getEquipmentType()] = temp;
			// Keeps mCurrEquipemt, and the open firm dialog, on the newest object of the same
			// type, so id and rank are current for the next strengthen.
			if (mCurrEquipemt != null
					&& mCurrEquipemt.getEquipmentType() == temp
							.getEquipmentType()) {
				mCurrEquipemt = temp;
				if (firmDialog != null) {
					firmDialog.setEquipmentInfo(temp);
				}
			}
		}

		// 清空列表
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
		wuqiText.setVisibility(View.VISIBLE);
		toukuiText.setVisibility(View.VISIBLE);
		hujiaText.setVisibility(View.VISIBLE);
		zuojiText.setVisibility(View.VISIBLE);
		wuqiBg.setBackgroundResource(R.drawable.weapon);
		toukuiBg.setBackgroundResource(R.drawable.helmet);
		hujiaBg.setBackgroundResource(R.drawable.clothes);
		zuojiBg.setBackgroundResource(R.drawable.horse);
		
		// Quality backgrounds, chosen by getEquipmentQuality(): quality 2 uses bg_03.
		final int bgs[] = { R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03,
				R.drawable.bg_04 };
		
		// 载入装备
		for (EquipmentInfo temp : equipmentInfoList) {
			switch (temp.getEquipmentType()) {
			case 0:
				wuqiIcon.setBackgroundResource(getIconDrawableByCode(temp
						.getEquipmentFace()));
				wuqiName.setText(temp.getEquipmentName());
				wuqiAddNum.setText("+" + temp.getAddNum() + "攻击");
				wuqiText.setVisibility(View.INVISIBLE);
				wuqiBg.setBackgroundResource(bgs[temp.getEquipmentQuality()]);
				break;

			case 1:
				toukuiIcon.setBackgroundResource(getIconDrawableByCode(temp
						.getEquipmentFace()));
				toukuiName.setText(temp.getEquipmentName());
				toukuiAddNum.setText("+" + temp.getAddNum() + "生命");
				toukuiText.setVisibility(View.INVISIBLE);
				toukuiBg.setBackgroundResource(bgs[temp.getEquipmentQuality()]);
				break;

			case 2:
				hujiaIcon.setBackgroundResource(getIconDrawableByCode(temp
						.getEquipmentFace()));
				hujiaName.setText(temp.getEquipmentName());
				hujiaAddNum.setText("+" + temp.getAddNum() + "防御");
				hujiaText.setVisibility(View.INVISIBLE);
				hujiaBg.setBackgroundResource(bgs[temp.getEquipmentQuality()]);
				break;

			case 3:
				zuojiIcon.setBackgroundResource(getIconDrawableByCode(temp
						.getEquipmentFace()));
				zuojiName.setText(temp.getEquipmentName());
				zuojiAddNum.setText("+" + temp.getAddNum() + "带兵");
				zuojiText.setVisibility(View.INVISIBLE);
				zuojiBg.setBackgroundResource(bgs[temp.getEquipmentQuality()]);
				break;
			}
		}
	}

	/**
	 * Turns the clicked icon into a slot type, with 0 as the default, and blocks every action
	 * while the general's fight status is not STATUS_FREE.
	 */
	private android.view.View.OnClickListener mEquipmentClick = new android.view.View.OnClickListener() {
		public void onClick(View view) {
			int type = 0;
			switch (view.getId()) {
			case R.id.equipment_wuqi_icon:
				type = 0;
				break;
			case R.id.equipment_toukui_icon:
				type = 1;
				break;
			case R.id.equipment_hujia_icon:
				type = 2;
				break;
			case R.id.equipment_zuoji_icon:
				type = 3;
				break;
			default:
				break;
			}

			if (generalInfo.getFightStatus().shortValue() != ModelGeneral.STATUS_FREE) {
				alertMessage("将领忙碌，不能操作装备。");
				return;
			}
			
			final int t = type;
						
			// The old action dialog is cancelled before being replaced, so at most one is open.
			if (equipmentDialog != null)
				equipmentDialog.cancel();
			equipmentDialog = new ConfirmDialogBase(getMyGameContext(),
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// ok sends the strengthen query, other opens the picker for this type,
							// and cancel unloads; all three read mEquipments[t], which only has an
							// entry once the dialog has been shown.
							if (v.getId() == R.id.ok) {
								firmEquipment(mEquipments[t].getId());
							} else if (v.getId() == R.id.other) {
								chooseEquipment(t);
							} else if (v.getId() == R.id.cancel) {
								unloadEquipment(mEquipments[t].getId());
							}
							equipmentDialog.dismiss();
						}
					}, new String[] { "更换", "强化", "卸下" });
			// Stored before any dialog or picker opens; null when the slot is empty.
			mCurrEquipemt = mEquipments[type];
			equipmentDialog
					.setOnShowListener(new DialogInterface.OnShowListener() {

						@Override
						public void onShow(DialogInterface dialog) {
							View v= equipmentDialog.findViewById(R.id.ok);
							if (ModelSM.getTaskSM().getActiveStatePath()
									.equals("task.grow.equip") && v!=null) {
								maskViewDialog(equipmentDialog, v, 2, "点击强化");
							}
						}
					});
			equipmentDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							if (ModelSM.getTaskSM().getActiveStatePath()
									.equals("task.grow.equip")) {
								delMask();
								View v= wuqiIcon;
								if(v!=null){
								maskView(v, 0, "点击武器");
								Log.d("test", "RRRRRRRRRRRRRRRRRss");
								}
							}

						}
					});
			

			// An empty slot goes straight to the picker; the dialog built above is then never
			// shown.
			if (mEquipments[type] == null)
				chooseEquipment(type);
			else
				equipmentDialog.show();
		}
	};

	/**
	 * Only queries costs; the EquipmentFirmQueryResp then opens the firm dialog, and the actual
	 * strengthen is sent later by firmEquipmentSend.
	 */
	private void firmEquipment(int id) {
		EquipmentFirmQueryReq req = new EquipmentFirmQueryReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setEquipmentId(id);

		sendAndWait(req);
	}

	private void unloadEquipment(int equipmentId) {
		GeneralEquipmentUnloadReq req = new GeneralEquipmentUnloadReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setEquipmentId(equipmentId);
		req.setGeneralId(generalInfo.getId());

		sendAndWait(req);
	}
	
	/**
	 * Opens the picker for one slot type with request code 823; onActivityResult reloads the
	 * general list unless the picker was cancelled.
	 */
	public void chooseEquipment(int type) {
		ArgumentEquipment arg = new ArgumentEquipment();
		arg.setEquipmentType(type);
		arg.setGeneralId(generalInfo.getId());
		Intent intent =new Intent(getMyGameContext(), 
				MenuActivityPickEquipment.class);
		intent.putExtra("start_arguments", arg);
		this.startActivityForResult(intent, 823);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_CANCELED)
			return;
		
		if (requestCode == 823) {
			GeneralMessageReq reqGeneral = new GeneralMessageReq();
			reqGeneral.setManorId(RtUserData.getManorId());
			send(reqGeneral);
		}
	}

	/**
	 * Maps gold 0, 1 and 2 to the useGold flag; any other value sends nothing. During
	 * task.grow.equip the plain strengthen clears the mask and uses send rather than sendAndWait.
	 */
	private void firmEquipmentSend(int gold) {
		EquipmentFirmReq req = new EquipmentFirmReq();
		req.setEquipmentId(mCurrEquipemt.getId());
		req.setLiegeId(RtUserData.getLiegeId());
		req.setGeneralId(generalInfo.getId());
		
		if (gold == 0) {
			req.setUseGold(Short.valueOf((short) 0));
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")){
				delMask();
				send(req);
			}
			else
			sendAndWait(req);
		} else if (gold == 1) {
			req.setUseGold(Short.valueOf((short) 1));
			sendAndWait(req);
		} else if (gold == 2) {
			req.setUseGold(Short.valueOf((short) 2));
			sendAndWait(req);
		}
	}

	@Override
	protected void onConfirm(int request) {
		super.onConfirm(request);
		switch (request) {
		case 825:// 武将为空时返回
			finish();
			break;
		case 826:// 确定强化
			// During the guide the firm dialog is closed and clickFlag set, so the success in
			// handleFirmResp sends the gift request.
			if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")){
				firmDialog.dismiss();
				clickFlag=true;
			}
			
			firmEquipmentSend(0);
			break;

		case 827:// 黄金强化
			firmEquipmentSend(1);
			break;

		case 834:// 特殊强化
			firmEquipmentSend(2);
			break;

		default:
			break;
		}
	}

	@Override
	void loadOtherMessage(GeneralInfo info) {
		// 获取装备信息
		GeneralEquipmentReq reqEquipment = new GeneralEquipmentReq();
		reqEquipment.setGeneralId(info.getId());
		reqEquipment.setLiegeId(RtUserData.getLiegeId());
		reqEquipment.setReqType((short) 0);
		sendAndWait(reqEquipment);

	}

	@Override
	void onWujiangItemClick(GeneralInfo info) {
		if (generalInfo != null)
			loadOtherMessage(generalInfo);
	}
}
