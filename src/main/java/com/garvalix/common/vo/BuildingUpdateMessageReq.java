/*
 * Packs an upgrade order into a fixed ten-byte body: two four-byte ints and a two-byte short.
 * decode and encode walk the fields in the same order, and that shared order is what lets either
 * side read what the other wrote.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 31: upgrades a building. The body is liege id, building info id, then the target rank as
 * a short.
 */
public class BuildingUpdateMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer buildingInfoId;
	private Short buildingRank;

	public BuildingUpdateMessageReq() {
		super();
		messageId = 31;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Fields are read in wire order; reordering these lines or the writes below shifts every
		// later field.
		liegeId = ib.readInt();
		buildingInfoId = ib.readInt();
		buildingRank = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Unset fields go out as 0 rather than throwing when unboxed.
		ob.writeInt(liegeId == null ? 0 : liegeId);
		ob.writeInt(buildingInfoId == null ? 0 : buildingInfoId);
		ob.writeShort(buildingRank == null ? 0 : buildingRank);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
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
