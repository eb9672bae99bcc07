/*
 * Response message 486, paired by number with request 485, with an empty body: decode and encode
 * do nothing with the buffer.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ApplyResourceRefuseMessageResp extends AbstractMessage {

	

	public ApplyResourceRefuseMessageResp() {
		this.messageId = 486;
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
