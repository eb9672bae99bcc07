/*
 * Base for a task that OnceScheduler runs once. The final run method wraps onRun with the
 * listener's begin and done callbacks and then marks the task finished.
 */
package net.garvalix.task.once;

import java.util.TimerTask;

public abstract class OnceTask implements Runnable
{
	public TimerTask timerTask;

	private boolean mFinished = false;

	private TaskListener listener;

	public OnceScheduler managedScheduler;

	private String description;

	public OnceTask()
	{
		this.listener = null;
		this.managedScheduler = null;
		this.description = "DelayTask";
		// The description ends up as the concrete class name.
		this.description = getClass().getName();
	}

	public OnceTask(TaskListener listener)
	{
		this();
		setListener(listener);
	}

	public abstract void onRun();

	public final void run()
	{
		if (listener != null)
		{
			listener.onTaskBegin();
		}
		onRun();
		if (listener != null)
		{
			listener.onTaskDone();
		}
		// Set only after onRun and onTaskDone return normally, so a throwing onRun leaves the task
		// unfinished.
		mFinished=true;
	}

	public interface TaskListener
	{
		public void onTaskScheduled();

		public void onTaskBegin();

		public void onTaskDone();

		public void onTaskCanceled();

	}

	public String getDescription()
	{
		return description;
	}
	
	public TaskListener getListener()
	{
		return listener;
	}
	
	public void setListener(TaskListener listener){
		this.listener = listener;
	}

	public boolean cancel()
	{
		if (listener != null)
		{
			listener.onTaskCanceled();
		}
		// The listener is told first, whether or not the run is prevented. With no timer entry
		// this returns true; otherwise it returns TimerTask.cancel's result, which is false if the
		// entry already ran or was cancelled.
		return timerTask == null ? true : timerTask.cancel();
	}
	/**
	 * equals isDone 是否完成了方法run
	 * */
	public boolean isFinished(){
		return this.mFinished;
	}
	
	public boolean isDone(){
		return this.mFinished;
	}
}
