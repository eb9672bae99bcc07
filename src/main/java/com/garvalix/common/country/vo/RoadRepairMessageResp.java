/*
 * Message 232 has an empty body: decode and encode touch no bytes, so the message id alone makes
 * up the reply.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 服务器回应修复道路信息
 */
public class RoadRepairMessageResp extends AbstractMessage {

	public RoadRepairMessageResp() {
		this.messageId = 232;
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
