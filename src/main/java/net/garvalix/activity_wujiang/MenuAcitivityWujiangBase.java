/*
 * Base activity for the general menu screens. onCreate registers for GeneralMessageResp and sends
 * a general list request for the current manor, waiting for the reply. Subclasses call
 * setupLeftPannel with the response to build the list. Clicking a real row stores the chosen
 * general, its position and id, redraws the info area, and calls the subclass hook
 * onWujiangItemClick. It then moves the task state machine on for three specific states.
 * reloadCurrentGeneralInfo and loadOtherMessage need a general to have been selected first.
 */
package net.garvalix.activity_wujiang;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.vo.GeneralAttributeMessageReq;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.GeneralListView;
import net.garvalix.view.GeneralTabsView;
import net.garvalix.view.MenuTextTabsWujiang;

public abstract class MenuAcitivityWujiangBase extends MenuActivityBase implements AdapterView.OnItemClickListener {
	public static final int FixMode_shuxing=1;
	public static final int FixMode_peiping=2;
	public static final int FixMode_zhuangbei=3;

	/**
	 * selectGeneralId and CHECK_ITEM are both set in onItemClick from the clicked row.
	 */
	public int selectGeneralId=0;
	public int CHECK_ITEM=0;

	public  List<GeneralInfo> generalInfoList = new ArrayList();

	protected GeneralListView generalList;
	
	public 	List m_GeneralList=new ArrayList();
	
	protected MenuTextTabsWujiang contentView;
	
	protected GeneralInfo generalInfo;
	protected GeneralTabsView tabs;
	
	protected Date loadTime;
	
	/**
	 * Used for lists backed by MixAdapter, whose items must be ItemEventPair; event 0 means no
	 * action, and any other value goes to processItemEvent, which is empty here and is meant to be
	 * overridden.
	 */
	protected AdapterView.OnItemClickListener generalAttributeClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			MixAdapter.ItemEventPair pair = (MixAdapter.ItemEventPair) ((Adapter) parent.getAdapter()).getItem(position);
			if (pair.event != 0) {
				processItemEvent(pair.event);
			}
		}
	};
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The response type is registered before loadGeneralInfo sends its request.
		observeMessageType(GeneralMessageResp.class);
		loadGeneralInfo();
	}
	
	protected void addContentView() {
		
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (!responseOK(msg)) {
		}
	}

	protected void reloadCurrentGeneralInfo() {
		// generalInfo must be non-null here, since its id is read; the attribute request is sent
		// first, then the subclass loads its other data for the same general.
		GeneralAttributeMessageReq gamr = new GeneralAttributeMessageReq();
		gamr.setId(generalInfo.getId());
		send(gamr);
		loadOtherMessage(generalInfo);
	}

	protected void setupInfoArea() {
		TextView wjName = (TextView)findViewById(R.id.junzhu_name);
		TextView wjLevel = (TextView)findViewById(R.id.progressTitle);
		// With no general selected, a fixed "no general" name is shown, the level line is blanked,
		// and the icon background is cleared with resource 0.
		if (null==generalInfo) {
			wjName.setText("没有武将");
			wjLevel.setText("");
			getInfoPannel().findViewById(R.id.icon).setBackgroundResource(0);
		} else {
			Log.d("test", generalInfo.getServerName()+"#END");
			// The name line joins the styled name with a colored pair whose value is the type from
			// the soldier type code plus the server name.
			wjName.setText(Html.fromHtml(
					setTitieText2StyleToString(generalInfo.getName())
					+ setAttributeTextColorToString(
							"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;职业",
							ModelGeneral.getType(generalInfo.getSoldierType(). shortValue())
									+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
									+ generalInfo.getServerName())));
			if (generalInfo.getSoldier()==null||generalInfo.getSoldier().equals("(无配兵)")){//此武将没有配兵
				// Shows stamina as current/limit, e.g. 5 and 10 give "5/10".
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString(
				"&nbsp;&nbsp;体力值",generalInfo.getThewNum()+"/"+ generalInfo.getThewLimit())));
			} else {
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString(
				"&nbsp;&nbsp;体力值",generalInfo.getThewNum()+"/"+ generalInfo.getThewLimit())));
			}
			// The face id is converted to a drawable resource for the panel icon.
			getInfoPannel().findViewById(R.id.icon).setBackgroundResource(getIconDrawableByCode(generalInfo.getGeneralFaceId().shortValue()));
		}
	}

	abstract void loadOtherMessage(GeneralInfo generalInfo);
	
	void loadGeneralInfo() {
		GeneralMessageReq reqGeneral = new GeneralMessageReq();
		// The request is scoped to the manor id held in RtUserData.
		reqGeneral.setManorId(RtUserData.getManorId());
		sendAndWait(reqGeneral);
	}
	
	/**
	 * Builds a new list view each time, with a new adapter over the given response.
	 */
	protected void setupLeftPannel(GeneralMessageResp generalInfoList) {
		// A new list and adapter are built on each call, and the old views are removed from the
		// left panel before the new list is added.
		generalList = new GeneralListView(this);
		{
			generalList.setAdapter(GeneralNativeAdapter.getInstance(this,generalInfoList));
		}
		getLeftPannel().removeAllViews();
		getLeftPannel().addView(generalList, MATCH_MATCH);
		generalList.setOnItemClickListener(this);
		// Single choice mode lets the list keep one row checked.
		generalList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
	}
	
	public void onItemClick(final AdapterView<?> parent, View view, int position,
    long id) {
		Object itemData = ((Adapter) parent.getAdapter()).getItem(position);
		// Integer items are the loading or empty placeholders from GeneralNativeAdapter, so they
		// change no state.
		if(itemData instanceof Integer){
			return;
		}
		GeneralInfo vo = (GeneralInfo) itemData;
		// The selection is stored before setupInfoArea and the subclass hook, since both read
		// generalInfo.
		generalInfo=vo;
		CHECK_ITEM=position;
		selectGeneralId=vo.getId();
		setupInfoArea();
		onWujiangItemClick(generalInfo);
		// Only when the active task state is the general-choosing step of one of these three tasks
		// does it advance to that task's next step; any other state is left as is.
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.general")){
			ModelSM.getTaskSM().setState("task.WithBing.attr");
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.general")){
			ModelSM.getTaskSM().setState("task.WithEquipment.equ");
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.general")){
			ModelSM.getTaskSM().setState("task.StrengtheningEquipment.equ");
		}
	}

	abstract void onWujiangItemClick(GeneralInfo generalInfo);
	
	protected String p(String name, String value) {
		return TextUtils.itemPairRaw(name, value);
	}

	protected String p(String name, Integer value) {
		// The Integer overload concatenates the value, so a null value becomes the text "null".
		return TextUtils.itemPairRaw(name, ""+value);
	}

	protected void processItemEvent(int event) {
		
    }
    
	/**
	 * Interface fields are implicitly public static final, so these codes are compile-time
	 * constants usable as switch cases.
	 */
	protected interface Action{
		int ACTION_FILL_SOLDIER=815,
		ACTION_DISPOSE=816,
		ACTION_IMPROVE_LOYALTY=817,
		
		ACTION_STUDY=814,
		ACTION_FIRE=812,
		ACTION_RENAME=813,
		ACTION_PICK_EQUIPMENT=823,
		ACTION_IMPROVE_GENERAL_EXP=819,
		ACTION_IMPROVE_GENERAL_STREN=820,
		ACTION_NO_GENERAL=825,
		ACTION_PEIBING=824,
		ACTION_FIRM_EQUIMPETN=826,
		ACTION_FIRM_EQUIMPETN_GOLD=827,
		ACTION_GIVE_UP_GENERAL=828,
		ACTION_SAVE_OF_CION=829,
		ACTION_SAVE_OF_GOLD=830,
		ACTION_CANCEL_PRACTISE=831,
		ACTION_ONEKEY_PEIBING=832,
		ACTION_ONEKEY_REWARD=833,
		ACTION_XIDIAN=834,
		ACTION_FIRM_EQUIMPETN_OTHER_GOLD=834,
		ACTION_ITEM_ASSIGN=787,
		ACTION_ITEM_ARMY=789,
		ACTION_ITEM_EXP=790,
		ACTION_ITEM_THEW=791,
		ACTION_ITEM_LOYALTY=792;
	}
    
    
    public void showToast() {
    	// A duration of 0 equals Toast.LENGTH_SHORT; the text says the general is not idle.
    	Toast.makeText(this, "当前将领不是空闲状态，无法进行当前操作！", 0).show();
    }
    
    public void showBeCapturedToast(){
    	// Same short toast, saying the general has been captured.
    	Toast.makeText(this, "当前将领被俘，无法进行当前操作！", 0).show();
    }
    
}
