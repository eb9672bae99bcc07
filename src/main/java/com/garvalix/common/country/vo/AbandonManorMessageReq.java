/*
 * Carries a request to give up a territory as two ints, the player id then the territory id, moved
 * to and from a Netty buffer by encode and decode. The constructor fixes the header fields, with
 * message id 477.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 放弃领地
 * 
 */
public class AbandonManorMessageReq extends AbstractMessage {

	/**
	 * 领地ID
	 */
	private Integer manorId;

	/**
	 * 功勋人物ID
	 */
	private Integer liegeId;

	public AbandonManorMessageReq() {
		this.messageId = 477;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Reads liegeId before manorId, the reverse of the field declaration order; encode writes the
	 * same order, so both methods must change together.
	 */
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.manorId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
		ob.writeInt(this.manorId);
	}
	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
