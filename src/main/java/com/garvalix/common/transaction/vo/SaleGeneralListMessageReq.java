/*
 * Message 543, whose body is two ints, liegeId then curPageSize, 8 bytes in all.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleGeneralListMessageReq extends AbstractMessage {

	private Integer liegeId;

	private Integer curPageSize;

	public SaleGeneralListMessageReq() {
		this.messageId = 543;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Reads both ints in the order encode writes them; a shorter body makes the reads throw.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Nulls go out as 0 and come back as 0, not null.
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
		ob.writeInt(this.curPageSize == null ? 0 : this.curPageSize);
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

}
