/*
 * Response 220 has an empty body. Both codec methods leave the buffer untouched, so the message's
 * meaning comes only from its header values.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsJoinTypeUpdateMessageResp extends AbstractMessage {
	public CorpsJoinTypeUpdateMessageResp(){
		messageId = 220;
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
