/*
 * Message 362 carries an equipment id as an int followed by a short firmResult, 6 bytes in all; a
 * null in either field is encoded as 0.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EquipmentFirmResp extends AbstractMessage {
	private Integer equipmentId;
	private Short firmResult;

	public EquipmentFirmResp() {
		this.messageId = 362;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Reads the id first and the result second, mirroring encode; swapping them would read the int
	 * across both fields.
	 */
	public void decode(ChannelBuffer ib) {
		this.equipmentId = ib.readInt();
		this.firmResult = ib.readShort();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.equipmentId == null ? 0 : this.equipmentId.intValue());
		ob.writeShort(this.firmResult == null ? 0 : this.firmResult.shortValue());
	}

	public Integer getEquipmentId() {
		return this.equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	public Short getFirmResult() {
		return this.firmResult;
	}

	public void setFirmResult(Short firmResult) {
		this.firmResult = firmResult;
	}
}
