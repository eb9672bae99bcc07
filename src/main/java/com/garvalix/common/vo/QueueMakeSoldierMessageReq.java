/*
 * Request carrying one building id, message id 153, as a single 4-byte int that decode reads in
 * the same position encode writes it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class QueueMakeSoldierMessageReq extends AbstractMessage {

	private Integer buildingInfoId;

	public QueueMakeSoldierMessageReq() {
		messageId = 153;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.buildingInfoId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// buildingInfoId must be set before encoding, because writeInt unboxes it and a null
		// Integer throws NullPointerException.
		ob.writeInt(this.buildingInfoId);
	}

	public Integer getBuildingInfoId() {
		return buildingInfoId;
	}

	public void setBuildingInfoId(Integer buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}

}
