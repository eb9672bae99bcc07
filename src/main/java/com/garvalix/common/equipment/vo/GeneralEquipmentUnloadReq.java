/*
 * Message 357 carries liege, general and equipment ids as three ints, the same 12-byte layout as
 * load request 355. GeneralEquipmentUnloadResp, id 358, carries only an equipment id.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralEquipmentUnloadReq extends AbstractMessage {
	private Integer equipmentId;
	private Integer generalId;
	private Integer liegeId;

	public GeneralEquipmentUnloadReq() {
		this.messageId = 357;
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
	 * liegeId and generalId are unboxed directly and must be set. A null equipmentId is sent as 0,
	 * unlike in the load request, where all three are required.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId.intValue());
		ob.writeInt(this.generalId.intValue());
		ob.writeInt(this.equipmentId == null ? 0 : this.equipmentId.intValue());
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
