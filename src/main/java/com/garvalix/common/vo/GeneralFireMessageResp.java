/*
 * Response message with id 158 that has no payload: decode and encode do nothing, so only the
 * inherited header fields identify it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralFireMessageResp extends AbstractMessage {

	public GeneralFireMessageResp() {
		super();
		this.messageId = 158;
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
