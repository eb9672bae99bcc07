/*
 * Reuses the general rows of GeneralMessageAdapter for a CompeteGeneralListMessageResp.
 * reloadMessage reads that answer's general list, and army shows the army count without the limit.
 */
package net.garvalix.adapter;

import com.garvalix.common.fight.vo.CompeteGeneralListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;

import net.garvalix.activities.base.AbstractActivity;

/**
 * The generals chosen for the 百战之师 contest (type 1 of the contest general list), shown as the
 * manor's generals are.
 */
public class FirstBzzsAdapter extends GeneralMessageAdapter {
	/**
	 * This static is separate from GeneralMessageAdapter's, so each class's getInstance keeps its
	 * own adapter.
	 */
	static FirstBzzsAdapter instance;

	public static FirstBzzsAdapter getInstance() {
		if (instance == null)
			instance = new FirstBzzsAdapter(null, null);
		return instance;
	}

	public FirstBzzsAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		// Because of this cast, only a CompeteGeneralListMessageResp can be loaded here, not a
		// plain GeneralMessageResp.
		CompeteGeneralListMessageResp resp = (CompeteGeneralListMessageResp) message;
		if (resp != null) {
			data = resp.getGeneralInfoList();
			changeEmptyStatus(data);
		}
	}

	/** The contest answer carries the army count alone. */
	@Override
	protected String army(GeneralInfo gen) {
		return String.valueOf(gen.getArmyNum());
	}

	@Override
	protected String getEmpytString() {
		return "未选择出战武将";
	}
}
