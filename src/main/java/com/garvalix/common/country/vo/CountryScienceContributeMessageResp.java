/*
 * Reply, message id 612, with a zero-byte payload. decode reads nothing and encode writes nothing,
 * so only the header set in the constructor identifies it.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceContributeMessageResp extends AbstractMessage {

	public CountryScienceContributeMessageResp() {
		messageId = 612;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {

	}

	@Override
	public void encode(ChannelBuffer ob) {

	}

}
