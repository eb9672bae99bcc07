/*
 * Sign-in request naming a liege and a day: a four-byte int liegeId followed by a single byte for
 * days, five bytes in all.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EveryDaySignInMessageReq extends AbstractMessage {
	private Integer liegeId;
	
	private Byte days;

	public EveryDaySignInMessageReq() {
		this.messageId = 427;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.days = ib.readByte();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		// Both fields are unboxed here, so liegeId and days must be set before encoding.
		ob.writeByte(days);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Byte getDays() {
		return days;
	}

	public void setDays(Byte days) {
		this.days = days;
	}
}
