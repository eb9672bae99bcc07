/*
 * Challenge reply with an empty body: decode reads nothing and encode writes nothing, leaving only
 * the header values preset in the constructor.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 挑战军团信息（军团竞技）
 * 
 * 
 */
public class CompeteChallengeMessageResp extends AbstractMessage {

	public CompeteChallengeMessageResp() {
		messageId = 654;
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
