/*
 * Lets a legion manager review pending join applications, accept or refuse them one at a time or
 * all at once, and change the legion's join rule. loadPage fetches the application list for
 * MenuActivityJuntuan.LEGION_ID, and its response replaces membersInfos and records the current
 * join type. Tapping a row stores the item in obj and opens a confirm prompt whose answer reaches
 * onRequest, which sends an accept or refuse request for that one member; both responses trigger a
 * fresh list fetch. The rule dialog sends an update request and keeps the chosen value in
 * mJoinTypeTemp until the server confirms it.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CorpsCheckListMessageReq;
import com.garvalix.common.country.vo.CorpsCheckListMessageResp;
import com.garvalix.common.country.vo.CorpsCheckMessageReq;
import com.garvalix.common.country.vo.CorpsCheckMessageResp;
import com.garvalix.common.country.vo.CorpsJoinTypeUpdateMessageReq;
import com.garvalix.common.country.vo.CorpsJoinTypeUpdateMessageResp;
import com.garvalix.common.country.vo.CorpsRefuseMessageReq;
import com.garvalix.common.country.vo.CorpsRefuseMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsLiegeInfo;
import com.garvalix.common.po.CorpsMembersInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.ApplyForManagementAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

/**
 * 入团申请管理
 */
public class DialogActivityApplicationManagementForLegion extends DialogActivityBase implements
		AdapterView.OnItemClickListener {
	DelayButton pageUp;
	DelayButton pageDown;
	DelayButton pageNum;
	
	ListView list;

	/**
	 * Row item picked in onItemClick and read later in onRequest, so a row tap must come before
	 * the prompt's answer.
	 */
	private Object obj;;

	int currPage = 1;
	int totalPage = 0;

	/**
	 * Applications from the last list response. The bulk accept and refuse actions build their
	 * requests from this list.
	 */
	private List<CorpsMembersInfo> membersInfos = new ArrayList<CorpsMembersInfo>();

	private Dialog mRuleDialog;
	/** 加入规则 */
	private int mJoinType;
	/** 加入规则缓存 */
	private int mJoinTypeTemp;
	@Override
	protected void addContentView() {
		pageUp = (DelayButton) findViewById(R.id.pageup);
		pageDown = (DelayButton) findViewById(R.id.pagedown);
		pageNum = (DelayButton) findViewById(R.id.pagenum);
		pageUp.setOnClickListener(this);
		pageDown.setOnClickListener(this);
		pageNum.setOnClickListener(this);

		list = (ListView) findViewById(R.id.list);
		list.setCacheColorHint(0);
		
		getTitleView().setText("入团申请");
		
		// The list uses the adapter's shared instance, which onCreate also binds to this activity
		// through setContext.
		list.setAdapter(ApplyForManagementAdapter.getInstance());
		ApplyForManagementAdapter.getInstance().addReferenceListView(list);
		list.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(CorpsCheckListMessageResp.class);
		//绑定activity
		ApplyForManagementAdapter.getInstance().setContext(this);
		observeMessageType(CorpsCheckMessageResp.class);
		observeMessageType(CorpsRefuseMessageResp.class);
		observeMessageType(CorpsJoinTypeUpdateMessageResp.class);
		// Initial fetch of pending applications. Its response fills membersInfos and mJoinType.
		loadPage(1);
		
	}
	
	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_application_management_for_legion;
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (this.responseOK(msg)) {
			if (msg instanceof CorpsCheckListMessageResp) {
				CorpsCheckListMessageResp info = (CorpsCheckListMessageResp) msg;
				// The old list is cleared and the field then points to the server's list, so the
				// bulk actions act on the members of the latest response.
				membersInfos.clear();
				membersInfos = info.getCorpsMembersInfoList();
				mJoinType = info.getJoinType().shortValue();
			}else if (msg instanceof CorpsCheckMessageResp) {
				// Accepting or refusing changes the pending set, so the list is fetched again.
				loadPage(1);
				Toast.makeText(this, "其成功加入军团!", 0).show();
			}else if (msg instanceof CorpsRefuseMessageResp) {
				loadPage(1);
				Toast.makeText(this, "拒绝操作成功!", 0).show();
			}else if (msg instanceof CorpsJoinTypeUpdateMessageResp) {
				// The rule is committed only after the server confirms it. mJoinTypeTemp holds the
				// value last chosen in the rule dialog.
				mJoinType = mJoinTypeTemp;//更新当前规则
				Toast.makeText(this, "修改入团规则成功!", 0).show();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Button ids named for paging are reused: pageup accepts every listed applicant, pagenum
		// refuses all of them, and pagedown opens the join-rule dialog.
		switch (v.getId()) {
		case R.id.pageup:
			allJoinLegion(membersInfos);
			break;
			// 全部一键拒绝
		case R.id.pagenum:
			allRefuseLegion(membersInfos);
			break;
		case R.id.pagedown:
			showRuleDialog();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		obj = parent.getItemAtPosition(position);
		// Items that come back as Integer are ignored, and only CorpsMembersInfo rows open the
		// accept/refuse prompt. Its request value 3 is the one onRequest matches.
		if (!(obj instanceof Integer)) {
			CorpsMembersInfo info=(CorpsMembersInfo)obj;
			requestDialog("是否接受：" +info.getLiegeName()+ "加入军团", "接受", "拒绝", 3);
		}
	}

	/**
	 * ----入团规则dialog---
	 */
	private void showRuleDialog() {
		// The Dialog is created once and reused, but its content view is inflated fresh on each
		// open so the listeners capture the new image buttons.
		if (mRuleDialog == null) {
			mRuleDialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		}
		View view = View.inflate(this,
				R.layout.activity_dialog_piece_of_self_rule, null);
		mRuleDialog.setContentView(view);

		LinearLayout one = (LinearLayout) view.findViewById(R.id.application_select_one);
		LinearLayout two = (LinearLayout) view.findViewById(R.id.application_select_two);
		LinearLayout three = (LinearLayout) view.findViewById(R.id.application_select_three);
		final ImageButton oneIm = (ImageButton) view.findViewById(R.id.application_select_one_im);
		final ImageButton twoIm = (ImageButton) view.findViewById(R.id.application_select_two_im);
		final ImageButton threeIm = (ImageButton) view.findViewById(R.id.application_select_three_im);
		one.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ruleSelect(oneIm, twoIm, threeIm, 1, false);
			}
		});
		two.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ruleSelect(oneIm, twoIm, threeIm, 2, false);
			}
		});
		three.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ruleSelect(oneIm, twoIm, threeIm, 3, false);
			}
		});
		
		DelayButton cancel = (DelayButton) view.findViewById(R.id.cancel_btn);
		cancel.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mRuleDialog != null) {
					mRuleDialog.cancel();
				}
			}
		});
		
		//修改选择状态
		ruleSelect(oneIm, twoIm, threeIm, mJoinType + 1, true);
		
		// show comes after ruleSelect because ruleSelect ends by cancelling mRuleDialog, which
		// would otherwise close the dialog just opened.
		mRuleDialog.show();
	}

	/**
	 * ----规则selected----
	 * @param oneIm
	 * @param twoIm
	 * @param threeIm
	 * @param select
	 * @param frist 是打开页面
	 */
	private void ruleSelect(ImageButton oneIm, ImageButton twoIm,
			ImageButton threeIm, int select ,boolean frist) {
		// For select 1..3, exactly one of the three images gets the selected background. Other
		// values leave all images unchanged.
		if (select == 1) {
			oneIm.setBackgroundResource(R.drawable.common_round_select);
			twoIm.setBackgroundResource(R.drawable.common_round_no_select);
			threeIm.setBackgroundResource(R.drawable.common_round_no_select);
		} else if (select == 2) {
			oneIm.setBackgroundResource(R.drawable.common_round_no_select);
			twoIm.setBackgroundResource(R.drawable.common_round_select);
			threeIm.setBackgroundResource(R.drawable.common_round_no_select);
		} else if (select == 3) {
			oneIm.setBackgroundResource(R.drawable.common_round_no_select);
			twoIm.setBackgroundResource(R.drawable.common_round_no_select);
			threeIm.setBackgroundResource(R.drawable.common_round_select);
		}
		// A user pick of option n is sent as join type n-1 for the legion in
		// MenuActivityJuntuan.LEGION_ID. The dialog closes right away, before the response
		// arrives.
		if (!frist) {
			CorpsJoinTypeUpdateMessageReq req = new CorpsJoinTypeUpdateMessageReq();
			req.setCorpsId(MenuActivityJuntuan.LEGION_ID);
			req.setLiegeId(RtUserData.getLiegeId());
			req.setJoinType((short) (select - 1));
			sendAndWait(req);
		}
		mJoinTypeTemp = select - 1;
		if (mRuleDialog != null) {
			mRuleDialog.cancel();
		}
	}
	/**
	 * ----单次操作----
	 */
	@Override
	protected void onRequest(int request, int type) {
		// Only request value 3 from onItemClick is handled: type 1 accepts and any other type
		// refuses. Both paths wrap the chosen member's detail ID in a one-element list, the same
		// shape the bulk actions send.
		if(request==3){
			//接受请求
			if(type==1){
				CorpsMembersInfo info = (CorpsMembersInfo)obj;
				CorpsLiegeInfo liegeInfo =new CorpsLiegeInfo();
				liegeInfo.setMemberDetailId(info.getMemberDetailId());
				List<CorpsLiegeInfo> infos=new ArrayList<CorpsLiegeInfo>();
				infos.add(liegeInfo);
				
				CorpsCheckMessageReq checkReq=new CorpsCheckMessageReq();
				checkReq.setLiegeId(RtUserData.getLiegeId());
				checkReq.setCorpsLiegeInfoList(infos);
				sendAndWait(checkReq);
			}else{
				//拒绝
				CorpsMembersInfo info = (CorpsMembersInfo)obj;
				CorpsLiegeInfo liegeInfo =new CorpsLiegeInfo();
				liegeInfo.setMemberDetailId(info.getMemberDetailId());
				List<CorpsLiegeInfo> infos=new ArrayList<CorpsLiegeInfo>();
				infos.add(liegeInfo);
				
				CorpsRefuseMessageReq refuseReq=new CorpsRefuseMessageReq();
				refuseReq.setLiegeId(RtUserData.getLiegeId());
				refuseReq.setCorpsLiegeInfoList(infos);
				sendAndWait(refuseReq);
			}
        }
	}
	/**
	 * 全部一键加入
	 * @param membersInfos
	 */
	private void allJoinLegion(List<CorpsMembersInfo> membersInfos) {
		// A null or empty list sends nothing. Otherwise every listed applicant's detail ID goes
		// into one accept request.
		if (membersInfos==null||membersInfos.size() == 0) {
			return;
		}
		List<CorpsLiegeInfo> infos= new ArrayList<CorpsLiegeInfo>();
		for(int i=0;i<membersInfos.size();i++){
			CorpsLiegeInfo liegeInfo= new CorpsLiegeInfo();
			liegeInfo.setMemberDetailId(membersInfos.get(i).getMemberDetailId());
			infos.add(liegeInfo);
		}
		CorpsCheckMessageReq checkReq=new CorpsCheckMessageReq();
		checkReq.setLiegeId(RtUserData.getLiegeId());
		checkReq.setCorpsLiegeInfoList(infos);
		sendAndWait(checkReq);
	}
	/**
	 * 全部一键拒绝
	 * @param membersInfos
	 */
	private void allRefuseLegion(List<CorpsMembersInfo> membersInfos) {
		
		// Same guard and list shape as allJoinLegion, but sent as a single refuse request.
		if (membersInfos==null||membersInfos.size() == 0) {
			return;
		}
		List<CorpsLiegeInfo> infos= new ArrayList<CorpsLiegeInfo>();
		for(int i=0;i<membersInfos.size();i++){
			CorpsLiegeInfo liegeInfo= new CorpsLiegeInfo();
			liegeInfo.setMemberDetailId(membersInfos.get(i).getMemberDetailId());
			infos.add(liegeInfo);
		}
		CorpsRefuseMessageReq refuseReq=new CorpsRefuseMessageReq();
		refuseReq.setLiegeId(RtUserData.getLiegeId());
		refuseReq.setCorpsLiegeInfoList(infos);
		sendAndWait(refuseReq);
	
	}
	/**
	 * **获得服务器端我的军团申请信息列表**
	 * 
	 * @param page
	 */
	private void loadPage(int page) {
		// Asks for the applications of the legion in MenuActivityJuntuan.LEGION_ID on behalf of
		// the current player.
		CorpsCheckListMessageReq listMsgReq = new CorpsCheckListMessageReq();
		listMsgReq.setCorpsId(MenuActivityJuntuan.LEGION_ID);
		listMsgReq.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(listMsgReq);
	}
}
