/*
 * Lazily creates two string-keyed state machines on first request and returns the same object
 * afterwards. The activity machine gets a listener whose callbacks do nothing. The task machine's
 * listener calls AbstractActivity.updateAllTaskStatus whenever a state is entered, and addTasks
 * registers every task sub-state name on it once, at creation.
 */
package net.garvalix.sg.world;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.sg.statemachine.StateChangeListener;
import net.garvalix.sg.statemachine.States;
import net.garvalix.sg.statemachine.StatesImpl;

public class ModelSM {

	private static States activtySM;
	private static States taskSM;

	public static States getActivtySM() {
		// Created on the first call only; later calls share this instance, so listeners and states
		// set on it persist for the process.
		if (activtySM == null) {
			activtySM = new StatesImpl();
			activtySM.setStateChangeListener(new StateChangeListener() {
				@Override
				public void onLeaveState(String arg0) {
				}

				@Override
				public void onEnterState(String arg0) {
				}
			});
		}
		return activtySM;
	}

	public static States getTaskSM() {
		if (taskSM == null) {
			taskSM = new StatesImpl();
			taskSM.setStateChangeListener(new StateChangeListener() {
				@Override
				public void onLeaveState(String arg0) {
				}

				@Override
				public void onEnterState(String arg0) {
					// Entering any task state triggers a refresh of all task status through
					// AbstractActivity.
					AbstractActivity.updateAllTaskStatus();
				}
			});
			// Runs after the listener is attached and only on the creating call, so the sub-states
			// are registered exactly once.
			addTasks(taskSM);
		}
		return taskSM;
	}

	/**
	 * Names are plain strings, so a caller switching state must spell each one exactly as it is
	 * added here.
	 */
	private static void addTasks(States task) {
		task.addSubState("task.nothing");//默认
		
		// The task.first chain mostly pairs a step with a Done variant; laiyuan has two Done steps
		// and jundui has none.
		task.addSubState("task.first.junqing");
		task.addSubState("task.first.zhanchang");
		task.addSubState("task.first.zhanchangDone");
		
		task.addSubState("task.first.laiyuan");
		task.addSubState("task.first.laiyuanDone1");
		task.addSubState("task.first.laiyuanDone2");
		
		task.addSubState("task.first.jundui");
		task.addSubState("task.first.wujiang");
		task.addSubState("task.first.wujiangDone");
		
		// Equipment and growth steps follow the same name-plus-Done pattern.
		task.addSubState("task.equip.weapon");
		task.addSubState("task.equip.weaponDone");
		
		task.addSubState("task.grow.equip");
		task.addSubState("task.grow.firm");
		task.addSubState("task.grow.firmDone");
		
		//任务栏任务
		task.addSubState("task.fight.bandit");
		task.addSubState("task.fight.done");
		task.addSubState("task.battlefield.view");
		
		// Each entry from here to beat.loser comes as a step plus its Done state;
		// task.task.explain stands alone.
		task.addSubState("task.cure.wounded");
		task.addSubState("task.cure.woundedDone");
		
		task.addSubState("task.property.up");
		task.addSubState("task.property.upDone");
		
		task.addSubState("task.bar.recruit");
		task.addSubState("task.bar.recruitDone");
		
		task.addSubState("task.recruit.archer");
		task.addSubState("task.recruit.archerDone");
		
		task.addSubState("task.house.build");
		task.addSubState("task.house.buildDone");
		
		task.addSubState("task.archer.lvup");
		task.addSubState("task.archer.lvupDone");
		
		task.addSubState("task.science.lvup");
		task.addSubState("task.science.lvupDone");
		
		task.addSubState("task.beat.loser");
		task.addSubState("task.beat.loserDone");
		
		task.addSubState("task.task.explain");
		
		
		//庄园
		task.addSubState("task.manor.nothing");//默认
		task.addSubState("task.manor.icon");//任务栏庄园图标
		task.addSubState("task.manor.city");//与庄园重合 城镇
		task.addSubState("task.manor.OK");//领地确定按钮
		
		//封地
		task.addSubState("task.fengdi.nothing");//默认
		task.addSubState("task.fengdi.icon");//任务栏 封地图标
		task.addSubState("task.fengdi.btn");//屯田按钮闪动
		task.addSubState("task.fengdi.ok");//确定按钮闪动 进行第一次屯田
		
		//任务点击流程
		task.addSubState("task.task");//默认
		task.addSubState("task.task.ok");//确定点击
		//建造属性
		task.addSubState("task.building.sure");//建造图标闪动 偷1次建筑属性
		task.addSubState("task.building.camp");//打开军营弹出屏
		task.addSubState("task.building.ok");//确定点击

		//招贤
		task.addSubState("task.general.jiuguan");//建造图标闪动打开酒馆弹出框
		task.addSubState("task.general.prop");//点击图标弹出
		task.addSubState("task.general.list");//获得几个账贤令后任务打开招贤列表
		//军队
		task.addSubState("task.soldier.camp");//任务建造图标闪动弹出军营弹出框
		task.addSubState("task.soldier.sure");//点击后确定按钮闪动获得任意数量士兵后确定流程

		//带兵
		task.addSubState("task.WithBing.nothing");//默认
		task.addSubState("task.WithBing.general");//总览进入下场弹出武将详细信息浮动框
		task.addSubState("task.WithBing.attr");//点击属性栏按钮分配一次加属性点

		//带封装备
		task.addSubState("task.WithEquipment.nothing");//默认
		task.addSubState("task.WithEquipment.general");//挑战野外怪点击英雄后武将添加装备黑洞画像按钮
		task.addSubState("task.WithEquipment.equ");//给太史慈任意添加一件装备

		//装备强化
		task.addSubState("task.StrengtheningEquipment.nothing");//默认
		task.addSubState("task.StrengtheningEquipment.general");//点击武将浮动框中武将菜单 进入武将详细后点击武将装备画像按钮
		
		task.addSubState("task.StrengtheningEquipment.equ");



		//贼寇
		task.addSubState("task.Bandit.nothing");//默认
		task.addSubState("task.Bandit.icon");//典型贼寇任务栏图标闪动 左上角图标跳动
		task.addSubState("task.Bandit.general");//战场进入选将武将闪动
		task.addSubState("task.Bandit.sure");//确定按钮闪动攻打1个驻扎贼寇
		//校场
		task.addSubState("task.Treatment.jiaochang");//建造图标闪动 升到1级医疗所 点击军队图标两次
		//包裹
		task.addSubState("task.pack.nothing");//默认
		task.addSubState("task.pack.icon");//人物信息功能栏 包裹按钮闪动 领取自己包裹中的财富令
		task.addSubState("task.pack.pack");//包裹面板 使用
		
		//升级科技
		task.addSubState("task.Upgrade.technology");//打开建造打开科技
		task.addSubState("task.Upgrade.Upgrade");//点击升级
		
	}
}
