/*
 * Runnable whose run only calls onRun. A subclass in the same package then calls setSuccess to
 * route the outcome to onSuccess or onFailure.
 */
package net.garvalix.task.ensure;

/**
 * A task that runs until it reports success or failure; setSuccess passes the result on to
 * onSuccess or onFailure.
 */
public abstract class EnsureTask implements Runnable
{
	public void run()
	{
		onRun();
	}

	void setSuccess(boolean success)
	{
		if (success)
		{
			onSuccess();
		} else
		{
			onFailure();
		}
	}

	abstract void onRun();

	abstract void onSuccess();

	abstract void onFailure();
}
