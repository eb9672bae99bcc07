/*
 * Reply to a phone-binding request whose body is empty; only the header identifies it.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 绑定手机号
 */

public class BoundMobileMessageResp extends AbstractMessage {

	public BoundMobileMessageResp() {
		messageId = 520;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * Nothing is read, so the body length must stay zero.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

}
