/*
 * Callback for CascadeTrigger: it gets the value that started a trigger and each value reached
 * from it.
 */
package net.garvalix.sg.utils;

public interface CascadeHandler<T> {
	public void onTrigger(T from,T to);
}
