/*
 * Response message 554 with an empty body: decode reads nothing and encode writes nothing, so only
 * the header fields set in the constructor describe it.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class UpdateAccountPasswordMessageResp extends AbstractMessage {
	

	public UpdateAccountPasswordMessageResp() {
		this.messageId = 554;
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
