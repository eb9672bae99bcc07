/*
 * Cancel reply with no body: decode and encode do nothing, leaving only the header values preset
 * in the constructor.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡取消
 * 
 * 
 */
public class ContinueLoinsCancelMessageResp extends AbstractMessage {

	

	public ContinueLoinsCancelMessageResp() {
		messageId = 510;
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
