/*
 * Message 60 has no body: decode reads nothing and encode writes nothing. It conveys only its
 * message id and the header fields set in the constructor.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierDisbandMessageResp extends AbstractMessage{
	public SoldierDisbandMessageResp(){
		super.messageId = 60;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}
}
