/*
 * Response with id 536 that has no body: decode reads nothing and encode writes nothing, so only
 * the header values set in the constructor travel.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class OneMouthPriceMessageResp extends AbstractMessage {
	public OneMouthPriceMessageResp(){
		messageId = 536;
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
