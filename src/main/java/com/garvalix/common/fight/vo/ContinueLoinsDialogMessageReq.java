/*
 * Starts an immediate sweep with two ints, the dungeon id and then the duration, eight bytes read
 * and written in the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡立即扫荡
 * 
 * 
 */
public class ContinueLoinsDialogMessageReq extends AbstractMessage {

	private Integer randId;//副本id
	private Integer timeHour;//扫荡时间

	public ContinueLoinsDialogMessageReq() {
		messageId = 505;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		randId = ib.readInt();
		timeHour = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values must be set before encoding, since a null Integer cannot be unboxed.
		ob.writeInt(randId);
		ob.writeInt(timeHour);
	}

	public Integer getRandId() {
		return randId;
	}

	public void setRandId(Integer randId) {
		this.randId = randId;
	}

	public Integer getTimeHour() {
		return timeHour;
	}

	public void setTimeHour(Integer timeHour) {
		this.timeHour = timeHour;
	}

	
	
	
}
