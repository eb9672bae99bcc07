/*
 * Sends one int business id as its whole payload, read and written as a single four-byte int.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightGeneralInfoMessageReq extends AbstractMessage{
	private Integer businessId;

	public FightGeneralInfoMessageReq(){
		this.messageId=0x14b;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		businessId=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// businessId must be set before encoding, because unboxing a null Integer here throws
		// NullPointerException.
		ob.writeInt(businessId);
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
	
}
