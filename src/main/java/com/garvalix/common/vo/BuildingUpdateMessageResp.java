/*
 * Carries one int, leftTimes, in both directions as a four-byte body; a null value is written as
 * 0.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 32: one int, the upgrade time in seconds.
 */
public class BuildingUpdateMessageResp extends AbstractMessage {

	private Integer leftTimes;

	public BuildingUpdateMessageResp() {
		super();
		messageId = 32;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		leftTimes = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Without the null check, unboxing an unset leftTimes would throw NullPointerException
		// during encode.
		ob.writeInt(leftTimes == null ? 0 : leftTimes);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
