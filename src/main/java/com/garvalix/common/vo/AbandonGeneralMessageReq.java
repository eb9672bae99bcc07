/*
 * Converts the single general id of request 367 to and from four bytes of a ChannelBuffer.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 367: abandons a captive general. The body is one int, the general id.
 */
public class AbandonGeneralMessageReq extends AbstractMessage {

	private Integer generalId;

	public AbandonGeneralMessageReq() {
		// The header assignments come after super(), so they override any values the
		// AbstractMessage constructor sets.
		super();
		messageId = 367;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		generalId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is sent as 0.
		ob.writeInt(generalId == null ? 0 : generalId);
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

}
