/*
 * Runs TimeoutEvent callbacks after a delay on one java.util.Timer thread, with at most one
 * pending task per key. Enqueueing a key again replaces its task, dequeueing cancels it, and
 * cancel stops the timer for good.
 */
package net.garvalix.task.to;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeoutQueue implements ITimeoutQueue {
	static class EventWrapper {
		public TimeoutEventInner event;
		public long timeout;
	}
	
	boolean mCanceled = false;
	Timer mTimer = new Timer();
	/**
	 * Holds the latest task per key; entries leave only through dequeueTimeoutEvent.
	 */
	Map<Integer, EventWrapper> mEvents = new HashMap<Integer, EventWrapper>();
	
	class TimeoutEventInner extends TimerTask{
		TimeoutEvent tEvent;
		int key;
		public TimeoutEventInner(int key, TimeoutEvent event) {
			tEvent = event;
			this.key = key;
		}
		@Override
		public void run() {
			if (tEvent != null) {
				Log.e("触发延时", "事件" + key);
				tEvent.run();
			}
			
			// After waitCancel, the first task that runs while the map is empty shuts the timer
			// down.
			if (mCanceled && mEvents.size() == 0) {
				TimeoutQueue.this.cancel();
			}
		}
	}

	public TimeoutQueue() {
	}

	@Override
	public void enqueueTimeoutEvent(int key, long timeout, TimeoutEvent event) {
		TimeoutEventInner inner = new TimeoutEventInner(key, event);
		
		EventWrapper w = mEvents.get(key);
		if (w == null) {
			w = new EventWrapper();
			w.timeout = timeout;
			w.event = inner;
			mEvents.put(key, w);
		}else {
			w.event.cancel();
			w.event = inner;
			w.timeout = timeout;
		}

		mTimer.schedule(inner, timeout);
	}

	@Override
	public void dequeueTimeoutEvent(int seq_id) {
		EventWrapper w = mEvents.get(seq_id);
		if (w != null) {
			w.event.cancel();
			mEvents.remove(Integer.valueOf(seq_id));
		}
	}

	@Override
	public void cancel() {
		mCanceled = true;
		// A cancelled Timer drops its pending tasks, and any later schedule call throws
		// IllegalStateException.
		mTimer.cancel();
	}

	@Override
	public void waitCancel() {
		mCanceled = true;
	}
}
