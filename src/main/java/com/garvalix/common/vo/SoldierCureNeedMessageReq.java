/*
 * Carries cureType as a 16-bit value and manorId, soldierId and cureNum as 32-bit integers, as
 * message 15, a fourteen-byte body read and written in the same order. Its field order matches the
 * first four fields of SoldierCureMessageReq. SoldierCureNeedMessageResp, id 16, carries a single
 * cureCost.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierCureNeedMessageReq extends AbstractMessage{
	private Short cureType;
	private Integer manorId;
	private Integer soldierId;
	private Integer cureNum;
	public SoldierCureNeedMessageReq(){
		super.messageId = 15;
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
	}

	/**
	 * As in SoldierCureMessageReq, a null soldierId is written as -1 while the other null fields
	 * become 0, so an empty request encodes as 0, 0, -1, 0.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeShort(this.cureType==null?0:this.cureType);
		ob.writeInt(this.manorId==null?0:this.manorId);
		ob.writeInt(this.soldierId==null?-1:this.soldierId);
		ob.writeInt(this.cureNum==null?0:this.cureNum);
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
}
