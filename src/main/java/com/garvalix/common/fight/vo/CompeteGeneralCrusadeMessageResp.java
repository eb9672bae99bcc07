/*
 * Reply that carries a single short type, a two-byte body read and written as the only field.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 武将亮将（军团竞技）
 * 
 * 
 */
public class CompeteGeneralCrusadeMessageResp extends AbstractMessage {

	private Short type;

	public CompeteGeneralCrusadeMessageResp() {
		messageId = 648;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		type = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// type must be set before encoding, as a null Short cannot be unboxed for writeShort.
		ob.writeShort(type);
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}
}
