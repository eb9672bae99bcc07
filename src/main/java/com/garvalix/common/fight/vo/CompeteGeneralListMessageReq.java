/*
 * Asks for the general list with an int followed by a short, six bytes, read and written in the
 * same order by decode and encode.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 列表信息（军团竞技）
 * 
 * 
 */
public class CompeteGeneralListMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Short type;

	public CompeteGeneralListMessageReq() {
		messageId = 645;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		type = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields must be non-null before encoding, since they are unboxed for writing.
		ob.writeInt(liegeId);
		ob.writeShort(type);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	
	
	
}
