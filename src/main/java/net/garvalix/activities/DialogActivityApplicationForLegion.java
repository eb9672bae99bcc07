/*
 * Shows one legion's details and lets the player apply to join it. onCreate reads the legion ID
 * from the launching intent, registers for the detail and join responses, and requests the
 * details. The detail response fills the info view, and the apply button sends a join request for
 * the same ID. The join response decides how the dialog closes and which result code the caller
 * gets back.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CorpsDetailMessageReq;
import com.garvalix.common.country.vo.CorpsDetailMessageResp;
import com.garvalix.common.country.vo.CorpsJoinMessageReq;
import com.garvalix.common.country.vo.CorpsJoinMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;
import net.garvalix.view.LegionInfoView;

/**
 * 申请入团
 */
public class DialogActivityApplicationForLegion extends DialogActivityBase {
	
	private LegionInfoView mInfoView;
	private ScrollView mScrollView;
	private DelayButton mApplicationBtn;
	/**
	 * Legion ID from the launching intent's legionID extra, or 0 when the extra is absent. Both
	 * the detail request and the join request use it.
	 */
	private int legionID;
	
	@Override
	protected void addContentView() {
		mInfoView=new LegionInfoView(this);
		mScrollView=(ScrollView)findViewById(R.id.liegion_info_layout);
		
		mApplicationBtn=(DelayButton)findViewById(R.id.pageup);
		mApplicationBtn.setOnClickListener(this);
		
		 mScrollView.addView(mInfoView);
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_application_legion;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获得其他activity传过来的军团ID
		Intent it =getIntent();
		legionID=it.getIntExtra("legionID", 0);
		
		// Both response types are registered before the first request is sent, so the detail
		// response can reach onRemoteMessageReceive.
		observeMessageType(CorpsDetailMessageResp.class);
		observeMessageType(CorpsJoinMessageResp.class);
		
		CorpsDetailMessageReq joinLegionReq =new CorpsDetailMessageReq();
		//请求信息中设置当前请求的军团ID
		joinLegionReq.setCorpsId(legionID);
		
		sendAndWait(joinLegionReq);	
	}
	@Override
	public void onRemoteMessageReceive(Message msg) {
		if(responseOK(msg)){
			if(msg instanceof CorpsDetailMessageResp){
				CorpsDetailMessageResp info = (CorpsDetailMessageResp)msg;
				updateInfo(info);
			}
			else if(msg instanceof CorpsJoinMessageResp){
				CorpsJoinMessageResp info = (CorpsJoinMessageResp)msg;
				// Join type 1 means the application awaits approval and returns result 0
				// (Activity.RESULT_CANCELED). Type 0 means the player joined directly and returns
				// -1 (RESULT_OK). Any other value shows nothing and leaves the dialog open.
				if(info.getJoinType().shortValue() == 1){//申领成功
					Toast.makeText(this, "申请提交成功,等待对方审核", 0).show();
					setResult(0);
					finish();
					
				}else if(info.getJoinType().shortValue() == 0){//直接通过了
					Toast.makeText(this, "成功加入军团！", 0).show();
					setResult(-1);
					finish();
				}				
			}
		}
	}
	
	private void updateInfo(CorpsDetailMessageResp info) {
		// Counts are shown as value/limit: 12 members of 30 becomes "12/30", and contribution 500
		// of 1000 becomes "500/1000铜钱".
		mInfoView.setInfo(info.getCorpsName(),
				info.getHeadLiegeName(), 
				Integer.toString(info.getRank().shortValue()),
				Integer.toString(info.getMembersNum().intValue()) + "/"+
				Integer.toString(info.getMembersLimit().intValue()),
				Integer.toString(info.getAchieve().intValue()),
				Integer.toString(info.getContribution().intValue()) +"/"+
				Integer.toString(info.getContributionLimit().intValue())+
				"铜钱",
				Integer.toString(info.getWorldSort().intValue()),
				Integer.toString(info.getCountrySort().intValue()));
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The pageup button acts as the apply button here. The request carries the current
		// player's liege ID along with the legion ID.
		case R.id.pageup:
			CorpsJoinMessageReq req =new CorpsJoinMessageReq();
			req.setCorpsId(legionID);
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req);
			break;

		default:
			break;
		}
	}
}
