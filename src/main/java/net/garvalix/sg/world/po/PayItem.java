/*
 * One price row made only by create, which fills all four fields. There are no setters, and only
 * the yuan, gold and reward amounts have getters.
 */
package net.garvalix.sg.world.po;

/**
 * One row of the payment price table: the amount in yuan, the gold it buys and the bonus gold.
 */
public class PayItem {
	int type;
	int rmb;
	int gold;
	int reward;

	public static PayItem create(int type, int rmb, int gold, int reward) {
		PayItem item = new PayItem();
		item.type = type;
		item.rmb = rmb;
		item.gold = gold;
		item.reward = reward;
		return item;
	}

	public int getRmb() {
		return rmb;
	}

	public int getGold() {
		return gold;
	}

	public int getReward() {
		return reward;
	}
}
