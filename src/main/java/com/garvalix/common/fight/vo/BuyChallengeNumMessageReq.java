/*
 * Request with message id 685 that carries no body: decode and encode are both empty, and the
 * matching reply uses id 686.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class BuyChallengeNumMessageReq extends AbstractMessage {

	{
		messageId = 685;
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
