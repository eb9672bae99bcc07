/*
 * Message 316, whose body is a single int businessId, 4 bytes.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class WarReportDetailMessageResp extends AbstractMessage {

	private Integer businessId;

	public WarReportDetailMessageResp() {
		this.messageId = 316;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.businessId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null businessId goes out as 0, so decoding the result yields 0 rather than null.
		ob.writeInt(this.businessId == null ? 0 : this.businessId);
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

}
