/*
 * Carries queueSoldierMakeId as a 32-bit integer, type as a 16-bit value, then liegeId and manorId
 * as 32-bit integers, as message 49, a fourteen-byte body read and written in the same order. The
 * fields match SoldierMakeCancelMessageReq, but type sits second here rather than third, so each
 * class must decode only its own message id.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierMakeEndMessageReq extends AbstractMessage {
	private Integer queueSoldierMakeId;
	private Short type;
	private Integer liegeId;
	private Integer manorId;
	
	public SoldierMakeEndMessageReq(){
		super.messageId = 49;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.queueSoldierMakeId=ib.readInt();
		this.type=ib.readShort();
		this.liegeId=ib.readInt();
		this.manorId=ib.readInt();
	}

	/**
	 * There are no null defaults, so every field must be set before encoding. Otherwise unboxing
	 * throws NullPointerException partway through writing.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.queueSoldierMakeId);
		ob.writeShort(this.type);
		ob.writeInt(this.liegeId);
		ob.writeInt(this.manorId);
	}
	public Integer getQueueSoldierMakeId() {
		return queueSoldierMakeId;
	}
	public void setQueueSoldierMakeId(Integer queueSoldierMakeId) {
		this.queueSoldierMakeId = queueSoldierMakeId;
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
	public Integer getManorId() {
		return manorId;
	}
	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}
}
