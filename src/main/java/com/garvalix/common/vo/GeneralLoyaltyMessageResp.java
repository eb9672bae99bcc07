/*
 * Response message with id 266 that has no body; decode and encode leave the buffer untouched, so
 * the header alone makes up the reply.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralLoyaltyMessageResp extends AbstractMessage {
	

	public GeneralLoyaltyMessageResp() {
		super();
		this.messageId = 266;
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
