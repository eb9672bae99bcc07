/*
 * Contract for running keyed tasks one at a time in queue order.
 */
package net.garvalix.task.oao;

public interface IOneAfterOneTask
{
	public void addTask(int taskId, Runnable task);

	public int getCurrentTask();

	public void finishTask(int key);

	public void startTask();

	public void stopTask();
}
