/*
 * Contract for delayed events keyed by an integer, cancellable per key or all at once.
 */
package net.garvalix.task.to;

public interface ITimeoutQueue {
	public void enqueueTimeoutEvent(int key, long timeout,TimeoutEvent event );

	public void dequeueTimeoutEvent(int seq_id);
	
	public void cancel();
	
	public void waitCancel();
}
