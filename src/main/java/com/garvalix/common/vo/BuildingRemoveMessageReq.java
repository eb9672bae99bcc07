/*
 * Moves request 95's building info id and rank between the object and a ChannelBuffer, in the same
 * order on both sides.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 95: downgrades a building. The body is the building info id, then its current rank as a
 * short.
 */
public class BuildingRemoveMessageReq extends AbstractMessage {

	private Integer buildingInfoId;
	private Short buildingRank;

	public BuildingRemoveMessageReq() {
		super();
		messageId = 95;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		buildingInfoId = ib.readInt();
		// The rank follows the id as a two-byte short, so the body is 6 bytes, 4 for the id and 2
		// for the rank.
		buildingRank = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(buildingInfoId == null ? 0 : buildingInfoId);
		// Null values are written as 0.
		ob.writeShort(buildingRank == null ? 0 : buildingRank);
	}

	public Integer getBuildingInfoId() {
		return buildingInfoId;
	}

	public void setBuildingInfoId(Integer buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}

	public Short getBuildingRank() {
		return buildingRank;
	}

	public void setBuildingRank(Short buildingRank) {
		this.buildingRank = buildingRank;
	}

}
