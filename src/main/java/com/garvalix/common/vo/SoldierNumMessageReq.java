/*
 * Encodes a request about a soldier count in a town as a fixed 14-byte body: manorId, soldierId, a
 * short type and soldierNum. decode reads the four fields in that same order. encode writes 0 for
 * any null field, so a decoded copy holds 0 wherever the sender left a value unset. The
 * constructor sets message id 0x0009 and the other inherited header values.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierNumMessageReq extends AbstractMessage{
	private Integer manorId;        //城镇Id
	private Integer soldierId;      //士兵类型Id
	private Short type;				//修改类型
	private Integer soldierNum;     //当前获取或修改的士兵数量
	public Integer getSoldierId() {
		return soldierId;
	}
	public void setSoldierId(Integer soldierId) {
		this.soldierId = soldierId;
	}
	public Short getType() {
		return type;
	}
	public void setType(Short type) {
		this.type = type;
	}
	public Integer getSoldierNum() {
		return soldierNum;
	}
	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}
	public Integer getManorId() {
		return manorId;
	}
	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.manorId = ib.readInt();
		this.soldierId=ib.readInt();
		this.type=ib.readShort();
		this.soldierNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Each field falls back to 0 when null, so encode succeeds on a freshly constructed object
		// and writes 14 zero bytes.
		ob.writeInt(this.manorId==null?0:this.manorId);
		ob.writeInt(this.soldierId==null?0:this.soldierId);
		ob.writeShort(this.type==null?0:this.type);
		ob.writeInt(this.soldierNum!=null?this.soldierNum:0);
	}
	public SoldierNumMessageReq() {
		super.messageId = 0x0009;
		super.sequenceId = 0;
		super.compress = 0;
		super.encryption = 0;
		super.version = 1;
	}
}
