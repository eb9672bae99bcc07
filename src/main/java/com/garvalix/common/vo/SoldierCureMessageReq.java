/*
 * Carries a cure request as message 13: a 16-bit cureType, three 32-bit integers manorId,
 * soldierId and cureNum, then a 16-bit type, sixteen bytes in all. decode and encode follow the
 * same order. Its first four fields use the same layout as SoldierCureNeedMessageReq, which has no
 * trailing type.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierCureMessageReq extends AbstractMessage{
	private Short cureType;
	private Integer manorId;
	private Integer soldierId;
	private Integer cureNum;
	private Short type;
	public SoldierCureMessageReq(){
		super.messageId = 13;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.cureType=ib.readShort();
		this.manorId=ib.readInt();
		this.soldierId=ib.readInt();
		this.cureNum=ib.readInt();
		this.type=ib.readShort();
	}

	/**
	 * Null fields are written as 0 except soldierId, which becomes -1. For example, a request with
	 * only manorId 7 and cureNum 3 encodes as 0, 7, -1, 3, 0. After decoding, an unset soldierId
	 * therefore reads as -1, distinct from a soldier id of 0.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeShort(this.cureType==null?0:this.cureType);
		ob.writeInt(this.manorId==null?0:this.manorId);
		ob.writeInt(this.soldierId==null?-1:this.soldierId);
		ob.writeInt(this.cureNum==null?0:this.cureNum);
		ob.writeShort(this.type==null?0:this.type);
	}
	public Short getCureType() {
		return cureType;
	}
	public void setCureType(Short cureType) {
		this.cureType = cureType;
	}
	public Integer getManorId() {
		return manorId;
	}
	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}
	public Integer getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Integer soldierId) {
		this.soldierId = soldierId;
	}
	public Integer getCureNum() {
		return cureNum;
	}
	public void setCureNum(Integer cureNum) {
		this.cureNum = cureNum;
	}
	public Short getType() {
		return type;
	}
	public void setType(Short type) {
		this.type = type;
	}
}
