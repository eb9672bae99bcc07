/*
 * Declares a single no-argument callback, notifyListAfterAdapter.
 */
package net.garvalix.activity_wujiang;

public interface NotifylistAfterAdapter {
	public void notifyListAfterAdapter();
}
