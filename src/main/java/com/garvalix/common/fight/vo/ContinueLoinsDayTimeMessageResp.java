/*
 * Answers with the remaining count as a single int body.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡今日剩余次数
 * 
 * 
 */
public class ContinueLoinsDayTimeMessageResp extends AbstractMessage {

	private Integer times;//剩余次数

	public ContinueLoinsDayTimeMessageResp() {
		messageId = 618;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		times = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null count is written as 0, so an unset reply still encodes as four bytes.
		ob.writeInt(times==null?0:times);
	}

	public Integer getTimes() {
		return times;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	
	
	
}
