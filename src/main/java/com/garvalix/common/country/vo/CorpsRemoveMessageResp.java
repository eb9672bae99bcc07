/*
 * Reply message with ID 278 and an empty body: decode and encode neither read nor write any bytes,
 * so the constructor's values are all it holds.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 退出军团回复
 *
 */
public class CorpsRemoveMessageResp extends AbstractMessage {
	
	public CorpsRemoveMessageResp(){
		messageId = 278;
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
