/*
 * Adapts OnceTask's listener callbacks to package-private onAction hooks. The constructor
 * registers the action as its own listener, so run calls onActionBegin, onActionRun and
 * onActionDone in order. Scheduling and cancelling reach onActionScheduled and onActionCanceled.
 */
package net.garvalix.task;

import net.garvalix.task.once.OnceTask;

public abstract class BaseAction extends OnceTask implements OnceTask.TaskListener{
	
	public BaseAction() {
		setListener(this);
	}

	@Override
	public void onRun() {
		onActionRun();
	}

	@Override
	public void onTaskBegin() {
		onActionBegin();
	}

	@Override
	public void onTaskCanceled() {
		onActionCanceled();
	}

	@Override
	public void onTaskDone() {
		onActionDone();
	}

	@Override
	public void onTaskScheduled() {
		onActionScheduled();
	}

	abstract void onActionBegin();
	
	abstract void onActionScheduled();
	
	abstract void onActionRun();
	
	abstract void onActionDone();
	
	abstract void onActionCanceled();
}
