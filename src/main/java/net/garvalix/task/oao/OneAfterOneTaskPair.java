/*
 * Holds one queued task with its key; done is set after it runs.
 */
package net.garvalix.task.oao;

public class OneAfterOneTaskPair
{
	public int key;

	public Runnable task;

	public boolean done;

	public OneAfterOneTaskPair(int key, Runnable task)
	{
		this.key = key;
		this.task = task;
		done = false;
	}

}
