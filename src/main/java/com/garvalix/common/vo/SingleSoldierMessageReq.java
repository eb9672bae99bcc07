/*
 * Carries two 32-bit integers, manorId then soldierId, as message 151, an eight-byte body read and
 * written in the same order. encode sends 0 for either field left null, so a decoded request
 * cannot tell an unset field from an explicit 0. SingleSoldierMessageResp uses id 152.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SingleSoldierMessageReq extends AbstractMessage{
	private Integer manorId;
	private Integer soldierId;

	public SingleSoldierMessageReq(){
		super.messageId = 151;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		manorId = ib.readInt();
		soldierId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(manorId == null ? 0 : manorId);
		ob.writeInt(soldierId == null ? 0 : soldierId);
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


}
