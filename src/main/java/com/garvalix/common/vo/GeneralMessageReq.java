/*
 * Request message with id 7 carrying a manor id and a type as an int followed by a short, 6 bytes
 * in all.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralMessageReq extends AbstractMessage {
	/**
	 * 庄园id
	 */
	private Integer manorId;
	private Short type;
	
	public GeneralMessageReq() {
		super();
		this.messageId = 7;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	public void decode(ChannelBuffer ib) {
		this.manorId = ib.readInt();
		this.type = ib.readShort();
	}

	/**
	 * Null values are sent as 0, so an unset manor id or type cannot be told apart from zero on
	 * the receiving side.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.manorId == null ? 0 : this.manorId);
		ob.writeShort(this.type == null ? 0 : this.type);
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}
	
	
	
}
