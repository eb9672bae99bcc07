/*
 * Carries a building id, source and target soldier ids, and a count as a fixed 14-byte body: one
 * short followed by three ints. encode replaces null ids with -1 and a null count with 0. A
 * decoded message therefore shows -1 rather than null for any id the sender left unset. The
 * constructor sets message id 0x0011 and the inherited header defaults.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierUpdateNeedMessageReq extends AbstractMessage{

	private Short buildingId;
	
	private Integer fromSoldierId;
	
	private Integer toSoldierId;
	
	private Integer updateNum;

	public Short getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(Short buildingId) {
		this.buildingId = buildingId;
	}

	public Integer getFromSoldierId() {
		return fromSoldierId;
	}

	public void setFromSoldierId(Integer fromSoldierId) {
		this.fromSoldierId = fromSoldierId;
	}

	public Integer getToSoldierId() {
		return toSoldierId;
	}

	public void setToSoldierId(Integer toSoldierId) {
		this.toSoldierId = toSoldierId;
	}

	public Integer getUpdateNum() {
		return updateNum;
	}

	public void setUpdateNum(Integer updateNum) {
		this.updateNum = updateNum;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.buildingId = ib.readShort();
		this.fromSoldierId = ib.readInt();
		this.toSoldierId = ib.readInt();
		this.updateNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Because every field has a substitute, encode works on a new object and writes -1, -1, -1
		// and 0, in 14 bytes.
		ob.writeShort(this.buildingId==null?-1:this.buildingId);
		ob.writeInt(this.fromSoldierId==null?-1:this.fromSoldierId);
		ob.writeInt(this.toSoldierId==null?-1:this.toSoldierId);
		ob.writeInt(this.updateNum==null?0:this.updateNum);
	}
	
	public SoldierUpdateNeedMessageReq() {
		super.messageId = 0x0011;
		super.sequenceId = 0;
		super.compress = 0;
		super.encryption = 0;
		super.version = 1;
	}
	
}
