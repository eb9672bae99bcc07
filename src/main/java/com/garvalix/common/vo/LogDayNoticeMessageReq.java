/*
 * Request with an empty body: encode and decode do nothing, so the only values it sets are the
 * header fields its constructor assigns.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  每日登录提示请求消息，无消息体<br>
 */
public class LogDayNoticeMessageReq extends AbstractMessage {
	
	public LogDayNoticeMessageReq() {
		this.messageId = 581;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}


}
