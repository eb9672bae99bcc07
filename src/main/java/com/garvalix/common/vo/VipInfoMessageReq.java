/*
 * Sends message id 0x021B with an empty body; decode and encode read and write nothing, so only
 * the inherited header fields carry data.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class VipInfoMessageReq extends AbstractMessage{

	public VipInfoMessageReq() {
			super.messageId = 0x021B;
			super.sequenceId = 0;
			super.compress = 0;
			super.encryption = 0;
			super.version = 1;
		}

	@Override
	public void decode(ChannelBuffer ib) {
		
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
	}
}
