/*
 * Builds each channel's pipeline: MessageDecoder, then MessageEncoder with a 4-byte length prefix,
 * then the dispatcher.
 */
package com.garvalix.common.message;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;

/**
 * 消息管道工厂类
 */
public class MessageFactory implements ChannelPipelineFactory {
	
    /**
     * Created once, and the same instance goes into every pipeline, so handlers registered on it
     * apply to all channels.
     */
    private MessageDispatchHandler messageDispatchHandler = new MessageDispatchHandler();
   
    public ChannelPipeline getPipeline() throws Exception {
        // The 4-byte length width used here must stay in step with the 4 passed to MessageEncoder,
        // or frames will not match.
        ChannelHandler messageDecoder = new MessageDecoder(Integer.MAX_VALUE, 0, 4, 0, 4);
        ChannelHandler messageEncoder = new MessageEncoder(4);
        return Channels.pipeline(messageDecoder, messageEncoder, messageDispatchHandler);
    }

	public MessageDispatchHandler getMessageDispatcher() {
		return messageDispatchHandler;
	}
}
