/*
 * Bodiless reply, message 250, to corps-creation request 249: decode and encode read and write no
 * bytes, so an instance holds only its constructor's values.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 创建军团响应
 */
public class CorpsCreateMessageResp extends AbstractMessage {
	public CorpsCreateMessageResp() {
		this.messageId = 250;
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
