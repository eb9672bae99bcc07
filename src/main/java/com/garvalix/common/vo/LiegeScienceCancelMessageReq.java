/*
 * Request carrying liegeId, scienceId and manorId, laid out as int, short and int for a 10-byte
 * body. decode reads the fields in the same order encode writes them.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  取消研究科技消息请求消息<br>
 */
public class LiegeScienceCancelMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Short scienceId;
	private Integer manorId;
	
	public LiegeScienceCancelMessageReq() {
		this.messageId = 57;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.scienceId = ib.readShort();
		this.manorId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Every null field is written as 0, so a partly filled request still encodes, and after
		// decode a 0 cannot be told apart from an unset field.
		ob.writeInt(liegeId == null ? 0 : liegeId);
		ob.writeShort(scienceId == null ? 0 : scienceId);
		ob.writeInt(manorId != null ? manorId : 0);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getScienceId() {
		return scienceId;
	}

	public void setScienceId(Short scienceId) {
		this.scienceId = scienceId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
