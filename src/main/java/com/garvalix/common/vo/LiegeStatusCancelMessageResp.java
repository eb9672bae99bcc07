/*
 * Response with no body fields; encode writes no bytes and decode reads none, so it holds only the
 * header values set in the constructor.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  取消诸侯状态消息响应消息<br>
 */
public class LiegeStatusCancelMessageResp extends AbstractMessage {
	
	public LiegeStatusCancelMessageResp() {
		this.messageId = 548;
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
