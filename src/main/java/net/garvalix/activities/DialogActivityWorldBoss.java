/*
 * Shows a world-boss event's details and lets the player join it. addContentView reads the monster
 * id from the launch intent, and onCreate requests the join-battle info for it. The response fills
 * the labels, stores the info and starts a countdown that onTick lowers. The march button opens
 * general selection for that monster, and this screen closes once that selection returns
 * successfully.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvalix.common.fight.po.WorldBossFightInfo;
import com.garvalix.common.fight.vo.WorldBossJoinBattleMessageReq;
import com.garvalix.common.fight.vo.WorldBossJoinBattleMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 世界Boss
 * 
 * 
 */
public class DialogActivityWorldBoss extends DialogActivityBase {
	public static boolean enable_ticker = true;

	@Override
	protected void addContentView() {
		name = (TextView) findViewById(R.id.name);
		grade = (TextView) findViewById(R.id.grade);
		memo = (TextView) findViewById(R.id.memo);
		time = (TextView) findViewById(R.id.time);

		rank = (TextView) findViewById(R.id.rank);
		number = (TextView) findViewById(R.id.number);
		reward = (TextView) findViewById(R.id.reward);

		chuzheng = (DelayButton) findViewById(R.id.chuzheng);
		rankList = (DelayButton) findViewById(R.id.sure);

		// A missing extra gives 0, for which onCreate sends no request and the labels stay
		// unfilled.
		monsterId = getIntent().getIntExtra("id", 0);

		chuzheng.setOnClickListener(this);
		rankList.setOnClickListener(this);
	}

	private TextView name;
	private TextView grade;
	private TextView memo;
	private TextView time;
	private TextView rank;
	private TextView number;
	private TextView reward;
	private DelayButton chuzheng;
	private DelayButton rankList;

	private int monsterId;

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_world_boss;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		observeMessageType(WorldBossJoinBattleMessageResp.class);

		if (monsterId > 0) {
			WorldBossJoinBattleMessageReq req = new WorldBossJoinBattleMessageReq();
			req.setMonsterId(monsterId);
			sendAndWait(req);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof WorldBossJoinBattleMessageResp) {
				WorldBossJoinBattleMessageResp resp = (WorldBossJoinBattleMessageResp) msg;
				updata(resp);
			}
		}
	}

	/**
	 * Countdown copied from the response's remainder time; the time label shows it through
	 * secToString.
	 */
	private int mTime = 0;

	@Override
	protected void onTick() {
		// The count stops at zero. Before any response mTime stays 0, so the label is left
		// untouched.
		if (mTime > 0) {
			mTime--;
			time.setText(secToString(mTime));
		}
	}

	WorldBossFightInfo info;

	/**
	 * 更新界面
	 * 
	 * @param resp
	 */
	private void updata(WorldBossJoinBattleMessageResp resp) {
		// info is kept because the march button reads the monster id from it; pressing that button
		// before the response arrives does nothing.
		info = resp.getInfo();

		this.getTitleView().setText(info.getName());
		name.setText(info.getName());

		grade.setText(setAttributeTextColor("挑战等级", "" + info.getRank()));
		memo.setText(setAttributeTextColor("活动描述", info.getMemo()));

		time.setText(secToString(info.getRemainderTime()));
		mTime = info.getRemainderTime();

		rank.setText(setAttributeTextColor("当前排名", "" + info.getRowNum()));
		number.setText(setAttributeTextColor("击杀数量", "" + info.getKillNum()));
		reward.setText(setAttributeTextColor("活动奖励", info.getRewards()));

	}

	/**
	 * Request code that ties the pick-general result back to onActivityResult.
	 */
	private final int CHU_ZHENG = 10;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The sure button opens the kill ranking, which takes no data from this screen.
		case R.id.sure:
			Intent intent = new Intent(this,
					DialogActivityWorldBossKillRank.class);
			startActivity(intent);
			break;
		case R.id.chuzheng:
			if (info == null)
				break;
			// Action 8 travels in the parcelable arguments, while stationId carries the monster id
			// from the response rather than the intent extra. Both go on the same intent.
			ArgumentPickGeneral mArg = new ArgumentPickGeneral();
			Intent i = new Intent(this, DialogActivityPickGeneral.class);
			mArg.setAction(8);
			Bundle bundle = new Bundle();
			bundle.putInt("stationId", info.getMonsterId());
			i.putExtra("start_arguments", mArg);
			i.putExtras(bundle);
			startActivityForResult(i, CHU_ZHENG);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for CHU_ZHENG closes this screen; a cancelled pick leaves it open.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case CHU_ZHENG:
				finish();
				break;
			}
	}

}
