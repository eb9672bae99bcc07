/*
 * Carries a challenge request as a body of one int followed by one short, six bytes in all, with
 * decode and encode keeping that order. The constructor presets the inherited header fields.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 挑战军团信息（军团竞技）
 * 
 * 
 */
public class CompeteChallengeMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Short type;//挑战类型
	

	public CompeteChallengeMessageReq() {
		messageId = 653;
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

	/**
	 * Both fields must be set before encoding, since writeInt and writeShort take unboxed values
	 * and a null cannot be unboxed.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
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
