/*
 * Behaves exactly as FirstBzzsAdapter and adds only its own static instance and getInstance, so
 * the two screens never share one adapter.
 */
package net.garvalix.adapter;

import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;

/**
 * The general chosen for the 天下无双 contest (type 0 of the contest general list).
 */
public class FirstTxwsAdapter extends FirstBzzsAdapter {
	static FirstTxwsAdapter instance;

	public static FirstTxwsAdapter getInstance() {
		if (instance == null)
			instance = new FirstTxwsAdapter(null, null);
		return instance;
	}

	public FirstTxwsAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}
}
