/*
 * Message 460 has an empty body: decode and encode read and write nothing, so the header alone is
 * the reply.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class StationSourceAbandonMessageResp extends AbstractMessage {

	public StationSourceAbandonMessageResp() {
		this.messageId = 460;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
	}

	@Override
	public void decode(ChannelBuffer okb) {
	}

	@Override
	public void encode(ChannelBuffer otb) {
	}

}
