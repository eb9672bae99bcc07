/*
 * Message 359 carries a liege id and an equipment id as two 4-byte ints, liege id first, which is
 * the reverse of the field declarations; EquipmentFirmQueryResp uses the next id, 360.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EquipmentFirmQueryReq extends AbstractMessage {
	private Integer equipmentId;
	private Integer liegeId;

	public EquipmentFirmQueryReq() {
		this.messageId = 359;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.equipmentId = ib.readInt();
	}

	/**
	 * Both ids are unboxed without a null check, so each must be set before encoding; the write
	 * order matches decode.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId.intValue());
		ob.writeInt(this.equipmentId.intValue());
	}

	public Integer getLiegeId() {
		return this.liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getEquipmentId() {
		return this.equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}
}
