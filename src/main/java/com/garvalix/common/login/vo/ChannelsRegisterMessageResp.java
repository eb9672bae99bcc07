/*
 * Reply to the register request under message 395. Decode and encode do nothing, so the message
 * carries nothing beyond the fields set in the constructor.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ChannelsRegisterMessageResp extends AbstractMessage {

	public ChannelsRegisterMessageResp() {
		this.messageId = 395;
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
