/*
 * Message 270 with an empty body: decode reads nothing and encode writes nothing, leaving only the
 * id and flags set in the constructor.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GoldResourceChangeMessageResp extends AbstractMessage {

	public GoldResourceChangeMessageResp() {
		super();
		messageId = 270;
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
