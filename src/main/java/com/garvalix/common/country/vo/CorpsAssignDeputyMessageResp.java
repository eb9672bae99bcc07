/*
 * Bodiless reply, message 226, to deputy-appointment request 225: decode and encode read and write
 * no bytes, so an instance holds only its constructor's values.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 指挥官任命军团副团长响应
 */
public class CorpsAssignDeputyMessageResp extends AbstractMessage {
	public CorpsAssignDeputyMessageResp() {
		this.messageId = 226;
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
