/*
 * A TimerTask that keeps the given FakeGameArea; its run does nothing.
 */
package net.garvalix.task.once;

import java.util.TimerTask;

import net.garvalix.activities.FakeGameArea;

public class RepeatTask extends TimerTask
{
	FakeGameArea activity;

	public RepeatTask(FakeGameArea context)
	{
		activity = context;
	}

	public void run()
	{
	}

}
