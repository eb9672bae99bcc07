/*
 * Neither codec method touches the buffer, so response 684 is sent as its header alone, with id
 * 684 and version 1.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 684. Its body is empty in both directions.
 */
public class AddHouseMessageResp extends AbstractMessage {

	public AddHouseMessageResp() {
		super();
		messageId = 684;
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
