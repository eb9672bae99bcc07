/*
 * Message 325, whose body is an int businessId followed by a short type, 6 bytes in all.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightResultMessageReq extends AbstractMessage {

	private Integer businessId;

	private Short type;

	public FightResultMessageReq() {
		this.messageId = 325;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * A body shorter than 6 bytes makes these reads throw.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		this.businessId = ib.readInt();
		this.type = ib.readShort();
	}

	/**
	 * The short must follow the int; null in either field is written as 0.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.businessId == null ? 0 : this.businessId);
		ob.writeShort(this.type == null ? 0 : this.type);
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
