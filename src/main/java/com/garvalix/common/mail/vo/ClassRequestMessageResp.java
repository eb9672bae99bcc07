/*
 * Response message 242, following request 241, with no body: decode and encode do nothing with the
 * buffer.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ClassRequestMessageResp extends AbstractMessage {

	

	public ClassRequestMessageResp() {
		this.messageId = 242;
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
