/*
 * Sends one message over the helper's channel, with delayed retries on the given Timer. Each onRun
 * counts an attempt and waits while the helper is connecting. It then writes the message with
 * itself as the write listener, and operationComplete turns the outcome into setSuccess or a
 * delayed resend. When the channel is disconnected, the subclass supplies a new one through
 * obtainNewChannel before the resend. Attempts stop once RESEND_TIMES is reached or cancel has
 * been called.
 */
package net.garvalix.task.ensure;

import android.util.Log;

import com.garvalix.common.message.Message;

import java.nio.channels.NotYetConnectedException;
import java.util.Timer;
import java.util.TimerTask;

import net.garvalix.sg.net.ConnHelper;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;

public abstract class EnsureSend extends EnsureTask implements ChannelFutureListener
{
	private static final int CONN_DELAY = 1000;
	private static final int RETRY_DELAY = 1000;
	/**
	 * mSendTimes is incremented before send checks this limit, so attempts 1 to 29 write and the
	 * 30th does not.
	 */
	private static final int RESEND_TIMES = 30;
	private Timer mTimer;
	private ConnHelper mHelper;
	private Message mMessage;
	private int mSendTimes;
	private boolean mCancel;

	private void log(String info)
	{
		Log.e("--connection-helper-ensure-sender--", info);
	}

	public EnsureSend(Timer timer, ConnHelper helper, Message message)
	{
		mTimer = timer;
		mMessage = message;
		mHelper = helper;
		mSendTimes = 0;
		mCancel = false;
	}

	@Override
	void onRun()
	{
		mSendTimes++;

		if (mHelper.isConnecting())
		{
			log("delay 1 second to send message cause it's connecting");
			mTimer.schedule(new TimerTask()
			{

				public void run()
				{
					// Undoes the increment, so waiting for the connection does not use up an
					// attempt.
					mSendTimes--;
					onRun();
				}

			}, RETRY_DELAY);
		} else
		{
			send();
		}
	}

	private void send()
	{
		// With no channel at all the send reports failure; onFailure then asks for a new channel
		// and resends.
		if (mHelper.getChannel() == null)
		{
			setSuccess(false);
			return;
		}
		if (mSendTimes >= RESEND_TIMES || mCancel)
		{
			return;
		}
		log(mSendTimes + " times, send " + mMessage.getClass().getSimpleName());

		if (mHelper.getChannel().isConnected())
		{
			// The write is asynchronous, and its outcome arrives in operationComplete.
			mHelper.getChannel().write(mMessage).addListener(this);
		} else
		{
			Log.e("--connection-helper-ensure-sender--", "not conneceted");
			// A new channel is requested first, and the resend then waits CONN_DELAY for it to
			// connect.
			obtainNewChannel();
			onNotConnectd();
		}
	}

	@Override
	void onSuccess()
	{
		Log.e("--connection-helper-ensure-sender--", "done with message:" + mMessage.getClass().getSimpleName());
	}

	@Override
	void onFailure()
	{

		Log.e("--connection-helper-ensure-sender--", "obtainNewChannel");
		mTimer.schedule(new TimerTask()
		{

			public void run()
			{
				ConnHelper helper = mHelper;
				Channel channel = helper.getChannel();
				// A channel that connected in the meantime is reused rather than replaced.
				if (channel == null || !channel.isConnected())
				{
					obtainNewChannel();
				}
				Log.e("--connection-helper-ensure-sender--", "resend");
				onRun();
			}

		}, RETRY_DELAY);
	}

	/**
	 * Connecting is asynchronous, so the message is resent after a delay
	 * while the channel is not yet connected.
	 */
	void onNotConnectd()
	{
		log("not yet connected , delay 1 second");
		mTimer.schedule(new TimerTask()
		{

			public void run()
			{
				Log.e("--connection-helper-ensure-sender--", "resend");
				onRun();
			}

		}, CONN_DELAY);
	}

	public void operationComplete(ChannelFuture future) throws Exception
	{
		if (future.isSuccess())
		{
			setSuccess(true);
		} else
		{
			future.getCause().printStackTrace();
			// NotYetConnectedException only delays and resends; any other cause reports failure.
			if (future.getCause() instanceof NotYetConnectedException)
			{
				onNotConnectd();
			} else
			{
				setSuccess(false);
			}
		}
	}

	public void cancel()
	{
		// Only checked in send, so it takes effect at the next attempt, and a write already in
		// flight still reports to operationComplete.
		mCancel = true;
	}

	public abstract Channel obtainNewChannel();
}
