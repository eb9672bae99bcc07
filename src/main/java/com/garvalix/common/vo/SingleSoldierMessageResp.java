/*
 * Carries four 32-bit counts, freeSoldierNum, hurtSoldierNum, allottedSoldierNum and
 * upingSoldierNum, as message 152 in a sixteen-byte body. decode and encode keep the same order,
 * and encode writes 0 for any null count.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SingleSoldierMessageResp extends AbstractMessage {
	private Integer freeSoldierNum;
	private Integer hurtSoldierNum;
	/**
	 * The accessors for this field use the spelling AllotedSoldierNum, with one t, so callers must
	 * use that name.
	 */
	private Integer allottedSoldierNum;
	private Integer upingSoldierNum;
	public SingleSoldierMessageResp(){
		super.messageId = 152;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.freeSoldierNum=ib.readInt();
		this.hurtSoldierNum=ib.readInt();
		this.allottedSoldierNum=ib.readInt();
		this.upingSoldierNum=ib.readInt();
	}
	/**
	 * For example, with only hurtSoldierNum set to 5, the buffer receives 0, 5, 0, 0, each as four
	 * bytes.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.freeSoldierNum==null?0:this.freeSoldierNum);
		ob.writeInt(this.hurtSoldierNum==null?0:this.hurtSoldierNum);
		ob.writeInt(this.allottedSoldierNum==null?0:this.allottedSoldierNum);
		ob.writeInt(this.upingSoldierNum==null?0:this.upingSoldierNum);
	}
	public Integer getFreeSoldierNum() {
		return freeSoldierNum;
	}
	public void setFreeSoldierNum(Integer freeSoldierNum) {
		this.freeSoldierNum = freeSoldierNum;
	}
	public Integer getHurtSoldierNum() {
		return hurtSoldierNum;
	}
	public void setHurtSoldierNum(Integer hurtSoldierNum) {
		this.hurtSoldierNum = hurtSoldierNum;
	}
	public Integer getAllotedSoldierNum() {
		return allottedSoldierNum;
	}
	public void setAllotedSoldierNum(Integer allotedSoldierNum) {
		// The assignment works without this because the parameter name differs from the field
		// name.
		allottedSoldierNum = allotedSoldierNum;
	}
	public Integer getUpingSoldierNum() {
		return upingSoldierNum;
	}
	public void setUpingSoldierNum(Integer upingSoldierNum) {
		this.upingSoldierNum = upingSoldierNum;
	}
}
