/*
 * Netty handler that passes each received message to adapter singletons and then to the rest of
 * the client. Each instance is built with a message type and adapter classes, which it also
 * records in a static map under the type's canonical name. On receipt, every adapter gets the
 * message via reflection; then waiters are unblocked, cascades are fired by the message's class,
 * and Conn receives the message, in that order.
 */
package net.garvalix.sg.handler;

import android.util.Log;

import com.garvalix.common.message.Message;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.garvalix.adapter.RemoteListAdapter;
import net.garvalix.sg.data.RemoteDataObserver;
import net.garvalix.sg.net.CascadeMessageTrigger;
import net.garvalix.sg.net.Conn;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public class RemoteMessageHandler extends SimpleChannelHandler {
	/**
	 * Shared by all instances; constructing a second handler for the same message type replaces
	 * the earlier adapter array.
	 */
	static Map<String, Class<? extends RemoteListAdapter>[]> msgNameHandler = new HashMap<String, Class<? extends RemoteListAdapter>[]>();

	/**
	 * Returns null for a name that no handler was built with.
	 */
	public static Class<? extends RemoteListAdapter>[] getAdaptersByMessageName(String msgName) {
		return msgNameHandler.get(msgName);
	}

	Class<? extends Message> msgType;
	Class<? extends RemoteListAdapter>[] adapterType;

	public RemoteMessageHandler(Class<? extends Message> messageType, Class<? extends RemoteListAdapter>... adapterType) {
		this.msgType = messageType;
		this.adapterType = adapterType;
		msgNameHandler.put(messageType.getCanonicalName(), adapterType);
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		Message resp = (Message) e.getMessage();

		Log.e("RemoteMessageHandler", "---" + resp.getClass().getSimpleName() + "---");

		for (Class<? extends RemoteListAdapter> adapter : adapterType) {
			Method getInstance = null;
			Method setMessage = null;
			// getMethod finds public methods only and throws NoSuchMethodException when one is
			// missing, which propagates out of messageReceived before any later step runs.
			getInstance = adapter.getMethod("getInstance");
			setMessage = adapter.getMethod("setMessage", Message.class);

			if (getInstance == null) {
				throw new RuntimeException("getInstance of " + adapter.getSimpleName() + " not found!");
			}
			if (setMessage == null) {
				throw new RuntimeException("setMessage of " + adapter.getSimpleName() + " not found!");
			}

			try {
				// getInstance is called with the adapter class as receiver, which suits a static
				// method. Any exception from either call is caught and logged, so the remaining
				// adapters are still updated.
				setMessage.invoke(getInstance.invoke(adapter), resp);
			} catch (Exception ex) {
				ex.printStackTrace();

				Log.v("RemoteMessageHandler", "消息没有被" + adapter.getSimpleName() + "处理");
			}
			
			Log.e("RemoteMessageHandler", "update adapter---" + adapter.getSimpleName() + "---");
		}

		RemoteDataObserver.notifyUnblock(resp);

		CascadeMessageTrigger.instance.trigger(resp.getClass());
		
		Conn.receiveMessage(resp);
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
		Log.e("连接失败", "----------------------------------");
		// Closes the channel on any pipeline exception before passing the event on to the default
		// SimpleChannelHandler handling.
		e.getChannel().close();
		super.exceptionCaught(ctx, e);
	}
}
