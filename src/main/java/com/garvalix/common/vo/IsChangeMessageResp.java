/*
 * Response with no body fields; encode writes no bytes and decode reads none, so the header values
 * from its constructor are all it sets.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  发送是否可以改名消息响应<br>
 */
public class IsChangeMessageResp extends AbstractMessage {
	
	public IsChangeMessageResp() {
		this.messageId = 558;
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
