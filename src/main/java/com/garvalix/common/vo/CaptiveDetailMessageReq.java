/*
 * Carries the general id of message 73 as a single four-byte int in both directions.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 73: asks for a captive's details. The body is one int, the general id.
 */
public class CaptiveDetailMessageReq extends AbstractMessage {

	private Integer generalId;

	public CaptiveDetailMessageReq() {
		super();
		messageId = 73;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Reads exactly four bytes; a buffer with fewer readable bytes makes the read throw.
		generalId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// An unset id is written as 0, keeping the body at four bytes.
		ob.writeInt(generalId == null ? 0 : generalId);
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

}
