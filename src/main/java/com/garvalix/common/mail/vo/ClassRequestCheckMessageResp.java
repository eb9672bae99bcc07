/*
 * Response message 244, next after request 243, with an empty body: decode and encode leave the
 * buffer untouched.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ClassRequestCheckMessageResp extends AbstractMessage {

	public ClassRequestCheckMessageResp() {
		this.messageId = 244;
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
