/*
 * Reply message with ID 112 and no body: decode and encode both leave the buffer untouched, so
 * only the constructor's values are set.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 拒绝保留回复
 *
 */
public class CorpsRefuseMessageResp extends AbstractMessage {

	public CorpsRefuseMessageResp() {
		messageId = 112;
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
