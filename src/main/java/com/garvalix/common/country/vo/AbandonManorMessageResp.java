/*
 * Answers the territory-abandon request with message id 478, one above the request's 477; it has
 * no body, so encode and decode read and write nothing.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 放弃领地
 * 
 */
public class AbandonManorMessageResp extends AbstractMessage {

	public AbandonManorMessageResp() {
		this.messageId = 478;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
	}

	public void encode(ChannelBuffer ob) {
	}

}
