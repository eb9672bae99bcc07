/*
 * Routes clicks from the game-area menu buttons of an activity. A toggle button shows or hides a
 * panel of general buttons and then returns. Every other click first hides that panel if it is
 * showing, then dispatches on the view id to do one of these: open a screen, start a screen for a
 * result, send a fight strategy request, or switch the shared FakeGameArea between its map and
 * manor scenes. Scene switching reads FakeGameArea.CurrentScene, may advance the task state
 * machine from ModelSM, and uses the static first-load flag on FakeGameEventHandler.
 */
package net.garvalix.sg.handler;

import android.content.Intent;
import android.view.View;

import com.garvalix.common.fight.vo.FightStrategyQueryMessageReq;

import net.garvalix.activities.EverydayActivity;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.MenuActivityBag;
import net.garvalix.activities.MenuActivityCountry;
import net.garvalix.activities.MenuActivityFengdiLiebiao;
import net.garvalix.activities.MenuActivityHuoDongReward;
import net.garvalix.activities.MenuActivityJunzhuxinxi;
import net.garvalix.activities.MenuActivityMail;
import net.garvalix.activities.MenuActivityPayment;
import net.garvalix.activities.MenuActivityRank;
import net.garvalix.activities.MenuActivityShejiao;
import net.garvalix.activities.MenuActivityShop;
import net.garvalix.activities.MenuActivityTask;
import net.garvalix.activities.MenuActivityVip;
import net.garvalix.activities.MenuActivityWar;
import net.garvalix.activities.MenuActivityWarSituation;
import net.garvalix.activities.MenuActivityWorldBoss;
import net.garvalix.activities.MenuActivityWorldChannel;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activity_wujiang.MenuAcitivityWujiangEquipment;
import net.garvalix.activity_wujiang.MenuAcitivityWujiangShuxing;
import net.garvalix.activity_wujiang.MenuAcvityWujiangPeiPing;
import net.garvalix.dangle.R;
import net.garvalix.dialog.FightRetreatDialog;
import net.garvalix.dialog.FightTargetDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelCityMap;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelSM;

public class FakeGameMenuClickListener implements View.OnClickListener {
	private AbstractActivity mActivity;
	/**
	 * Looked up once in the constructor, so the activity's layout must already contain
	 * wjnewbtn_layout when this listener is built; if findViewById finds nothing this stays null
	 * and the visibility checks in onClick cannot run.
	 */
	View layout;

	public FakeGameMenuClickListener(AbstractActivity activity) {
		mActivity = activity;
		layout = mActivity.findViewById(R.id.wjnewbtn_layout);
	}

	/**
	 * Sent as the "activity" extra when MenuActivityHuoDongReward is opened below.
	 */
	public static final int TASK_ACTIVITY = 10;

	@Override
	public void onClick(View v) {

		// The toggle flips the panel and swaps the button between its down and up drawables. It
		// then reports the resulting visibility to FakeGameArea and returns, so this click never
		// reaches the switch below.
		if (v.getId() == R.id.jiangling) {
			if (layout.getVisibility() != android.view.View.VISIBLE) {
				layout.setVisibility(View.VISIBLE);
				v.setBackgroundResource(R.drawable.activity_garea_jiangling_down);

			} else {
				layout.setVisibility(View.INVISIBLE);
				v.setBackgroundResource(R.drawable.activity_garea_jiangling_up);
			}
			FakeGameArea.getInstance().contronWujiangEvent(layout.getVisibility());
			return;
		} else {

			// 如果武将图标出现 只要点击任意button 都会直接隐藏
			if (layout.getVisibility() == android.view.View.VISIBLE) {
				layout.setVisibility(View.INVISIBLE);
				mActivity.findViewById(R.id.jiangling).setBackgroundResource(R.drawable.activity_garea_jiangling_up);
			}
		}

		// Ids with no case here do nothing beyond the panel hiding above.
		switch (v.getId()) {
		case R.id.junzhuICON:
			mActivity.launchActivity(MenuActivityJunzhuxinxi.class);
			break;
		case R.id.shopbtn:
			mActivity.launchActivity(MenuActivityPayment.class);
			break;
		case R.id.viptext:
			mActivity.launchActivity(MenuActivityVip.class);
			break;
		// Started for a result with request code 233, which the hosting activity receives in
		// onActivityResult; the fief list below does the same with 546.
		case R.id.everyreward: {
			Intent intent = new Intent(mActivity, EverydayActivity.class);
			mActivity.startActivityForResult(intent, 233);
		}
			break;

		case R.id.activity: {
			Intent i = new Intent(mActivity, MenuActivityHuoDongReward.class);
			i.putExtra("activity", TASK_ACTIVITY);
			mActivity.startActivity(i);
		}
			break;

		case R.id.sale_icon: {
			Intent shichang = new Intent(mActivity, MenuActivityShop.class);
			shichang.putExtra("type", 1);
			mActivity.startActivity(shichang);
		}
			break;
		case R.id.world_boss_icon:
			mActivity.launchActivity(MenuActivityWorldBoss.class);
			break;
		case R.id.global_task:
			mActivity.launchActivity(MenuActivityTask.class);
			break;
		case R.id.global_situation:
			mActivity.launchActivity(MenuActivityWarSituation.class);
			break;
		case R.id.global_mail:
			mActivity.launchActivity(MenuActivityMail.class);
			break;
		case R.id.global_shejiao:
			mActivity.launchActivity(MenuActivityShejiao.class);
			break;
		case R.id.world_channel:
			mActivity.launchActivity(MenuActivityWorldChannel.class);
			break;
		// Scene 1 switches to the map and scene 2 back to the manor; any other scene value leaves
		// this click without effect.
		case R.id.fakeareatoworld:
			if (FakeGameArea.CurrentScene == 1L) {
				// When the task state machine is at task.manor.icon, the step advances to
				// task.manor.city. If the liege's country has a capital (id above zero), native
				// event 118 is also sent with that city id; with no capital the state still
				// advances but nothing is sent.
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.manor.icon")) {
					ModelSM.getTaskSM().setState("task.manor.city");
					int country = ModelLiege.getInstance().getCountryId();
					int cityId = ModelCityMap.getMyCaptialId(country);
					if (cityId > 0) {
						FakeGameArea.getInstance().sendToNative(cityId, 118L, -1L, -1L,
								-1L, 0L, -1L);
					}
				}
				FakeGameArea.getInstance().switchToMap();

				// Only the first map load waits for a remote response; the flag is set here so
				// later switches go straight to the map.
				if (!FakeGameEventHandler.bIsFirstLoadMap) {
					mActivity.waitForRemoteResponse();
					FakeGameEventHandler.bIsFirstLoadMap = true;
				}
			} else if (FakeGameArea.CurrentScene == 2L) {
				// Reverse of the map step: task.manor.city goes back to task.manor.icon, and
				// native event 119 is sent with a zero first argument.
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.manor.city")) {
					ModelSM.getTaskSM().setState("task.manor.icon");

					FakeGameArea.getInstance().sendToNative(0L, 119L, -1L, -1L, -1L, 0L,
							-1L);
				}
				FakeGameArea.getInstance().switchToManor();
			}
			break;
		case R.id.wujiang1:
			mActivity.launchActivity(MenuAcitivityWujiangShuxing.class);
			break;
		case R.id.wujiang2:
			mActivity.launchActivity(MenuAcvityWujiangPeiPing.class);
			break;
		case R.id.wujiang3:
			mActivity.launchActivity(MenuAcitivityWujiangEquipment.class);
			break;
		case R.id.paimin:
			mActivity.launchActivity(MenuActivityRank.class);
			break;
		case R.id.fengdi: {
			Intent intent = new Intent(mActivity, MenuActivityFengdiLiebiao.class);
			mActivity.startActivityForResult(intent, 546);
		}
			break;
		case R.id.junshi:
			mActivity.launchActivity(MenuActivityWar.class);
			break;
		case R.id.guojia:
			mActivity.launchActivity(MenuActivityCountry.class);
			break;
		case R.id.xitong:
			mActivity.launchActivity(MenuActivityBag.class);
			break;
		// 策略请求
		case R.id.btn_strategy:
			// Asks the server for the strategy of the fight FakeGameArea currently holds, tagged
			// with the player's liege id, and waits for the reply through sendAndWait.
			FightStrategyQueryMessageReq strategyReq = new FightStrategyQueryMessageReq();
			strategyReq.setLiegeId(RtUserData.getLiegeId());
			strategyReq.setFightId(FakeGameArea.getInstance().getFightId());
			mActivity.sendAndWait(strategyReq);
			break;
		case R.id.btn_pullback:// 撤退
			mActivity.launchActivity(FightRetreatDialog.class);
			break;
		case R.id.btn_target:// 战斗目标
			mActivity.launchActivity(FightTargetDialog.class);
			break;
		// Unlike the fakeareatoworld button, this goes to the manor without checking the current
		// scene or the task state.
		case R.id.btn_worldback:
			FakeGameArea.getInstance().switchToManor();
			break;
		}
	}
}
