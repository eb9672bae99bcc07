/*
 * Request with message id 11 carrying a manor id and a type, sent as a 4-byte int and a 2-byte
 * short for a 6-byte body that decode reads in the same order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SchoolSoldierMessageReq extends AbstractMessage {

	private Integer manorId;

	private Short type;

	public SchoolSoldierMessageReq() {
		messageId = 11;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {

		this.manorId = ib.readInt();
		this.type = ib.readShort();

	}

	public void encode(ChannelBuffer ob) {
		// Unset fields are written as 0, so encoding an empty request produces six zero bytes
		// instead of failing.
		ob.writeInt(manorId == null ? 0 : manorId.intValue());
		ob.writeShort(this.type == null ? 0 : this.type.shortValue());
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
