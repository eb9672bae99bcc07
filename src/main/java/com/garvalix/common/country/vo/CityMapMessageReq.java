/*
 * Request message 335 carries no body, since encode and decode do nothing. Only the header values
 * set by the constructor are sent.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityMapMessageReq extends AbstractMessage {

	public CityMapMessageReq() {
		this.messageId = 335;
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
