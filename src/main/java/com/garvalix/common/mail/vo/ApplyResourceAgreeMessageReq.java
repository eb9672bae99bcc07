/*
 * Request message 481 carrying a single int business id, read by decode and written by encode in
 * the same four-byte slot.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ApplyResourceAgreeMessageReq extends AbstractMessage {

	private Integer businessId;

	public ApplyResourceAgreeMessageReq() {
		this.messageId = 481;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		businessId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null businessId fails unboxing here, so set it before encoding.
		ob.writeInt(businessId);
	}

	/**
	 * @return the businessId
	 */
	public Integer getBusinessId() {
		return businessId;
	}

	/**
	 * @param businessId the businessId to set
	 */
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	

}
