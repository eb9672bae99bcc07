/*
 * Message 455 with an 8-byte body: the liege id, then the manor id, each a 4-byte int, read and
 * written in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class IncreaseProductionMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer manorId;

	public IncreaseProductionMessageReq() {
		super();
		messageId = 455;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		manorId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values are unboxed, so both must be set; the order must match decode.
		ob.writeInt(liegeId);
		ob.writeInt(manorId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
