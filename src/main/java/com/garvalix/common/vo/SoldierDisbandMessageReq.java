/*
 * Carries a disband request as message 59: four 32-bit integers, soldierId, disbandNum, manorId
 * and liegeId, then two 16-bit values, type and disbandType, twenty bytes in all. decode and
 * encode walk this order exactly, so a field moved in one must move in the other. encode replaces
 * null fields, so a partly filled request still produces the full twenty bytes.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierDisbandMessageReq extends AbstractMessage{
	private Integer soldierId;
	private Integer disbandNum;
	private Integer manorId;
	private Integer liegeId;
	private Short type;
	private Short disbandType;
	
	public SoldierDisbandMessageReq(){
		super.messageId = 59;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.soldierId=ib.readInt();
		this.disbandNum=ib.readInt();
		this.manorId=ib.readInt();
		this.liegeId=ib.readInt();
		this.type=ib.readShort();
		this.disbandType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.soldierId==null?0:this.soldierId);
		ob.writeInt(this.disbandNum==null?0:this.disbandNum);
		ob.writeInt(this.manorId==null?0:this.manorId);
		ob.writeInt(this.liegeId==null?0:this.liegeId);
		// type is the one field whose null becomes -1 rather than 0. An empty request therefore
		// encodes as 0, 0, 0, 0, -1, 0, and decoding returns -1 for type instead of null.
		ob.writeShort(this.type==null?-1:this.type);
		ob.writeShort(this.disbandType == null ? 0 : this.disbandType);
	}
	public Integer getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Integer soldierId) {
		this.soldierId = soldierId;
	}
	public Integer getDisbandNum() {
		return disbandNum;
	}
	public void setDisbandNum(Integer disbandNum) {
		this.disbandNum = disbandNum;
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
	public Short getType() {
		return type;
	}
	public void setType(Short type) {
		this.type = type;
	}
	public Short getDisbandType() {
		return disbandType;
	}
	public void setDisbandType(Short disbandType) {
		this.disbandType = disbandType;
	}
}
