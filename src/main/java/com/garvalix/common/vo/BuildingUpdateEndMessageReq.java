/*
 * Holds the one field of message 41 and moves it to and from a buffer as a single four-byte int,
 * so the body is always exactly four bytes.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 41: a build or upgrade has run out. The body is one int, the building info id.
 */
public class BuildingUpdateEndMessageReq extends AbstractMessage {

	private Integer buildingInfoId;

	public BuildingUpdateEndMessageReq() {
		super();
		messageId = 41;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		buildingInfoId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is sent as 0, so the receiver cannot tell an unset id from id 0.
		ob.writeInt(buildingInfoId == null ? 0 : buildingInfoId);
	}

	public Integer getBuildingInfoId() {
		return buildingInfoId;
	}

	public void setBuildingInfoId(Integer buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}

}
