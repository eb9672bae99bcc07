/*
 * Serializes request 143 as three 4-byte ints, 12 bytes in all, in the order liege id, building
 * info id, prop id.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 143: speeds up a building with a prop. The body is three ints: liege id, building info
 * id, prop id.
 */
public class BuildingSpeedupMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer buildingInfoId;
	private Integer propId;

	public BuildingSpeedupMessageReq() {
		super();
		messageId = 143;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// All three fields are ints, so the read order must match encode exactly, because a
		// mismatch still parses but puts each value into the wrong field.
		liegeId = ib.readInt();
		buildingInfoId = ib.readInt();
		propId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Each null id is written as 0.
		ob.writeInt(liegeId == null ? 0 : liegeId);
		ob.writeInt(buildingInfoId == null ? 0 : buildingInfoId);
		ob.writeInt(propId == null ? 0 : propId);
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

	public Integer getPropId() {
		return propId;
	}

	public void setPropId(Integer propId) {
		this.propId = propId;
	}

}
