/*
 * Packs request 43 into 8 bytes, manor id then liege id, and reads them back in the same order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 43: asks for the buildings of the map. The body is two ints, manor id then liege id.
 */
public class BuildingInitMessageReq extends AbstractMessage {

	private Integer manorId;
	private Integer liegeId;

	public BuildingInitMessageReq() {
		super();
		messageId = 43;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Both fields are ints, so a swapped read order would still parse but would give each
		// field the other's value.
		manorId = ib.readInt();
		liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Null ids are written as 0.
		ob.writeInt(manorId == null ? 0 : manorId);
		ob.writeInt(liegeId == null ? 0 : liegeId);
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

}
