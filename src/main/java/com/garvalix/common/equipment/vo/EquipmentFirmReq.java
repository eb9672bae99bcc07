/*
 * Message 361 carries a liege id, an equipment id, a short useGold and a general id, in that
 * order. encode substitutes zero for any null field, so an unset field decodes as 0 on the other
 * side.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EquipmentFirmReq extends AbstractMessage {
	private Integer equipmentId;
	private Integer generalId;
	private Integer liegeId;
	private Short useGold;

	public EquipmentFirmReq() {
		this.messageId = 361;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * The layout is 4+4+2+4 = 14 bytes. useGold is the only short, so reading it as an int would
	 * misalign generalId.
	 */
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.equipmentId = ib.readInt();
		this.useGold = ib.readShort();
		this.generalId = ib.readInt();
	}

	/**
	 * The write order must stay identical to decode; the declaration order of the fields plays no
	 * part.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId.intValue());
		ob.writeInt(this.equipmentId == null ? 0 : this.equipmentId.intValue());
		ob.writeShort(this.useGold == null ? 0 : this.useGold.shortValue());
		ob.writeInt(this.generalId == null ? 0 : this.generalId.intValue());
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

	public Short getUseGold() {
		return this.useGold;
	}

	public void setUseGold(Short useGold) {
		this.useGold = useGold;
	}

	public Integer getGeneralId() {
		return this.generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}
}
