/*
 * Writes a Netty Channel's bound, connected, open, readable and writable flags to the error log,
 * one entry per flag, for diagnosing a connection.
 */
package net.garvalix.sg.net;

import android.util.Log;

import org.jboss.netty.channel.Channel;

public class ChannelInspection {
	public static void inspect(Channel channel) {
		Log.e("channel:isBound", "" + channel.isBound());
		Log.e("channel:isConnected", "" + channel.isConnected());
		Log.e("channel:isOpen", "" + channel.isOpen());
		Log.e("channel:isReadable", "" + channel.isReadable());
		Log.e("channel:isWritable", "" + channel.isWritable());
	}
}
