/*
 * Response with no body: encode writes nothing and decode reads nothing, so it carries only the
 * header values its constructor sets.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  取消研究科技消息响应消息<br>
 */
public class LiegeScienceCancelMessageResp extends AbstractMessage {
	
	public LiegeScienceCancelMessageResp() {
		this.messageId = 58;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

}
