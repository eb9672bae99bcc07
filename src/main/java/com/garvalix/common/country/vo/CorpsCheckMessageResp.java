/*
 * Bodiless reply, message 110, to applicant-review request 109: decode and encode read and write
 * no bytes, so an instance holds only its constructor's values.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 审核申请人响应
 */
public class CorpsCheckMessageResp extends AbstractMessage {
	public CorpsCheckMessageResp() {
		this.messageId = 110;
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
