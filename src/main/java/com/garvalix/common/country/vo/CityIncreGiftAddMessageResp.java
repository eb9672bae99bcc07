/*
 * Response message 230 has an empty body: encode writes nothing and decode reads nothing. The
 * message therefore consists only of the header values set in its constructor.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityIncreGiftAddMessageResp extends AbstractMessage {

	public CityIncreGiftAddMessageResp() {
		this.messageId = 230;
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
