/*
 * Runs OnceTasks once after a delay on a private Timer and keeps them grouped per
 * ModelSingleBuilding key, so they can be cancelled per building. Scheduling by key first prunes
 * finished tasks from that key's list and records the new task. It then marks this scheduler as
 * the task's owner and notifies the task's listener before creating the timer entry.
 */
package net.garvalix.task.once;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.world.ModelSingleBuilding;

public class OnceScheduler
{
	public Object lock = new Object();

	private Timer timer = new Timer();

	Map<ModelSingleBuilding, List<OnceTask>> mTaskMap;

	public OnceScheduler()
	{
		mTaskMap = new HashMap<ModelSingleBuilding, List<OnceTask>>();
	}

	private class OnceTaskWrapper extends TimerTask
	{
		OnceTask task;

		public OnceTaskWrapper(OnceTask task)
		{
			this.task = task;
			// Storing the wrapper lets OnceTask.cancel cancel this timer entry.
			this.task.timerTask = this;
		}

		public void run()
		{
			task.run();
		}

	}

	private synchronized void schedule(OnceTask task, long time)
	{
		// Neither run nor cancel clears managedScheduler, so scheduling the same task object a
		// second time throws here.
		if (task.managedScheduler != null && task.managedScheduler != this)
		{
			throw new RuntimeException("OnceTask " + task.getDescription()
					+ " already been managed by other scheduler!!");
		} else if (task.managedScheduler == this)
		{
			throw new RuntimeException("OnceTask already managed by this scheduler");
		} else if (time < 0)
		{
			// A negative delay is only logged: the task gets no owner, its listener is not told
			// and it never runs.
			LogUtil.log("OnceScheduler", "定时有负值  " + time);
			return;
		}

		task.managedScheduler = this;

		OnceTask.TaskListener listener = task.getListener();

		if (listener != null)
		{
			listener.onTaskScheduled();
		}

		synchronized (lock)
		{
			timer.schedule(new OnceTaskWrapper(task), time);
		}
	}

	private synchronized void reschedule(OnceTask task, long time)
	{
		task.cancel();
		task.managedScheduler = null;
		this.schedule(task, time);
	}

	public void cancel()
	{
		synchronized (lock)
		{
			timer.purge();
			// Once cancelled, this Timer accepts no new tasks, and Timer.schedule throws
			// IllegalStateException.
			timer.cancel();
		}
	}

	public void cancel(Object key)
	{
		List<OnceTask> tasks = mTaskMap.get(key);
		if (tasks != null && tasks.size() > 0)
		{
			for (OnceTask t : tasks)
			{
				t.cancel();
			}
			// The emptied list stays in the map for later tasks with the same key.
			tasks.clear();
		}
	}

	public synchronized void schedule(ModelSingleBuilding key, OnceTask task, long time)
	{
		List<OnceTask> tasks;
		if (mTaskMap.get(key) == null)
		{
			tasks = new ArrayList<OnceTask>();
			mTaskMap.put(key, tasks);
		} else
		{
			tasks = mTaskMap.get(key);
		}
		//clean the task which is finished.
		if (tasks != null && tasks.size() > 0)
		{
			for (Iterator<OnceTask> it = tasks.iterator(); it.hasNext();)
			{
				if (it.next().isFinished())
				{
					it.remove();
				}
			}
		}
		tasks.add(task);
		this.schedule(task, time);
	}

	/**
	 * Check all the tasks are complete.
	 * 
	 * @return
	 */
	public boolean allDone()
	{
		for (ModelSingleBuilding key : mTaskMap.keySet())
		{
			List<OnceTask> tasks = mTaskMap.get(key);
			for (OnceTask t : tasks)
			{
				// A task cancelled before it ran stays not done, so this returns false until
				// cancel(key) clears its list. An empty map gives true.
				if (!t.isDone())
				{
					return false;
				}
			}
		}
		return true;
	}
}
