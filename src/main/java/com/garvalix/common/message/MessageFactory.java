package com.garvalix.common.message;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;

/**
 * 消息管道工厂类
 */
public class MessageFactory implements ChannelPipelineFactory {
	
    /** The largest frame, its length field included, that a peer may declare; a longer one is refused unread. */
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;

    private MessageDispatchHandler messageDispatchHandler = new MessageDispatchHandler();
   
    public ChannelPipeline getPipeline() throws Exception {
        ChannelHandler messageDecoder = new MessageDecoder(MAX_FRAME_LENGTH, 0, 4, 0, 4);
        ChannelHandler messageEncoder = new MessageEncoder(4);
        return Channels.pipeline(messageDecoder, messageEncoder, messageDispatchHandler);
    }

	public MessageDispatchHandler getMessageDispatcher() {
		return messageDispatchHandler;
	}
}
