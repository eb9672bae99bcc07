/*
 * Moves the two ints of request 45 between the object and a ChannelBuffer, with the liege id
 * first, 8 bytes in all.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 45: cancels a building upgrade. The body is two ints, liege id then building info id.
 */
public class BuildingCancelMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer buildingInfoId;

	public BuildingCancelMessageReq() {
		super();
		messageId = 45;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The read order matches encode, and since both fields are ints, swapping these lines
		// would still parse but would exchange the two ids without any error.
		liegeId = ib.readInt();
		buildingInfoId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is written as 0.
		ob.writeInt(liegeId == null ? 0 : liegeId);
		ob.writeInt(buildingInfoId == null ? 0 : buildingInfoId);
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

}
