/*
 * Runs queued Runnables one at a time. The head runs synchronously on the caller's thread, and
 * finishTask with the head's key removes it and starts the next. Until it is finished, the head
 * reruns every TASK_TIMEOUT ms.
 */
package net.garvalix.task.oao;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public class OneAfterOneTask implements IOneAfterOneTask
{
	private static final int TASK_TIMEOUT = 5000;

	private static final boolean FORCE_REDO = true;

	LinkedList<OneAfterOneTaskPair> mTasks;

	private boolean mStop;

	private boolean mRunning;

	private Object lock = new Object();

	private Timer mTimer = new Timer();

	public OneAfterOneTask(Timer timer)
	{
		mTimer = timer;
		mTasks = new LinkedList<OneAfterOneTaskPair>();
		mRunning = false;
		mStop = false;
	}

	public void addTask(int key, Runnable task)
	{
		if (task == null)
		{
			return;
		}
		synchronized (lock)
		{
			OneAfterOneTaskPair pair = new OneAfterOneTaskPair(key, task);
			mTasks.add(pair);
			// Only an add to an empty queue starts work; later tasks wait for finishTask.
			if (mTasks.size() == 1)
			{
				startTask();
			}
		}
	}

	public int getCurrentTask()
	{
		// 0 means nothing is running, so finishTask ignores a key that does not match the current
		// head.
		return ((!mRunning || mTasks.peek() == null) ? 0 : mTasks.peek().key);
	}

	public void finishTask(int key)
	{
		synchronized (lock)
		{
			if (key != getCurrentTask())
			{
				return;
			}
			mTasks.poll();
			if (mTasks.peek() != null && !mStop)
			{
				startTask();
			}
		}
	}

	public void startTask()
	{
		if (mTasks.peek() == null)
		{
			return;
		}
		mRunning = true;
		mTasks.peek().task.run();
		mTasks.peek().done = true;
		final int taskId = mTasks.peek().key;
		// Rerun the task if it has not been finished within the timeout
		mTimer.schedule(new TimerTask()
		{

			public void run()
			{
				synchronized (lock)
				{
					// Each rerun schedules another check, so the head keeps rerunning every 5000
					// ms until finishTask removes it or the timer is cancelled.
					if (taskId == getCurrentTask() && FORCE_REDO)
					{
						startTask();
					}
				}
			}

		}, TASK_TIMEOUT);
	}

	public void stopTask()
	{
		// From here on, finishTask stops advancing the queue, and pending reruns go with the
		// cancelled timer.
		mStop = true;
		mTimer.cancel();
	}

}
