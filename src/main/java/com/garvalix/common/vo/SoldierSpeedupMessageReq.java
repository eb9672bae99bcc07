/*
 * Sends liegeId and manorId as two ints, an 8-byte body, under message id 0x0091.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierSpeedupMessageReq extends AbstractMessage{

	private Integer liegeId;			//君主Id
	
	private Integer manorId;			//城镇Id

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId=ib.readInt();
		this.manorId=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Neither id has a null substitute, so both must be set before encode; decode reads them
		// back in the same order.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.manorId);
	}

	
	public SoldierSpeedupMessageReq() {
		super.messageId = 0x0091;
		super.sequenceId = 0;
		super.compress = 0;
		super.encryption = 0;
		super.version = 1;
	}
	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}
	
}
