/*
 * Same as the remote list base, but every row reports disabled.
 */
package net.garvalix.adapter;

public abstract class IntouchableRemoteListAdapter extends RemoteListAdapter {
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

}
