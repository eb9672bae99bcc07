/*
 * Message 239 body made of one int, businessId, which decode reads and encode writes as four
 * bytes.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class TeacherRequestRefuseMessageReq extends AbstractMessage {
	private Integer businessId;
	
	public TeacherRequestRefuseMessageReq() {
		messageId = 239;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		businessId = ib.readInt();
	}

	/**
	 * businessId has to be set before encoding, since the Integer is unboxed for writeInt.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(businessId);
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
	

}
