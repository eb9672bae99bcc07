/*
 * Shows one resource station, named by the "station_id" intent extra, as a dialog. It asks the
 * server for the station's details and renders its icon, type, rank, remaining reserve and output.
 * It also renders two lists of generals with their soldiers. From the dialog the player can send
 * generals to garrison the station through a general-picking dialog, or abandon it after
 * confirming. onCreate sends the request and onRemoteMessageReceive routes each successful reply.
 * A detail reply fills the views bound in addContentView, and an abandon reply returns RESULT_OK
 * and closes.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.LiegeStationResourcesDetailInfo;
import com.garvalix.common.country.po.LiegeStationResourcesGeneralInfo;
import com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageReq;
import com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageResp;
import com.garvalix.common.country.vo.StationSourceAbandonMessageReq;
import com.garvalix.common.country.vo.StationSourceAbandonMessageResp;
import com.garvalix.common.message.Message;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.view.DelayButton;

/**
 * 资源点信息弹出框
 * @see com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageReq
 * @see com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageResp
 *
 */
public class DialogActivityLiegeResourceInfo extends DialogActivityBase {
	/**
	 * 资源点Id
	 */
	int mStationId;
	
	/**
	 * 资源图标
	 */
	ImageView icon;
	
	/**
	 * 资源基本信息
	 */
	TextView desc;
	
	/**
	 * 我方武将信息
	 */
	LinearLayout mOurTroops;
	
	/**
	 * NPC武将信息(防守方)
	 */
	LinearLayout mNPCTroops;

	/**
	 * 放弃资源点确认
	 */
	static final int SOURECE_ABANDON = 11;

	/**
         * 选择武将驻兵后关闭
         */
        static final int FINISH_ACTION = 10;
        
        /**
		 * 放弃资源点
		 */
	DelayButton mCallBackBtn;
        
        /**
		 * 驻兵
		 */
	DelayButton mDefendBtn;
        
        /**
         * 我方武将信息
         */
	List<LiegeStationResourcesGeneralInfo> infos2;
	
        /**
         * Gives the base class the layout resource that addContentView binds its views from.
         */
        @Override
protected int overrideContentView() {
                return R.layout.activity_dialog_liege_resource_info;
	}

	@Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Both reply types that onRemoteMessageReceive handles are registered here, before
                // any request goes out.
                observeMessageType(LiegeStationResourcesDetailMessageResp.class);
                observeMessageType(StationSourceAbandonMessageResp.class);
		// A missing extra reads as 0, so 0 is treated as an invalid id.
		mStationId = this.getIntent().getIntExtra("station_id", 0);
                
		// With an invalid id the dialog shows an error toast and closes without sending any
		// request.
		if (mStationId == 0) {
			Toast.makeText(this, "获取资源信息出错！", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			laodInfo();
		}
	}

	@Override
	protected void addContentView() {
            getTitleView().setText("资源点信息");
		// The ids btn1 and enter are the same ids onClick switches on to tell garrisoning from
		// abandoning.
		mDefendBtn = (DelayButton) findViewById(R.id.btn1);
		mCallBackBtn = (DelayButton) findViewById(R.id.enter);

		icon = (ImageView) findViewById(R.id.icon);
		desc = (TextView) findViewById(R.id.desc);
		
		
		mOurTroops = (LinearLayout)findViewById(R.id.our_troops);
		mNPCTroops = (LinearLayout)findViewById(R.id.npc_troops);

                mDefendBtn.setOnClickListener(this);
                mCallBackBtn.setOnClickListener(this);
	}

	/**
	 * Requests the details of mStationId with station type fixed at 0 and waits for the reply.
	 */
	private void laodInfo() {
		
		LiegeStationResourcesDetailMessageReq req = new LiegeStationResourcesDetailMessageReq();
		req.setStation_id(mStationId);
		req.setStation_type((byte) 0);
		sendAndWait(req);
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are ignored, so the dialog stays as it was.
		if (responseOK(msg)) {
			if (msg instanceof LiegeStationResourcesDetailMessageResp) {
				LiegeStationResourcesDetailMessageResp resp = (LiegeStationResourcesDetailMessageResp) msg;
				initData(resp);
			}else if(msg instanceof StationSourceAbandonMessageResp){
				Toast.makeText(this,"资源点放弃成功！", Toast.LENGTH_SHORT).show();
				// Hands the launching intent back unchanged as the result, marked RESULT_OK.
				setResult(RESULT_OK, getIntent());
				finish();
			}
		}
	}
	
	private void initData(LiegeStationResourcesDetailMessageResp resp) {
		LiegeStationResourcesDetailInfo info = resp.getLiegeStationResourcesDetailInfo();
		
		
		// The face code is narrowed to a short to look up the icon drawable.
		icon.setBackgroundResource(getIconDrawableByCode(info.getStation_face().shortValue()));
	
		// Builds HTML text. For example, type 2 at rank 3 gives the heading "铜矿(3级)", then a line
		// break, then the remaining reserve followed by four non-breaking spaces, then the output.
		desc.setText(Html.fromHtml(setTitieText2StyleToString(getStationType(info.getStation_type().byteValue())) + "("+info.getStation_rank()  +"级)<br>" +
				setAttributeTextColorToString("剩余储量", info.getRemainOutNum() + "&nbsp;&nbsp;&nbsp;&nbsp;") + 
				setAttributeTextColorToString("产量", "" + info.getOutput())));
		
		List<LiegeStationResourcesGeneralInfo> infos = resp.getLiegeStationResourcesGeneralInfoList();
		
		// An empty list shows a single "无" text instead of any rows.
		if (infos.size() == 0) {
			TextView  textView = new TextView(this);
			textView.setText("无");
			mNPCTroops.addView(textView, MATCH_WRAP);
		}
		// Each general gets one inflated two-text row: the name with its rank, and the soldier
		// count followed by the soldier type's name.
		for (int i = 0; i < infos.size(); ++i) {
			
			LiegeStationResourcesGeneralInfo info2 = infos.get(i);
			
			View view = View.inflate(this, R.layout.common_two_text_view, null);
			TextView  text = (TextView)view.findViewById(R.id.text);
			TextView  text1 = (TextView)view.findViewById(R.id.text1);
			
			text.setText(info2.getGeneral_name() + "(" +info2.getGeneral_rank() +"级)");
			text1.setText(info2.getSoldier_num() + ModelSoldier.getSoldierName(info2.getSoldier_type().byteValue())); 
			
			mNPCTroops.addView(view, MATCH_WRAP);
		}
		
		// This second list is kept in the field infos2 and rendered into mOurTroops in the same
		// way as the first.
		infos2 = resp.getLiegeStationResourcesGGeneralInfoList();
		if (infos2.size() == 0) {
			TextView  textView = new TextView(this);
			textView.setText("无");
			mOurTroops.addView(textView, MATCH_WRAP);
		}
		for (int i = 0; i < infos2.size(); ++i) {
			
			LiegeStationResourcesGeneralInfo info2 = infos2.get(i);
			
			View view = View.inflate(this, R.layout.common_two_text_view, null);
			TextView  text = (TextView)view.findViewById(R.id.text);
			TextView  text1 = (TextView)view.findViewById(R.id.text1);
			
			text.setText(info2.getGeneral_name() + "(" +info2.getGeneral_rank() +"级)");
			text1.setText(info2.getSoldier_num() + ModelSoldier.getSoldierName(info2.getSoldier_type().byteValue())); 
			
			mOurTroops.addView(view, MATCH_WRAP);
		}
	}

	/**
	 * 获取资源点的类型
	 */
	private String getStationType(int station_type) {
		String ret = "";
		// Only codes 1 to 6 have names; any other code yields an empty string, so the heading then
		// shows only the rank.
		switch (station_type) {
		case 1:
			ret = "农场";
			break;
		case 2:
			ret = "铜矿";
			break;
		case 3:
			ret = "白水晶矿";
			break;
		case 4:
			ret = "蓝水晶矿";
			break;
		case 5:
			ret = "绿水晶矿";
			break;
		case 6:
			ret = "黄水晶矿";
			break;

		default:
			break;
		}
		return ret;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the general picker with this station as target, action 1 and defenceType 2, using
		// FINISH_ACTION as the request code.
		case R.id.btn1:
			Intent i = new Intent(this, DialogActivityPickGeneral.class);
			ArgumentPickGeneral arg = new ArgumentPickGeneral();
			arg.setTargetCityId(mStationId);
			arg.setAction(1);		
			i.putExtra("defenceType", 2);
			i.putExtra("start_arguments", arg);
			startActivityForResult(i, FINISH_ACTION);
			break;
		case R.id.enter:
			// Abandoning only proceeds through onConfirm, once the player accepts the prompt.
			confirmDialog("是否放弃该资源点？", SOURECE_ABANDON);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onConfirm(int request) {
		switch (request) {
		case SOURECE_ABANDON:
			// The abandon request carries the current liege id and this station's id, and its
			// reply is handled in onRemoteMessageReceive.
			StationSourceAbandonMessageReq req = new StationSourceAbandonMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setStationListId(mStationId);
			sendAndWait(req);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK from the general picker closes this dialog; a cancelled pick leaves it
		// open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case FINISH_ACTION:
				finish();
				break;

			default:
				break;
			}
		}
	}

}
