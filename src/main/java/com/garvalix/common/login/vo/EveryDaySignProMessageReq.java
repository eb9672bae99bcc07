/*
 * Request carrying a single byte, days, as message 429; decode reads and encode writes exactly one
 * byte.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EveryDaySignProMessageReq extends AbstractMessage {
	
	private Byte days;

	public EveryDaySignProMessageReq() {
		this.messageId = 429;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.days = ib.readByte();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// days is unboxed here, so it must be set before encoding.
		ob.writeByte(days);
	}

	public Byte getDays() {
		return days;
	}

	public void setDays(Byte days) {
		this.days = days;
	}
}
