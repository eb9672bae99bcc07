/*
 * Message 355 carries liege, general and equipment ids as three 4-byte ints, 12 bytes in that
 * order. GeneralEquipmentLoadResp, with the next id, 356, has an empty body.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralEquipmentLoadReq extends AbstractMessage {
	private Integer equipmentId;
	private Integer generalId;
	private Integer liegeId;

	public GeneralEquipmentLoadReq() {
		this.messageId = 355;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.generalId = ib.readInt();
		this.equipmentId = ib.readInt();
	}

	/**
	 * All three ids are unboxed with no zero default, unlike the firm messages, so each must be
	 * set before encoding or the call throws partway through.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId.intValue());
		ob.writeInt(this.generalId.intValue());
		ob.writeInt(this.equipmentId.intValue());
	}

	public Integer getLiegeId() {
		return this.liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getGeneralId() {
		return this.generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

	public Integer getEquipmentId() {
		return this.equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}
}
