/*
 * Reuses the liege rows of FightCorpsMessageLiegeAdapter and only makes the item ids the liege
 * ids, so a multiple choice list reports the chosen lieges by id.
 */
package net.garvalix.adapter;

import com.garvalix.common.fight.po.CrossServiceCorpsFightInfo;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;

/**
 * Lieges of the corps to choose from for the cross-server corps battle (multiple choice). Item ids are
 * liege ids; the placeholder row has id 0, which the screen ignores.
 */
public class FightCorpsMessageSelLiegeAdapter extends FightCorpsMessageLiegeAdapter {
	/**
	 * This class has its own static field, so its getInstance does not hand out the parent's
	 * shared adapter.
	 */
	static FightCorpsMessageSelLiegeAdapter instance;

	public static FightCorpsMessageSelLiegeAdapter getInstance() {
		if (instance == null)
			instance = new FightCorpsMessageSelLiegeAdapter(null, null);
		return instance;
	}

	public FightCorpsMessageSelLiegeAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public long getItemId(int position) {
		// While loading, or with no data, any position yields 0 instead of reading data.
		if (!mIsLoading && data.size() != 0)
			return ((CrossServiceCorpsFightInfo) data.get(position)).getLiegeId();
		return 0;
	}

	@Override
	protected String getEmpytString() {
		return "无可出征君主";
	}
}
