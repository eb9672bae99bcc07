/*
 * Netty pipeline stage that turns received bytes into message objects.
 */
package com.garvalix.common.message;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;

/**
 * Cuts the stream into length-prefixed frames and turns each frame into its Message; the key
 * address is the one MessageEncoder uses.
 */
public class MessageDecoder extends LengthFieldBasedFrameDecoder {

	/**
	 * Passes the frame layout straight to LengthFieldBasedFrameDecoder: where the length field
	 * sits, its size, any adjustment, and how many leading bytes to drop.
	 */
	public MessageDecoder(int maxFrameLength, int lengthFieldOffset, int lengthFieldLength,
			int lengthAdjustment, int initialBytesToStrip) {
		super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip);
	}

	@Override
	protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer) throws Exception {
		ChannelBuffer frame = (ChannelBuffer) super.decode(ctx, channel, buffer);
		// Null means a whole frame has not arrived yet; returning null tells Netty to wait for
		// more bytes.
		if (frame == null) {
			return null;
		}
		return AbstractMessage.decodeMessage(frame, "127.0.0.1");
	}

}
