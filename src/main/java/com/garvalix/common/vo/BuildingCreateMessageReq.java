/*
 * Serializes request 29 as two ints, a short building id, a name string, then two shorts, with
 * decode and encode walking the same order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 29: builds a building on a manor slot. The body is manor id, liege id, building type id,
 * name, slot number and rank.
 */
public class BuildingCreateMessageReq extends AbstractMessage {

	private Integer manorId;
	private Integer liegeId;
	/**
	 * buildingId, manorNo and buildingRank are Short fields, and each travels as two bytes.
	 */
	private Short buildingId;
	private String buildingName;
	private Short manorNo;
	private Short buildingRank;

	public BuildingCreateMessageReq() {
		super();
		messageId = 29;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		manorId = ib.readInt();
		liegeId = ib.readInt();
		// The fixed part before the name is 10 bytes, two 4-byte ints and one 2-byte short, and
		// the two shorts after the name add 4 more.
		buildingId = ib.readShort();
		// The name sits in the middle of the body, so manorNo and buildingRank can only be found
		// after it has been read with readString, the mirror of the writeString in encode.
		buildingName = readString(ib);
		manorNo = ib.readShort();
		buildingRank = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(manorId == null ? 0 : manorId);
		ob.writeInt(liegeId == null ? 0 : liegeId);
		// Null shorts are written as 0, like the null ints above them.
		ob.writeShort(buildingId == null ? 0 : buildingId);
		writeString(ob, buildingName);
		ob.writeShort(manorNo == null ? 0 : manorNo);
		ob.writeShort(buildingRank == null ? 0 : buildingRank);
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(Short buildingId) {
		this.buildingId = buildingId;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public Short getManorNo() {
		return manorNo;
	}

	public void setManorNo(Short manorNo) {
		this.manorNo = manorNo;
	}

	public Short getBuildingRank() {
		return buildingRank;
	}

	public void setBuildingRank(Short buildingRank) {
		this.buildingRank = buildingRank;
	}

}
