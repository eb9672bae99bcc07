/*
 * Shows a battle-report mail in a dialog whose horizontal scroll view has two pages side by side:
 * a page of four detail links and a text page that shows the detail. On creation it asks for the
 * report by mail id, and the reply supplies a business id. Replay, delete and every detail request
 * wait for that id. A detail reply is rendered as HTML on the text page, the view scrolls to that
 * page and the delete button is hidden. Back then returns to the link page, and a second back
 * closes the dialog. Replay returns ACTION_REPLAY to the caller, and a successful delete returns
 * RESULT_OK.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.mail.po.FightGeneralInfo;
import com.garvalix.common.mail.vo.FightGeneralInfoMessageReq;
import com.garvalix.common.mail.vo.FightGeneralInfoMessageResp;
import com.garvalix.common.mail.vo.FightResultMessageReq;
import com.garvalix.common.mail.vo.FightResultMessageResp;
import com.garvalix.common.mail.vo.OperateSingleMailMessageReq;
import com.garvalix.common.mail.vo.OperateSingleMailMessageResp;
import com.garvalix.common.mail.vo.WarReportDetailMessageReq;
import com.garvalix.common.mail.vo.WarReportDetailMessageResp;
import com.garvalix.common.mail.vo.WarSpoilsDetailMessageReq;
import com.garvalix.common.mail.vo.WarSpoilsDetailMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.po.SchoolSoldierInfo;
import com.garvalix.common.prop.po.PropInfo;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentMail;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.view.DelayButton;

public class DialogActivitySituation extends DialogActivityBase{
	/**
	 * Result code set by replayBattle; its intent carries the business id under "marchId".
	 */
	public static final int ACTION_REPLAY = 8426;
	
	private DelayButton mBackBtn,mDeleteBtn,mReplayBtn;
	private TextView mOneTv,mTwoTv,mThreeTv,mFourTv;
	private LinearLayout fourTextLayout,mContentLayout;
	private HorizontalScrollView mScrollView;
	
	/**
	 * True while the detail page is showing; the back button reads it to decide between scrolling
	 * back and finishing.
	 */
	private boolean mHaveScroll = false;
	/**
	 * Business id from WarReportDetailMessageResp; 0 means not loaded yet, and sendMessageByType
	 * ignores taps until it is set.
	 */
	private int mMailBusinessId = 0;
	ArgumentMail mArg;
	TextView mSendAt,mTitle,mTextView;
	@Override
	protected void addContentView() {
		getTitleView().setText("战报");
		mSendAt = (TextView) findViewById(R.id.mail_sendtime);
		mTitle = (TextView) findViewById(R.id.mail_title);
		mDeleteBtn = (DelayButton) findViewById(R.id.agree);
		mBackBtn = (DelayButton) findViewById(R.id.cancel);
		mReplayBtn = (DelayButton) findViewById(R.id.replay);
		mContentLayout = (LinearLayout) findViewById(R.id.situation_content_layout);
		
		// Inflated without a parent; onCreate adds it to mContentLayout as the first page.
		fourTextLayout = (LinearLayout) View.inflate(this, R.layout.situation_four_text_layout, null);
		mScrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		mOneTv = (TextView) fourTextLayout.findViewById(R.id.booty_tv);
		mTwoTv = (TextView) fourTextLayout.findViewById(R.id.combat_results_tv);
		mThreeTv = (TextView) fourTextLayout.findViewById(R.id.combat_loss_tv);
		mFourTv = (TextView) fourTextLayout.findViewById(R.id.general_info_tv);
		
		mOneTv.setOnClickListener(this);
		mTwoTv.setOnClickListener(this);
		mThreeTv.setOnClickListener(this);
		mFourTv.setOnClickListener(this);
		
		mDeleteBtn.setOnClickListener(this);
		mReplayBtn.setOnClickListener(this);
		
		initView();
		// Both stay disabled until the report detail reply supplies the business id.
		mReplayBtn.setEnabled(false);
		mDeleteBtn.setEnabled(false);
	}
	private void initView(){
		// The scroll view is only moved programmatically; user touches are swallowed
		mScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mScrollView.setSmoothScrollingEnabled(true);
		
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On the detail page, back restores the delete button and scrolls to offset 0;
				// otherwise it closes the dialog.
				if(mHaveScroll){
					if(mScrollView != null){
						mHaveScroll = false;
						mDeleteBtn.setVisibility(View.VISIBLE);
						mScrollView.smoothScrollTo(0, 0);
					}
				}else{finish();}
				
			}
		});
		
		mSendAt.setText(mArg.getSendAt());
		mTitle.setText(mArg.getTitle());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate because initView, called from addContentView, reads the
		// send time and title from mArg.
		mArg = getIntent().getParcelableExtra("start_arguments");
		super.onCreate(savedInstanceState);
		observeMessageType(WarReportDetailMessageResp.class);
		observeMessageType(WarSpoilsDetailMessageResp.class);
		observeMessageType(FightResultMessageResp.class);
		observeMessageType(FightGeneralInfoMessageResp.class);
		observeMessageType(OperateSingleMailMessageResp.class);
		
		// Both pages get width mWidth, so scrolling to x = mWidth shows exactly the text page.
		LinearLayout.LayoutParams mLP = new LinearLayout.LayoutParams((int)mWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		mContentLayout.addView(fourTextLayout,mLP);
		
		mTextView = new TextView(this);
		mTextView.setText("加载中...");
		mTextView.setPadding(TextUtils.dip2px(this, 25.0F), 0, 0, 0);
		mContentLayout.addView(mTextView,mLP);
		
		WarReportDetailMessageReq req = new WarReportDetailMessageReq();
		req.setId(mArg.getMailId());
		// Only the mail id is known here; the business id needed for every later request comes
		// back in the reply.
		sendAndWait(req);
		
	}
	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_mail_situation;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.agree:
			deleteMail();
			break;
		case R.id.replay:
			replayBattle();
			break;
		case R.id.booty_tv:
			// Codes 1 to 4 select spoils, combat results (fight type 0), combat losses (fight type
			// 1) and general info in sendMessageByType.
			sendMessageByType(1);
			break;
		case R.id.combat_results_tv:
			sendMessageByType(2);
			break;
		case R.id.combat_loss_tv:
			sendMessageByType(3);
			break;
		case R.id.general_info_tv:
			sendMessageByType(4);
			break;
		default:
			break;
		}
		
	}
	private void replayBattle(){
		Intent i = new Intent();
		i.putExtra("marchId", mMailBusinessId);
		setResult(ACTION_REPLAY, i);
		finish();
	}
	private void deleteMail(){
		OperateSingleMailMessageReq req = new OperateSingleMailMessageReq();
		req.setId(mArg.getMailId());
		// Operate type 1 is the value the reply handler checks to treat the reply as a successful
		// delete.
		req.setOperateSingleType((short) 1);
		req.setMailType((short) 0);
		sendAndWait(req);		
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are dropped, so the view stays unchanged.
		if(responseOK(msg)){
			if(msg instanceof WarReportDetailMessageResp){
				
				mMailBusinessId = ((WarReportDetailMessageResp) msg).getBusinessId();
				mReplayBtn.setEnabled(true);
				mDeleteBtn.setEnabled(true);
			}else if(msg instanceof WarSpoilsDetailMessageResp){
				
				WarSpoilsDetailMessageResp resp =(WarSpoilsDetailMessageResp)msg;
				// Lines are joined with <br> for Html.fromHtml. For example, coin 100, food 50 and
				// repute 3 give three lines, then one "name+count" line is added for each prop and
				// each piece of equipment.
				String string = "铜钱+"+resp.getCoin()+"<br>"+
								"粮食+"+resp.getFood()+"<br>"+
								"声望+"+resp.getRepute();
				List<PropInfo> prolist = resp.getPropInfoList();
				if(prolist.size()>0){
					for(PropInfo info : prolist){
						string +="<br>"+info.getPropName()+"+"+info.getPropNum();
					}
				}
				List<EquipmentInfo> equiplist = resp.getEquipmentInfoList();
				if(equiplist.size()>0){
					for(EquipmentInfo info: equiplist){
						string +="<br>"+info.getEquipmentName()+"+"+info.getEquipmentNum();
					}
				}
				setTextContent(string);
				// Scrolls to the text page; the three detail branches all repeat this and the next
				// two steps.
				mScrollView.smoothScrollTo((int)mWidth, 0);
				mDeleteBtn.setVisibility(View.INVISIBLE);
				mHaveScroll = true;
			}else if(msg instanceof FightResultMessageResp){
				FightResultMessageResp resp = (FightResultMessageResp)msg;
				setWarResultText(resp);
				mScrollView.smoothScrollTo((int)mWidth, 0);
				mDeleteBtn.setVisibility(View.INVISIBLE);
				mHaveScroll = true;
			}else if(msg instanceof FightGeneralInfoMessageResp){
				FightGeneralInfoMessageResp resp = (FightGeneralInfoMessageResp)msg;
				setGeneralInfoText(resp);
				mScrollView.smoothScrollTo((int)mWidth, 0);
				mDeleteBtn.setVisibility(View.INVISIBLE);
				mHaveScroll = true;
			}else if(msg instanceof OperateSingleMailMessageResp){
				OperateSingleMailMessageResp resp = (OperateSingleMailMessageResp)msg;
				// Only operate type 1 closes the dialog; any other type is ignored.
				if(resp.getOperateSingleType().shortValue() == 1){
					Toast.makeText(DialogActivitySituation.this, "删除邮件成功！", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK, getIntent());
					finish();
				}
				
			}
		}
		
	}
	private void setGeneralInfoText(FightGeneralInfoMessageResp resp){
		// Each general adds a name line, then soldier count start→end, stamina start→end and
		// experience, each label coloured by setAttributeTextColorToString, ending with <br>.
		StringBuffer sb = new StringBuffer();
		List<FightGeneralInfo> infos = resp.getFightGeneralInfoList();
		FightGeneralInfo info;
		for(int i = 0; i < infos.size(); i++){
			info = infos.get(i);
			sb.append(info.getGeneralName());
			sb.append("<br>");
			sb.append(setAttributeTextColorToString(info.getSoldierName(), info.getStartSoldierNum()+"→"+info.getEndSoldierNum()+"  "));
			sb.append(setAttributeTextColorToString("体力值", info.getStartThewNum() + "→" + info.getEndThewNum()+"  "));
			sb.append(setAttributeTextColorToString("经验值", info.getExperience() + "<br>"));
		}
		setTextContent(sb.toString());
	}
	private void setWarResultText(FightResultMessageResp resp){
		StringBuffer sb = new StringBuffer();
		// Reply type 0 gets one pair of labels and any other value gets the other;
		// sendMessageByType requests 0 for combat results and 1 for combat losses.
		if(resp.getType().shortValue()==0){
			sb.append(setAttributeTextColorToString("俘虏敌将", resp.getCaptiveNum()+"<br>"));
		}else{
			sb.append(setAttributeTextColorToString("被俘将领", resp.getCaptiveNum()+"<br>"));
		}
		List<GeneralInfo> infos = resp.getCaptiveInfoList();
		GeneralInfo info;
		for(int i = 0; i < infos.size(); i++){
			info = infos.get(i);
			// Each captive is indented with three &nbsp; and shown as name (rank soldier-type).
			sb.append("&nbsp;&nbsp;&nbsp;"+info.getName());
			sb.append("&nbsp;("+info.getRank()+"&nbsp;");
			sb.append(ModelGeneral.getType(info.getSoldierType().shortValue())+")<br>");
		}
		if(resp.getType().shortValue()==0){
			sb.append(setAttributeTextColorToString("<br>消灭敌兵", resp.getFireSoldierNum()+"<br>"));
		}else{
			sb.append(setAttributeTextColorToString("<br>损失士兵", resp.getFireSoldierNum()+"<br>"));
		}
		List<SchoolSoldierInfo> infoss = resp.getSoldierInfoList();
		SchoolSoldierInfo info1;
		for(int j = 0; j < infoss.size(); j++){
			info1 = infoss.get(j);
			sb.append(setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;"+info1.getSoldier(), info1.getSoldierNum()+"<br>"));
		}
		setTextContent(sb.toString());
	}
	private void setTextContent(String string){
		// All detail text passes through here, so the strings must be HTML rather than plain
		// newlines.
		mTextView.setText(Html.fromHtml(string));
	}
	private void sendMessageByType(int type ){
		
		// Taps before the report reply arrives do nothing.
		if(mMailBusinessId!=0){
			if(type==1){
				WarSpoilsDetailMessageReq req = new WarSpoilsDetailMessageReq();
				req.setBusinessId(mMailBusinessId);
				sendAndWait(req);
			}else if(type==2){
				FightResultMessageReq req = new FightResultMessageReq();
				req.setBusinessId(mMailBusinessId);
				req.setType((short)0);
				sendAndWait(req);
			}else if(type==3){
				FightResultMessageReq req = new FightResultMessageReq();
				req.setBusinessId(mMailBusinessId);
				req.setType((short)1);
				sendAndWait(req);
			}else if(type==4){
				FightGeneralInfoMessageReq req = new FightGeneralInfoMessageReq();
				req.setBusinessId(mMailBusinessId);
				sendAndWait(req);
			}
		}
	}
	
}
