/*
 * Carries request 527's body as four ints in a fixed order and moves it to and from a Netty
 * ChannelBuffer; the reply in the next file uses id 528.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleGeneralMessageReq extends AbstractMessage {

	private Integer liegeId;

	private Integer curPageSize;

	private Integer growDown;

	private Integer growUp;

	/**
	 * These header fields are inherited from AbstractMessage, so every new instance starts with id
	 * 527, sequence 0 and version 1.
	 */
	public SaleGeneralMessageReq() {
		this.messageId = 527;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Reads exactly 16 bytes, four 4-byte ints, in the order encode writes them, so changing
		// the order on one side breaks the other.
		this.liegeId = ib.readInt();
		this.curPageSize = ib.readInt();
		this.growDown = ib.readInt();
		this.growUp = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null field is written as 0, so after a round trip it comes back as 0 and not as null.
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
		ob.writeInt(this.curPageSize == null ? 0 : this.curPageSize);
		ob.writeInt(this.growDown == null ? 0 : this.growDown);
		ob.writeInt(this.growUp == null ? 0 : this.growUp);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getGrowDown() {
		return growDown;
	}

	public void setGrowDown(Integer growDown) {
		this.growDown = growDown;
	}

	public Integer getGrowUp() {
		return growUp;
	}

	public void setGrowUp(Integer growUp) {
		this.growUp = growUp;
	}

}
