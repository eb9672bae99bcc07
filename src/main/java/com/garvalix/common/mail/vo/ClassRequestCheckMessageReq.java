/*
 * Request message 243 whose body is a single int business id, read by decode and written by
 * encode.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ClassRequestCheckMessageReq extends AbstractMessage {

	private Integer businessId;

	public ClassRequestCheckMessageReq() {
		this.messageId = 243;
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
		// Encoding needs a non-null businessId, because unboxing it for writeInt throws a
		// NullPointerException on null.
		ob.writeInt(businessId);
	}

	/**
	 * @return the businessId
	 */
	public Integer getBusinessId() {
		return businessId;
	}

	/**
	 * @param businessId
	 *            the businessId to set
	 */
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

}
