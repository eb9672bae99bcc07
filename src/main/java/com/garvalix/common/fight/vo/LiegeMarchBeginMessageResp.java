/*
 * Message 677 that carries no payload: decode and encode read and write nothing, so only the
 * header values set in the constructor identify it.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 盟国进攻主动触发开始执行消息 cmd:677
 * 
 */
public class LiegeMarchBeginMessageResp extends AbstractMessage {
	public LiegeMarchBeginMessageResp() {
		messageId = 677;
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
