/*
 * Message 39 with a 10-byte body: liege id and manor id as 4-byte ints, then the flag as a 2-byte
 * short. The wire order differs from the order the fields are declared in.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralRecruitMessageReq extends AbstractMessage {

	private Integer liegeId;
	
	/** 规定为 -1 表示一般将领， 1 表示藩将 */
	private Short fgeneralFlag;
	
	private Integer manorId;

	public GeneralRecruitMessageReq() {
		super();
		messageId = 39;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Manor id is read before the flag, matching encode; following the declaration order
		// instead would misread both.
		liegeId = ib.readInt();
		manorId = ib.readInt();
		fgeneralFlag = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// All three values are unboxed, so each must be set before encoding.
		ob.writeInt(liegeId);
		ob.writeInt(manorId);
		ob.writeShort(fgeneralFlag);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getFgeneralFlag() {
		return fgeneralFlag;
	}

	public void setFgeneralFlag(Short fgeneralFlag) {
		this.fgeneralFlag = fgeneralFlag;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
