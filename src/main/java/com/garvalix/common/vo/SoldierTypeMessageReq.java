/*
 * Carries a building id and a building rank as two shorts, a 4-byte body, under message id 0x0021.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierTypeMessageReq extends AbstractMessage{

	private Short buildingId;                   //建筑Id
	
	private Short buildingRank;      			//建筑等级


	public Short getBuildingId() {
		return buildingId;
	}


	public void setBuildingId(Short buildingId) {
		this.buildingId = buildingId;
	}


	public Short getBuildingRank() {
		return buildingRank;
	}


	public void setBuildingRank(Short buildingRank) {
		this.buildingRank = buildingRank;
	}


	@Override
	public void decode(ChannelBuffer ib) {
		// decode and encode both use buildingId then buildingRank; encode unboxes each without a
		// default, so both must be set first.
		this.buildingId=ib.readShort();
		this.buildingRank=ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeShort(this.buildingId);
		ob.writeShort(this.buildingRank);
	}
	
	
	public SoldierTypeMessageReq() {
		super.messageId = 0x0021;
		super.sequenceId = 0;
		super.compress = 0;
		super.encryption = 0;
		super.version = 1;
	}
}
