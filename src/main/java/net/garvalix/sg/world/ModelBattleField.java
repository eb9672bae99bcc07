/*
 * Single shared store of the latest fight state per general. addGeneralSnapshot creates or updates
 * an entry keyed by general id from a FightSnapshotInfo, getGeneralById reads it back, and clear
 * empties the store.
 */
package net.garvalix.sg.world;

import android.util.Log;
import android.util.SparseArray;

import com.garvalix.common.fight.po.FightProcessInfo;
import com.garvalix.common.fight.po.FightSnapshotInfo;

public class ModelBattleField {

	static ModelBattleField instance;

	/**
	 * Creates the instance on first call; the private constructor makes this the only way to get
	 * one.
	 */
	public static ModelBattleField singleton() {
		if (instance == null) {
			instance = new ModelBattleField();
		}
		return instance;
	}

	/**
	 * Keyed by general id, with at most one General per id.
	 */
	private SparseArray<General> mGenrals;

	private ModelBattleField() {
		mGenrals = new SparseArray<ModelBattleField.General>();
	}

	/**
	 * 添加武将战斗过程中的最新状态
	 * 
	 * @param snap
	 *            武将战斗的最新快照
	 */
	public void addGeneralSnapshot(FightSnapshotInfo snap) {
		Log.e("addGeneral:", "" + snap.getGeneralId());
		// Reuses an existing entry and overwrites its fields in place, so a General already
		// returned by getGeneralById sees the new values.
		General g = mGenrals.get(snap.getGeneralId());
		if (g == null) {
			g = new General();
			mGenrals.put(snap.getGeneralId(), g);
		}
		g.generalId = snap.getGeneralId();
		g.marchId = snap.getMarchId();
		g.fightFlag = snap.getFightFlag();
	}

	public void addGeneralProcessInfo(FightProcessInfo pro) {
	}

	/**
	 * 清空战场
	 */
	public void clear() {
		mGenrals.clear();
	}

	/**
	 * 返回拥有该ID的武将
	 * 
	 * @param generalId
	 *            大将在游戏中的id
	 * @return
	 */
	public General getGeneralById(int generalId) {
		Log.e("getGeneral:", "" + generalId);
		// Returns null for an id with no snapshot since the last clear.
		return mGenrals.get(generalId);
	}

	public static class General {

		public int generalId;
		public int marchId;
		public int fightFlag;
	}
}
