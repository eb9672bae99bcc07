/*
 * The constructor sets id 177 and the other header values, and decode and encode read and write no
 * bytes, so this message has no payload of its own.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryListMessageReq extends AbstractMessage {

	public CountryListMessageReq() {
		messageId = 177;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {

	}

	@Override
	public void encode(ChannelBuffer ob) {

	}
}
