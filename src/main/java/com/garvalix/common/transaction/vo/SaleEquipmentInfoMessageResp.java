/*
 * Response with id 530 that serialises one EquipmentInfo. decode fills the held instance through
 * its setters, and encode reads it back through its getters with the same order and widths. The
 * field starts as a new EquipmentInfo, so decode works without calling setEquipmentInfo first.
 * Setting it to null would make both methods throw.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleEquipmentInfoMessageResp extends AbstractMessage {
	/**
	 * Public and also reachable through the getter and setter. decode writes into whatever
	 * instance is held, so every holder of that reference sees the decoded values.
	 */
	public EquipmentInfo equipmentInfo = new EquipmentInfo();
	
	public SaleEquipmentInfoMessageResp(){
		messageId = 530;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * Wire order: int id, short type, string name, short face, int equipRank, short addType, int
	 * addNum, int equipmentRank, short status, short quality.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		equipmentInfo.setId(ib.readInt());
		equipmentInfo.setEquipmentType(ib.readShort());
		equipmentInfo.setEquipmentName(this.readString(ib));
		equipmentInfo.setEquipmentFace(ib.readShort());
		equipmentInfo.setEquipRank(ib.readInt());
		equipmentInfo.setAddType(ib.readShort());
		equipmentInfo.setAddNum(ib.readInt());
		// equipmentRank is read as a four-byte int, although the neighbouring status and quality
		// fields are shorts.
		equipmentInfo.setEquipmentRank(ib.readInt());
		equipmentInfo.setEquipmentStatus(ib.readShort());
		equipmentInfo.setEquipmentQuality(ib.readShort());
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(equipmentInfo.getId() != null ? equipmentInfo.getId(): 0);
		ob.writeShort(equipmentInfo.getEquipmentType() != null ? equipmentInfo.getEquipmentType() : 0);
		// A null name is replaced by an empty string before writeString, and each null number
		// becomes 0, so a partly filled EquipmentInfo still encodes in full.
		this.writeString(ob,  equipmentInfo.getEquipmentName() != null ? equipmentInfo.getEquipmentName() : "");
		ob.writeShort(equipmentInfo.getEquipmentFace() != null ? equipmentInfo.getEquipmentFace() : 0);
		ob.writeInt(equipmentInfo.getEquipRank() != null ? equipmentInfo.getEquipRank() : 0);
		ob.writeShort(equipmentInfo.getAddType() != null ? equipmentInfo.getAddType() : 0);
		ob.writeInt(equipmentInfo.getAddNum() != null ? equipmentInfo.getAddNum() : 0);
		ob.writeInt(equipmentInfo.getEquipmentRank() != null ? equipmentInfo.getEquipmentRank() : 0);
		ob.writeShort(equipmentInfo.getEquipmentStatus() != null ? equipmentInfo.getEquipmentStatus() : 0);
		ob.writeShort(equipmentInfo.getEquipmentQuality() != null ? equipmentInfo.getEquipmentQuality() : 0);
	}

	public EquipmentInfo getEquipmentInfo() {
		return equipmentInfo;
	}

	public void setEquipmentInfo(EquipmentInfo equipmentInfo) {
		this.equipmentInfo = equipmentInfo;
	}

}
