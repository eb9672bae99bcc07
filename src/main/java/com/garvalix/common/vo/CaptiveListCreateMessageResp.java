/*
 * Marks message 70 by its header values only; decode and encode neither read nor write, so no
 * buffer bytes are used for the body.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 70. Its body is empty in both directions. The result is the header's respStatus.
 */
public class CaptiveListCreateMessageResp extends AbstractMessage {

	public CaptiveListCreateMessageResp() {
		super();
		messageId = 70;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

}
