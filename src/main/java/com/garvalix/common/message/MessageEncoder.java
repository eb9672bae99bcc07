/*
 * Turns outgoing Message objects into length-prefixed frames. AbstractMessage.encodeMessage writes
 * the header and body into a fresh dynamic buffer, and LengthFieldPrepender then adds a
 * lengthFieldLength-byte length in front. Objects that are not Messages pass through unchanged.
 */
package com.garvalix.common.message;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;

public class MessageEncoder extends LengthFieldPrepender {

    public MessageEncoder(int lengthFieldLength) {
        super(lengthFieldLength);
    }

    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel channel, Object obj) throws Exception {
        if(obj instanceof Message){
            try {
                ChannelBuffer ob = ChannelBuffers.dynamicBuffer(channel.getConfig().getBufferFactory());
                Message message = (Message) obj;
                AbstractMessage.encodeMessage(message, ob, "127.0.0.1"); 
                obj = super.encode(ctx, channel, ob);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the channel is closed and the original Message object is returned
                // rather than a buffer.
                channel.close();
            }
        }
        return obj;
    }

}
