/*
 * Response 228 has an empty body. decode and encode read and write no bytes, so only the header
 * values set in the constructor go out.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsFireDeputyMessageResp extends AbstractMessage {
	public CorpsFireDeputyMessageResp(){
		messageId = 228;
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
