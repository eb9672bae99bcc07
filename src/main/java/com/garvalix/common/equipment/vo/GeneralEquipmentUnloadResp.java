/*
 * Message 358 carries a single equipment id as a 4-byte int; encode sends 0 when it is null, so a
 * received zero may mean the field was unset.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralEquipmentUnloadResp extends AbstractMessage {
	private Integer equipmentId;

	public GeneralEquipmentUnloadResp() {
		this.messageId = 358;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.equipmentId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.equipmentId == null ? 0 : this.equipmentId.intValue());
	}

	public Integer getEquipmentId() {
		return this.equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}
}
