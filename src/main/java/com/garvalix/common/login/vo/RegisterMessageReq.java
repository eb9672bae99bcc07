/*
 * Message 386 with no body; the constructor sets every header field and both codec methods are
 * empty.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class RegisterMessageReq extends AbstractMessage {

	public RegisterMessageReq() {
		this.messageId = 386;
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
