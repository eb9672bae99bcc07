/*
 * Shows the three attack strategies as a single-choice list with the current one preselected.
 * Choosing one sends a strategy change for this fight through the owning activity and closes the
 * dialog, while cancel closes it without sending anything.
 */
package net.garvalix.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvalix.common.fight.vo.FightStrategyMessageReq;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;
import net.garvalix.view.RadioListView;

/**
 * 战斗策略的逻辑类
 * 
 */
public class FightStrategyDialog extends Dialog implements RadioListView.OnClickListener {

	/**
	 * 单选列表
	 */
	RadioListView mRadioList;

	DelayButton mCancel;
	/**
	 * 按钮
	 */
	String[] mButtons = { "最优攻击", "最强攻击", "剿灭攻击" };

	/**
	 * 游戏
	 */
	AbstractActivity game;

	/**
	 * 对应的战斗id
	 */
	int mFightId;

	int mStrategy;

	/**
	 * strategy is used directly as the list index to preselect, so it matches a button only for
	 * values 0-2.
	 */
	public FightStrategyDialog(AbstractActivity context, int fightId, int strategy) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.game = context;
		this.mFightId = fightId;
		mStrategy = strategy;
		setContentView(R.layout.dialog_fight_strategy);
		initViews();
	}

	private void initViews() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.content);
		this.mRadioList = new RadioListView(getContext(), mButtons, this);
		layout.addView(mRadioList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// 默认选中当前策略
		int selected = this.mStrategy;
		mRadioList.selectItem(selected);

		mCancel = (DelayButton) findViewById(R.id.cancel);
		mCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * The clicked index is sent as the strategy code; an index outside 0-2 leaves the strategy
	 * unset. The dialog closes right after the request is handed to the activity.
	 */
	@Override
	public void onClick(int index, View v) {
		// 攻击策略的变化
		FightStrategyMessageReq req = new FightStrategyMessageReq();
		req.setFightId(this.mFightId);
		req.setLiegeId(RtUserData.getLiegeId());
		// 0最优攻击，1最强攻击，2剿灭攻击
		if (index == 0) {
			req.setStrategy((short)0);
		} else if (index == 1) {
			req.setStrategy((short)1);
		} else if (index == 2) {
			req.setStrategy((short)2);
		}
		this.game.sendAndWait(req);
		dismiss();
	}
}
