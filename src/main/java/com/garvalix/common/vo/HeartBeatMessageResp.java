/*
 * Message 454 whose body is one 8-byte long, nowTime, read by decode and written by encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import java.util.Date;

import org.jboss.netty.buffer.ChannelBuffer;

public class HeartBeatMessageResp extends AbstractMessage {


	private Long nowTime;
	
	public HeartBeatMessageResp() {
		super();
		messageId = 454;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		nowTime = ib.readLong();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// If nowTime was never set, the current time in milliseconds since the epoch is sent, but
		// the field itself stays null.
		ob.writeLong(nowTime == null ? new Date().getTime() : nowTime);
	}

	public Long getNowTime() {
		return nowTime;
	}

	public void setNowTime(Long nowTime) {
		this.nowTime = nowTime;
	}

}
