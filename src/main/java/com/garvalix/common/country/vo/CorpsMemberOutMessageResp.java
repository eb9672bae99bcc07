/*
 * Reply message with ID 458 and no payload: decode reads nothing and encode writes nothing, so the
 * values set in the constructor are all it holds.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 踢出成员 回复
 *
 */
public class CorpsMemberOutMessageResp extends AbstractMessage {

	public CorpsMemberOutMessageResp() {
		messageId = 458;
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
