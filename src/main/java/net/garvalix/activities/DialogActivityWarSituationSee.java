/*
 * Shows one march's details (destination, purpose, a counting-down remaining time and one row per
 * general), with buttons to recall everything or open the strategy dialog. onCreate copies the
 * launch arguments into fields and then sends a detail request. The detail response rebuilds the
 * view and the generalIds list, which recall checks before sending. The time field is shared:
 * updataView resets it from each response, and onTick counts it down.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.fight.po.SituationGeneralInfo;
import com.garvalix.common.fight.vo.FightRecallMessageReq;
import com.garvalix.common.fight.vo.FightRecallMessageResp;
import com.garvalix.common.fight.vo.FightStrategyMessageResp;
import com.garvalix.common.fight.vo.SituationDetailMessageReq;
import com.garvalix.common.fight.vo.SituationDetailMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentWarSituation;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.dialog.FightStrategyDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

/**
 * 查看出征信息.
 * 
 */
public class DialogActivityWarSituationSee extends DialogActivityBase {
	public static boolean enable_ticker = true;
	private int marchType;
	private TextView mDestination, mTarget, mTimeremaining;

	private int marchWarn;
	private LinearLayout mListView;

	private DelayButton mAllRecall, mAllStrategy;
	private TextView mGeneralName, mGeneralContent;
	private List<SituationGeneralInfo> infos = new ArrayList<SituationGeneralInfo>();
	private Dialog mRuleDialog;
	private int Id;// 情报ID
	private int status; 
	protected void addContentView() {
		mDestination = (TextView) findViewById(R.id.destination_tv);
		mTarget = (TextView) findViewById(R.id.target_tv);
		mTimeremaining = (TextView) findViewById(R.id.time_remaining_tv);
		mListView = (LinearLayout) findViewById(R.id.army_info_layout);

		mAllRecall = (DelayButton) findViewById(R.id.all_recall);
		mAllStrategy = (DelayButton) findViewById(R.id.all_strategy);
		mAllRecall.setOnClickListener(this);
		mAllStrategy.setOnClickListener(this);
		// With status 2, both wrap1 and wrap2 are hidden, so status must already hold its launch
		// value when this method runs.
		if(status==2){
			findViewById(R.id.wrap1).setVisibility(View.GONE);
			findViewById(R.id.wrap2).setVisibility(View.GONE);
		}
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_war_situation_see;
	}

	private int time = 0;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		ArgumentWarSituation arg = (ArgumentWarSituation) getIntent()
				.getParcelableExtra("start_arguments");
		marchWarn = arg.getMarchWarn();
		Id = arg.getId();
		marchType = arg.getMarchType();
		status=arg.getStatus();
		// Fields are filled before the base class setup so they already hold the launch values
		// during it. The message types are observed before loadInfo so that the detail response is
		// delivered to this screen.
		super.onCreate(savedInstanceState);
		observeMessageType(SituationDetailMessageResp.class);
		observeMessageType(FightRecallMessageResp.class);
		observeMessageType(FightStrategyMessageResp.class);
		loadInfo();
	};

	/**
	 * 请求详细信息
	 */
	private void loadInfo() {
		SituationDetailMessageReq req = new SituationDetailMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setMarchWarn((short) marchWarn);
		req.setSituationId(Id);
		sendAndWait(req);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			// Responses that fail responseOK are dropped. A successful recall only shows a toast
			// and leaves the displayed details unchanged.
			if (msg instanceof SituationDetailMessageResp) {
				SituationDetailMessageResp resp = (SituationDetailMessageResp) msg;
				updataView(resp);
			} else if (msg instanceof FightRecallMessageResp) {
				Toast.makeText(this, "开始召回", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 更新界面
	 * 
	 * @param resp
	 */
	private void updataView(SituationDetailMessageResp resp) {
		mDestination.setText(setAttributeTextColor("目的地", resp.getTargetPlace()));
		mTarget.setText(setAttributeTextColor("目的", marchTypeStr(resp
				.getMarchType().shortValue())));
		time = resp.getLeftTime();
		mTimeremaining.setText(setAttributeTextColor("剩余时间", secToString(time)));
		// The rows and generalIds are rebuilt from scratch on each response, so a repeated
		// response replaces the list rather than appending to it.
		infos.clear();
		infos = resp.getGeneralInfoList();
		Log.i("tan", "将领数组大小：" + infos.size());
		mListView.removeAllViews();
		generalIds.clear();
		for (int i = 0; i < infos.size(); i++) {
			SituationGeneralInfo info = infos.get(i);
			GeneralIdInfo idInfo = new GeneralIdInfo();
			idInfo.setGeneralId(info.getGeneralId());
			// generalIds ends with one entry per listed general, in list order, though recall only
			// checks that it is non-empty.
			generalIds.add(idInfo);
			View view = View.inflate(this, R.layout.general_info_item, null);
			// These two fields are overwritten for each row and end up pointing at the last row's
			// views.
			mGeneralName = (TextView) view.findViewById(R.id.general_name);
			mGeneralContent = (TextView) view
					.findViewById(R.id.general_content);
			// Example: a rank of 5 renders as the name followed by (5级). The content line joins
			// the soldier count and the soldier string, such as 300 followed by the soldier text.
			mGeneralName.setText(info.getGeneralName() + "(" + info.getRank()
					+ "级)");
			mGeneralContent.setText(setAttributeTextColor("带兵数",
					Integer.toString(info.getSoldierNum()) + info.getSoldier()));
			mListView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_recall:// 全部召回
			recall();
			break;
		case R.id.all_strategy:// 全部策略
			showRuleDialog();
			break;

		}
	}
	private List<GeneralIdInfo> generalIds = new ArrayList<GeneralIdInfo>();

	/**
	 * 全部召回按钮
	 */
	private void recall() {
		// Before the first detail response, or when no generals are listed, the button sends
		// nothing. The request names only the situation and recall type 1.
		if(generalIds.size()>0){
			FightRecallMessageReq req = new FightRecallMessageReq();
			req.setRecallType((short) 1);
			req.setSituationId(Id);
			sendAndWait(req);
		}
	}

	/**
	 * 策略界面
	 */
	private void showRuleDialog() {
		FightStrategyDialog dg = new FightStrategyDialog(this, Id, 0);
		dg.show();
	}

	@Override
	protected void onTick() {
		// The count stops at zero rather than going negative, and each tick redraws the label with
		// the lowered value.
		if (time > 0) {
			time--;
			mTimeremaining.setText(setAttributeTextColor("剩余时间",
					secToString(time)));
		}
	}

	/**
	 * 战斗类型
	 * 
	 * @param type
	 * @return
	 */
	private String marchTypeStr(int type) {
		// Codes 0 to 8 map to labels; for example, a march type of 4 gives 截击. Any other code
		// leaves the empty string, so the label shows no purpose text.
		String str = "";
		switch (type) {
		case 0:
			str = "剿灭山贼";
			break;
		case 1:
			str = "抢占资源地";
			break;
		case 2:
			str = "掠夺封地";
			break;
		case 3:
			str = "攻占城池";
			break;
		case 4:
			str = "截击";
			break;
		case 5:
			str = "派遣";
			break;
		case 6:
			str = "侦查";
			break;
		case 7:
			str = "封地驻防";
			break;
		case 8:
			str = "城池驻防";
			break;

		}
		return str;
	}

}
