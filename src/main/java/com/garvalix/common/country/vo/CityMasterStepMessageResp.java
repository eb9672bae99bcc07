/*
 * Response message 372 has an empty body, because encode and decode do nothing. The message
 * consists of its constructor-set header alone.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityMasterStepMessageResp extends AbstractMessage {

	public CityMasterStepMessageResp() {
		this.messageId = 372;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

}
