/*
 * Carries queueSoldierMakeId and liegeId as 32-bit integers, a 16-bit type, then manorId as a
 * 32-bit integer, as message 51, a fourteen-byte body. decode and encode keep this order. It
 * differs from SoldierMakeEndMessageReq, where type comes second, so the two layouts cannot be
 * read with each other's decoder. SoldierMakeCancelMessageResp uses id 52.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierMakeCancelMessageReq extends AbstractMessage{
	private Integer queueSoldierMakeId;
	private Integer liegeId;
	private Short type;
	private Integer manorId;
	public SoldierMakeCancelMessageReq(){
		super.messageId = 51;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.queueSoldierMakeId=ib.readInt();
		this.liegeId=ib.readInt();
		this.type=ib.readShort();
		this.manorId=ib.readInt();
	}

	/**
	 * All four fields must be set before encoding. There are no null defaults, and unboxing a null
	 * throws NullPointerException.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.queueSoldierMakeId);
		ob.writeInt(this.liegeId);
		ob.writeShort(this.type);
		ob.writeInt(this.manorId);
	}
	public Integer getQueueSoldierMakeId() {
		return queueSoldierMakeId;
	}
	public void setQueueSoldierMakeId(Integer queueSoldierMakeId) {
		this.queueSoldierMakeId = queueSoldierMakeId;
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
	public Integer getManorId() {
		return manorId;
	}
	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
