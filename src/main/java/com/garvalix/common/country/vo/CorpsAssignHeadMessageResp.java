/*
 * Bodiless reply, message 254, to head-transfer request 253: decode and encode read and write no
 * bytes, so an instance holds only its constructor's values.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 元帅禅让团长响应
 */
public class CorpsAssignHeadMessageResp extends AbstractMessage {
	public CorpsAssignHeadMessageResp() {
		this.messageId = 254;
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
