/*
 * Request with message id 687 that has no body: decode and encode do nothing, so only the header
 * identifies it, and its reply uses id 688.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class BuyChallengeNumHintMessageReq extends AbstractMessage {

	{
		messageId = 687;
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
