/*
 * Asks for today's remaining sweep count; the request has no body, so decode and encode are both
 * empty.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡今日剩余次数
 * 
 * 
 */
public class ContinueLoinsDayTimeMessageReq extends AbstractMessage {

	public ContinueLoinsDayTimeMessageReq() {
		messageId = 617;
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
