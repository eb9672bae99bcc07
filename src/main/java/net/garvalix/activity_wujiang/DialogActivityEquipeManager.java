/*
 * Shows one general's four equipment slots and lets the user change, strengthen or unload each
 * piece. onCreate reads the general's arguments from the intent, registers four response types,
 * wires the slot views and requests the equipment list. onRemoteMessageReceive then routes each
 * reply: it fills the slots, opens the strengthening dialog, or reloads after an unload.
 * Strengthening runs in steps: cost query, firm dialog, confirm prompt, onConfirm, firm request,
 * result handling, then a reload. mCurrEquipemt is shared by all those steps and is refreshed from
 * every reload.
 */
package net.garvalix.activity_wujiang;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.MenuActivityPickEquipment;
import net.garvalix.activities.arguments.ArgumentEquipment;
import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.dialog.FirmEquipmentDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GuideMaskView;

public class DialogActivityEquipeManager extends DialogActivityBase {
	/**
	 * Indexed by equipment type 0 to 3, as used by the click handler and loadEquipments; a null
	 * entry means an empty slot. All four entries are cleared and refilled on every
	 * GeneralEquipmentResp with reqType 0.
	 */
	private EquipmentInfo[] mEquipments = new EquipmentInfo[4];

	private ImageView wuqiIcon;
	private ImageView toukuiIcon;
	private ImageView hujiaIcon;
	private ImageView zuojiIcon;
	private ImageView wuqiBg;
	private ImageView toukuiBg;
	private ImageView hujiaBg;
	private ImageView zuojiBg;

	private TextView wuqiName;
	private TextView toukuiName;
	private TextView hujiaName;
	private TextView zuojiName;
	private TextView wuqiAddNum;
	private TextView toukuiAddNum;
	private TextView hujiaAddNum;
	private TextView zuojiAddNum;

	private TextView wuqiText;
	private TextView toukuiText;
	private TextView hujiaText;
	private TextView zuojiText;
	/**
	 * Equipment of the last tapped slot. loadEquipments swaps in the reloaded info of the same
	 * type, so rank-based messages use fresh data. If that slot comes back empty, the old object
	 * stays here.
	 */
	private EquipmentInfo mCurrEquipemt;
	private FirmEquipmentDialog firmDialog;
	private GuideMaskView mMaskViewDialog;

	/**
	 * Last cost query reply. The firm dialog's click listener reads it when it builds the confirm
	 * texts, so firmEquipmentDialog stores it before showing the dialog.
	 */
	private EquipmentFirmQueryResp mFirmResp;
	
	ConfirmDialogBase equipmentDialog;
	/**
	 * Arguments the launching screen put under "start_arguments"; its general id goes into every
	 * request this screen sends.
	 */
	ArgumentGeneral generalInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuangbeiguanli);

		((TextView)findViewById(R.id.title)).setText("武将装备");

		setBtnView();
		setUpContentPannel();

		// Must be set before loadEquipeMessage below, which reads the general id from it.
		generalInfo = getIntent().getParcelableExtra("start_arguments");
		observeMessageType(GeneralEquipmentResp.class);
		observeMessageType(EquipmentFirmQueryResp.class);
		observeMessageType(GeneralEquipmentUnloadResp.class);
		observeMessageType(EquipmentFirmResp.class);
		// The slot views must be cached before the equipment request is sent, because the reply
		// writes into them.
		setupEquipments();		
		loadEquipeMessage(generalInfo.getGeneralId());
	}
	/**
	 * Hides two buttons of the shared layout. Cancel closes the screen with RESULT_OK rather than
	 * RESULT_CANCELED.
	 */
	private void setBtnView(){
		findViewById(R.id.fireGeneralBtn).setVisibility(View.GONE);
		findViewById(R.id.sure).setVisibility(View.GONE);
		DelayButton cancle = (DelayButton) findViewById(R.id.cancel);
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}
	/**
	 * Fills the header from generalInfo plus the attack and defence in the response. With no
	 * soldier, or the literal "(无配兵)", it shows a fixed label in colour ffc50c instead of army
	 * numbers such as "120/200". It runs for every successful GeneralEquipmentResp, whatever its
	 * reqType.
	 */
	private void setupInfoArea(GeneralEquipmentResp resp) {
		TextView wjName = (TextView)findViewById(R.id.junzhu_name);
		TextView wjLevel = (TextView)findViewById(R.id.progressTitle);
		if(generalInfo == null){
			wjName.setText("没有武将");
			wjLevel.setText("");
			findViewById(R.id.icon).setBackgroundResource(0);
		}else{
			wjName.setText(Html.fromHtml(setTitieText2StyleToString(generalInfo.getGeneralName()) + setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;职业", generalInfo.getProfession())));
			if(generalInfo.getSoldier() == null || generalInfo.getSoldier().equals("(无配兵)")){
				wjLevel.setText(Html.fromHtml(setTextViewAndColor( "无配兵&nbsp;&nbsp;&nbsp;&nbsp;攻击力："+ resp.getAttack() +"&nbsp;&nbsp;防御力："+resp.getDefence(),"ffc50c")));
			}else{
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString(generalInfo.getSoldier()
					, resp.getArmyNum() + "/"+resp.getArmyLimit()+"&nbsp;&nbsp;&nbsp;&nbsp;攻击力：" + resp.getAttack() + "&nbsp;&nbsp;防御力：" + resp.getDefence())));
			}
			findViewById(R.id.icon).setBackgroundResource(getIconDrawableByCode(generalInfo.getFaceId()));
		}
	}
	/**
	 * Shared by the four slot icons. It refuses to act unless the general's status is STATUS_FREE,
	 * then maps the view id to slot type 0 to 3; an unknown id falls back to 0.
	 */
	private View.OnClickListener mEquipmentClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(generalInfo.getStatus() != ModelGeneral.STATUS_FREE){
				alertMessage("将领忙碌，不能操作装备。");
				return;
			}
			int type = 0;
			switch (v.getId()) {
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
				default:break;
			}
			// Final copy so the inner listeners below can use the slot type.
			final int t = type;
			// Cancels any earlier dialog, so only one slot dialog is alive at a time.
			if(equipmentDialog != null){
				equipmentDialog.cancel();
			}
			equipmentDialog = new ConfirmDialogBase(getMyGameContext(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Button id to action: ok strengthens, other opens the picker, cancel unloads.
					// The dialog is dismissed after any click.
					if (v.getId()==R.id.ok) {
						// 强化装备
						firmEquipment(mEquipments[t].getId());
					}else if(v.getId()==R.id.other){
						// 更换装备
						chooseEquipment(t);
					}else if(v.getId()==R.id.cancel){
						// 卸下装备
						unloadEquipment(mEquipments[t].getId());
					}
					equipmentDialog.dismiss();
				}
			},new String[]{"更换","强化","卸下"});
			// Set before the dialog is shown, so strengthening and its messages refer to this
			// slot.
			mCurrEquipemt = mEquipments[type];
			
			equipmentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				
				@Override
				public void onShow(DialogInterface dialog) {
					View btnView = equipmentDialog.findViewById(R.id.ok);
					// When the task state machine's active path is the strengthening step and slot
					// 0 was tapped, a guide mask is laid over the ok button. The button is looked
					// up once the dialog is shown, and null is checked.
					if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ") && t==0
							&& btnView != null){
						// 提示强化
						maskViewDialog(equipmentDialog, btnView, 2, "强化武器");
					}
				}
			});
			
			// An empty slot skips the dialog and goes straight to the picker; the dialog built
			// above is then never shown.
			if (mEquipments[type] == null) {
				// 更换装备
				chooseEquipment(type);
			} else {// 强化or卸下											
				equipmentDialog.show();
			}
		}
	};

	
	/***
	 * 装备强化dialog
	 * @param resp
	 */
	private void firmEquipmentDialog(EquipmentFirmQueryResp resp){
		mFirmResp = resp;
		// The dialog and its listener are built once and reused. The listener reads mFirmResp and
		// mCurrEquipemt at click time, so it always uses the latest values.
		if (firmDialog == null) {
			firmDialog = new FirmEquipmentDialog(this);
			firmDialog.setOnClickListener(new View.OnClickListener() {	
				
				@Override
				public void onClick(View v) {
					// Each button asks for confirmation with the cost in its text and a request
					// code: 826 normal, 827 gold, 834 special. These are the same codes onConfirm
					// maps to useGold 0, 1 and 2.
					if(v.getId() == R.id.firm){
						//普通强化,先弹出对话框确认
						confirmDialog("您确定花费"+mFirmResp.getFirmPropTotalNeed() + "个" + mFirmResp.getFirmPropName()+"升级" + mCurrEquipemt.getEquipmentName(), 826);
					}else if(v.getId() == R.id.firm_gold){
						//黄金强化
						confirmDialog("您确定花费"+mFirmResp.getGoldNum()+"个黄金升级对"+mCurrEquipemt.getEquipmentName()+"进行强化吗？，黄金强化会小幅度提高强化成功率，降低掉级率。同时保护装备不会破碎。", 827);
					}else if(v.getId() == R.id.firm_other_gold){
						//特殊强化
						confirmDialog("您确定花费"+mFirmResp.getSpacialGoldNum()+"个黄金升级对"+mCurrEquipemt.getEquipmentName()+"进行特殊强化吗？特殊强化会大幅度提高强化成功率，保护装备不会掉级和破碎。", 834);
					}
				}
			});
		}
		// Refreshes the dialog with the current equipment and costs each time, including when it
		// is reused.
		firmDialog.setData(mCurrEquipemt,resp);
		firmDialog.show();
	}
	
	

	@Override
	protected void onConfirm(int request) {
		super.onConfirm(request);
		switch (request) {
			case 825:
				finish();
				break;
			case 826://普通强化
				firmEquipmentSend(0);
				break;
			case 827://黄金强化
				firmEquipmentSend(1);
				break;
			case 834://特殊强化
				firmEquipmentSend(2);
				break;
		}
	}

	@Override
	public void onRemoteMessageReceive(com.garvalix.common.message.Message msg) {
		// EquipmentFirmResp is handled before the responseOK check because handleFirmResp reads
		// its status codes itself. Other types are only acted on when responseOK passes.
		if (msg instanceof EquipmentFirmResp) {// 强化装备回复
			EquipmentFirmResp resp = (EquipmentFirmResp) msg;
			handleFirmResp(resp);
		} else {
			if (responseOK(msg)) {
				if (msg instanceof GeneralEquipmentResp) {// 获取武将装备
					GeneralEquipmentResp resp = (GeneralEquipmentResp) msg;
					// Slots are rebuilt only for reqType 0, the only type loadEquipeMessage sends;
					// the header is updated either way.
					if (resp.getReqType().shortValue() == 0) {
						loadEquipments(resp.getEquipmentInfoList());
					}
					setupInfoArea(resp);
				} else if (msg instanceof EquipmentFirmQueryResp) {
					// 强化装备
					EquipmentFirmQueryResp resp = (EquipmentFirmQueryResp) msg;
					firmEquipmentDialog(resp);
				} else if (msg instanceof GeneralEquipmentUnloadResp) {
					// 卸下武将装备
					Toast.makeText(this, "卸载成功", Toast.LENGTH_SHORT).show();
					// After an unload the whole list is requested again instead of clearing the
					// slot locally.
					loadEquipeMessage(generalInfo.getGeneralId());
				}
			}
		}		
	}
	/**
	 * 发送强化装备
	 * @param gold 0普通 1黄金 2特殊
	 */
	private void firmEquipmentSend(int gold){
		EquipmentFirmReq req = new EquipmentFirmReq();
		req.setEquipmentId(mCurrEquipemt.getId());
		req.setLiegeId(RtUserData.getLiegeId());
		req.setGeneralId(generalInfo.getGeneralId());
		if(gold == 0){
			// 普通
			req.setUseGold((short)0);
			sendAndWait(req);
		}else if(gold == 1){
			// 黄金
			req.setUseGold((short)1);
			sendAndWait(req);
		}else if(gold == 2){
			req.setUseGold((short)2);
			sendAndWait(req);
		}
	}
	/**
	 * Status 1 means the server processed the attempt. firmResult 0 is success. 1 means a rank is
	 * lost, e.g. rank 4 reports 3. 2 means the item is destroyed and the firm dialog is closed;
	 * any other value is a plain failure. After any status-1 result the list is reloaded, and
	 * loadEquipments then refreshes mCurrEquipemt and the firm dialog. Statuses -33, -87 and -86
	 * get their own alerts; other statuses show nothing.
	 */
	private void handleFirmResp(EquipmentFirmResp resp) {
		if (resp.getRespStatus() == 1) {
			if (resp.getFirmResult().shortValue() == 0) {
				// The shown rank is the one held before the request, so success displays rank + 1,
				// e.g. rank 4 shows 5. The list is reloaded afterwards to update it.
				String text = mCurrEquipemt.getEquipmentName() +"成功强化到"+( mCurrEquipemt.getEquipmentRank().intValue() + 1);
				if (firmDialog != null) {
					firmDialog.setNew(false);
				}
				Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
			} else {
				String text;
				if (resp.getFirmResult().shortValue() == 1) {
					text = mCurrEquipemt.getEquipmentName()+"强化失败，掉到" + (mCurrEquipemt.getEquipmentRank().intValue() - 1) + "级";
					alertMessage(text);					
				} else if (resp.getFirmResult().shortValue() == 2) {
					text = mCurrEquipemt.getEquipmentName()+"强化失败，装备损坏消失！";
					firmDialog.dismiss();
					alertMessage(text);
				} else {
					text = mCurrEquipemt.getEquipmentName()+"强化失败";
					alertMessage(text);
				}
			}
			// 刷新武将装备信息
			loadEquipeMessage(generalInfo.getGeneralId());
		}else if (resp.getRespStatus() == -33) {
			alertMessage("道具不足");
		}else if(resp.getRespStatus() == -87){
			alertMessage("黄金不足");
		}else if(resp.getRespStatus() == -86){
			alertMessage("装备已经满级，不能升级！");
			if(firmDialog != null){
				firmDialog.dismiss();
			}
		}
	}

	/**
	 * reqType 0 is the value onRemoteMessageReceive checks before rebuilding the slots.
	 */
	void loadEquipeMessage(int GeneralId) {
		// 请求武将装备信息
		GeneralEquipmentReq reqEquipment = new GeneralEquipmentReq();
		reqEquipment.setGeneralId(GeneralId);
		reqEquipment.setLiegeId(RtUserData.getLiegeId());
		reqEquipment.setReqType((short) 0);
		sendAndWait(reqEquipment);
	}

	/**
	 * Inflates the slot layout into the content panel with 5-pixel padding. It must run before
	 * setupEquipments, which looks up views inside this layout.
	 */
	private void setUpContentPannel() {
		View view = View.inflate(this, R.layout.activity_wujiang_zhuangbei,
				null);
		getContentPannel().setPadding(5, 5, 5, 5);
		getContentPannel().addView(view, MATCH_MATCH);
	}

	private LinearLayout getContentPannel() {
		return (LinearLayout) findViewById(R.id.contentview);
	}

	/**
	 * Caches the slot views and puts the shared click listener on each of the four icons.
	 */
	void setupEquipments() {
		wuqiIcon = (ImageView) findViewById(R.id.equipment_wuqi_icon);
		toukuiIcon = (ImageView) findViewById(R.id.equipment_toukui_icon);
		hujiaIcon = (ImageView) findViewById(R.id.equipment_hujia_icon);
		zuojiIcon = (ImageView) findViewById(R.id.equipment_zuoji_icon);

		wuqiIcon.setOnClickListener(mEquipmentClick);
		toukuiIcon.setOnClickListener(mEquipmentClick);
		hujiaIcon.setOnClickListener(mEquipmentClick);
		zuojiIcon.setOnClickListener(mEquipmentClick);

		wuqiName = (TextView) findViewById(R.id.equipment_wuqi_name);
		toukuiName = (TextView) findViewById(R.id.equipment_toukui_name);
		hujiaName = (TextView) findViewById(R.id.equipment_hujia_name);
		zuojiName = (TextView) findViewById(R.id.equipment_zuoji_name);

		wuqiAddNum = (TextView) findViewById(R.id.equipment_wuqi_addnum);
		toukuiAddNum = (TextView) findViewById(R.id.equipment_toukui_addnum);
		zuojiAddNum = (TextView) findViewById(R.id.equipment_zuoji_addnum);
		hujiaAddNum = (TextView) findViewById(R.id.equipment_hujia_addnum);

		wuqiText = (TextView) findViewById(R.id.equipment_text_wuqi);
		toukuiText = (TextView) findViewById(R.id.equipment_text_toukui);
		zuojiText = (TextView) findViewById(R.id.equipment_text_zuoji);
		hujiaText = (TextView) findViewById(R.id.equipment_text_hujia);

		wuqiBg = (ImageView) findViewById(R.id.equipment_bg_wuqi);
		toukuiBg = (ImageView) findViewById(R.id.equipment_bg_toukui);
		hujiaBg = (ImageView) findViewById(R.id.equipment_bg_hujia);
		zuojiBg = (ImageView) findViewById(R.id.equipment_bg_zuoji);
	}
	@Override
	public void maskViewDialog(Dialog dialog, View targetView, int dirrction, String text){
		mMaskViewDialog = new GuideMaskView(this, dirrction, targetView, text);
		dialog.addContentView(mMaskViewDialog, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
	}

	/**
	 * 强化装备
	 * 
	 * @param id
	 */
	private void firmEquipment(int id) {
		EquipmentFirmQueryReq req = new EquipmentFirmQueryReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setEquipmentId(id);
		sendAndWait(req);
	}

	/**
	 * 卸下装备
	 */
	private void unloadEquipment(int equipmentId) {
		GeneralEquipmentUnloadReq req = new GeneralEquipmentUnloadReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setEquipmentId(equipmentId);
		req.setGeneralId(generalInfo.getGeneralId());
		sendAndWait(req);
	}

	/**
	 * 选择装备
	 * 
	 * @param type
	 */
	public void chooseEquipment(int type) {
		ArgumentEquipment arg = new ArgumentEquipment();
		arg.setEquipmentType(type);
		arg.setGeneralId(generalInfo.getGeneralId());
		Intent i = new Intent(getMyGameContext(),
				MenuActivityPickEquipment.class);
		i.putExtra("start_arguments", arg);
		startActivityForResult(i, 823);
	}

	/**
	 * 加载装备信息
	 * 
	 * @param equipmentInfoList
	 */
	private void loadEquipments(List<EquipmentInfo> equipmentInfoList) {
		if (equipmentInfoList == null) {
			equipmentInfoList = new ArrayList<EquipmentInfo>();
		}
		for (int i = 0; i < 4; i++) {
			mEquipments[i] = null;
		}

		for (EquipmentInfo info : equipmentInfoList) {
			mEquipments[info.getEquipmentType()] = info;
			if(mCurrEquipemt!=null&&mCurrEquipemt.getEquipmentType()==info.getEquipmentType()){
				
				mCurrEquipemt = info;
				
				if(firmDialog!=null){
					firmDialog.setEquipmentInfo(info);
				}
				
			}
		}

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

		// Equipment quality picks the frame, e.g. quality 2 gives bg_03; quality must stay within
		// 0 to 3.
		int[] bgs = new int[] { R.drawable.bg_01, R.drawable.bg_02,
				R.drawable.bg_03, R.drawable.bg_04 };

		for (EquipmentInfo info : equipmentInfoList) {
			switch (info.getEquipmentType()) {
			case 0:
				wuqiIcon.setBackgroundResource(getIconDrawableByCode(info
						.getEquipmentFace()));
				wuqiName.setText(info.getEquipmentName());
				wuqiAddNum.setText("+" + info.getAddNum() + "攻击");
				wuqiText.setVisibility(View.INVISIBLE);
				wuqiBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;
			case 1:
				toukuiIcon.setBackgroundResource(getIconDrawableByCode(info
						.getEquipmentFace()));
				toukuiName.setText(info.getEquipmentName());
				toukuiAddNum.setText("+" + info.getAddNum() + "生命");
				toukuiText.setVisibility(View.INVISIBLE);
				toukuiBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;
			case 2:
				hujiaIcon.setBackgroundResource(getIconDrawableByCode(info
						.getEquipmentFace()));
				hujiaName.setText(info.getEquipmentName());
				hujiaAddNum.setText("+" + info.getAddNum() + "防御");
				hujiaText.setVisibility(View.INVISIBLE);
				hujiaBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;
			case 3:
				zuojiIcon.setBackgroundResource(getIconDrawableByCode(info
						.getEquipmentFace()));
				zuojiName.setText(info.getEquipmentName());
				zuojiAddNum.setText("+" + info.getAddNum() + "带兵");
				zuojiText.setVisibility(View.INVISIBLE);
				zuojiBg.setBackgroundResource(bgs[info.getEquipmentQuality()]);
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED) {
			// 如果取消，不做出处理
			return;
		}
		if (requestCode == 823) {
			// 刷新武将装备信息
			loadEquipeMessage(generalInfo.getGeneralId());
			return;
		}
	}

	@Override
	protected void addContentView() {
	}
}
