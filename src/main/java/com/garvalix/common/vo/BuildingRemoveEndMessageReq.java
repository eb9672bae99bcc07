/*
 * Round-trips the single int of request 97, the building info id, through 4 bytes of a
 * ChannelBuffer.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 97: a downgrade has run out. The body is one int, the building info id.
 */
public class BuildingRemoveEndMessageReq extends AbstractMessage {

	private Integer buildingInfoId;

	public BuildingRemoveEndMessageReq() {
		super();
		messageId = 97;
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
		// A null id is sent as 0, so the receiver gets building info id 0.
		ob.writeInt(buildingInfoId == null ? 0 : buildingInfoId);
	}

	public Integer getBuildingInfoId() {
		return buildingInfoId;
	}

	public void setBuildingInfoId(Integer buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}

}
