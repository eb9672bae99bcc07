/*
 * Claims a reward with a short type followed by an int, six bytes; this order, short first, is the
 * same in both decode and encode.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 领取段位武将及奖励（军团竞技）
 * 
 * 
 */
public class CompeteGiftMessageReq extends AbstractMessage {

	private Short type;//领取类型
	private Integer liegeId;
	

	public CompeteGiftMessageReq() {
		messageId = 689;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		type = ib.readShort();
		liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields must be non-null before encoding, since they are unboxed for writing.
		ob.writeShort(type);
		ob.writeInt(liegeId);
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	
	
}
