/*
 * Reply with message id 304 that carries a remaining count, a situation id and a status. decode
 * and encode use the same fixed order, int, int, short, 10 bytes in all, so a change to one method
 * has to be matched in the other.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CutSourceMessageResp extends AbstractMessage {

	private Integer leftTimes;
	private Integer situationId;
	private Short status;

	public CutSourceMessageResp() {
		this.messageId = 304;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.leftTimes = ib.readInt();
		this.situationId = ib.readInt();
		this.status = ib.readShort();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.leftTimes.intValue());
		// A null situationId is written as -1 and a null status as 1. leftTimes has no such
		// fallback, so it must be set before encode runs.
		ob.writeInt(this.situationId==null?-1:this.situationId.intValue());
		ob.writeShort(this.status==null?1:this.status.shortValue());
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

}
