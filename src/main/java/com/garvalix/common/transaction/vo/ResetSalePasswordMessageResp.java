/*
 * Response with id 570 that has no body: decode and encode leave the buffer untouched, so only the
 * constructor's header values identify it.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ResetSalePasswordMessageResp  extends AbstractMessage {
	public ResetSalePasswordMessageResp(){
		messageId = 570;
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
