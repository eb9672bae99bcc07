/*
 * Reply paired with the client error log request under message 580. Decode and encode read and
 * write no payload at all.
 */
package com.garvalix.common.log.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ClientErrorLogMessageResp extends AbstractMessage {

	public ClientErrorLogMessageResp() {
		this.messageId = 580;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

}
