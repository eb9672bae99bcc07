/*
 * Request message 451 with an empty body: decode reads nothing and encode writes nothing, so only
 * the header set by the constructor is sent.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 诸侯随机改名
 */
public class LiegeRandNameMessageReq extends AbstractMessage {

	@Override
	public void decode(ChannelBuffer ib) {
		
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
	}

	public LiegeRandNameMessageReq(){
		messageId = 451;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
}
