/*
 * Carries the single int of request 5, 4 bytes in both directions.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 5: asks for a manor's buildings. The body is one int, the manor id.
 */
public class BuildingMessageReq extends AbstractMessage {

	private Integer manorId;

	public BuildingMessageReq() {
		super();
		messageId = 5;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		manorId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null manor id is sent as 0.
		ob.writeInt(manorId == null ? 0 : manorId);
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
