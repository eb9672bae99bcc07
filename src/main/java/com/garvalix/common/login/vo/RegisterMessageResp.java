/*
 * Response message 387 with an empty body; decode and encode do nothing, so the message holds only
 * what the constructor sets.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class RegisterMessageResp extends AbstractMessage{

	public RegisterMessageResp() {
		super();
		this.messageId = 387;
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
