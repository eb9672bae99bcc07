/*
 * Writes one equipment record to a Netty ChannelBuffer as a fixed sequence of ints, shorts and one
 * string, and reads it back in the same order. GeneralEquipmentResp decodes one of these for each
 * entry in its list. encode and decode must list the fields in the same order, and that order is
 * not the declaration order. equipRank comes right after the name, while equipmentRank and
 * equipmentQuality are written last.
 */
package com.garvalix.common.equipment.po;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EquipmentInfo {
	Integer id;
	Integer addNum;// 加成
	Short addType;// 加成类型
	Short equipmentFace;
	String equipmentName;// 装备名称
	Short equipmentQuality;// 装备品质
	Integer equipRank;
	Integer equipmentRank;
	Short equipmentStatus;// 装备是否装上
	Short equipmentType;// 装备类型
	private Integer equipmentNum;

	/**
	 * Every boxed field is auto-unboxed by the write calls, so all ten fields must be set before
	 * encoding; a null throws after the earlier fields have already been written.
	 */
	public void encode(ChannelBuffer cb) {
		cb.writeInt(id);
		cb.writeInt(addNum);
		cb.writeShort(addType);
		cb.writeShort(equipmentFace);
		AbstractMessage.writeString(cb, equipmentName);
		cb.writeInt(equipRank);
		cb.writeShort(equipmentStatus);
		cb.writeShort(equipmentType);
		cb.writeInt(equipmentRank);
		cb.writeShort(equipmentQuality);
	}

	/**
	 * Reads in exactly the order encode writes, and any mismatch shifts every later field of the
	 * enclosing message. Example: 12 bytes (4+4+2+2) come before the name and 14 bytes (4+2+2+4+2)
	 * come after it. A record therefore takes 26 bytes plus whatever AbstractMessage.writeString
	 * emits for the name.
	 */
	public void decode(ChannelBuffer cb) {
		this.id = cb.readInt();
		this.addNum = cb.readInt();
		this.addType = cb.readShort();
		this.equipmentFace = cb.readShort();
		this.equipmentName = AbstractMessage.readString(cb);
		this.equipRank = cb.readInt();
		this.equipmentStatus = cb.readShort();
		this.equipmentType = cb.readShort();
		this.equipmentRank = cb.readInt();
		this.equipmentQuality = cb.readShort();
	}

	public Short getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(Short equipmentType) {
		this.equipmentType = equipmentType;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public Short getEquipmentFace() {
		return equipmentFace;
	}

	public void setEquipmentFace(Short equipmentFace) {
		this.equipmentFace = equipmentFace;
	}

	public Integer getEquipRank() {
		return equipRank;
	}

	public void setEquipRank(Integer equipRank) {
		this.equipRank = equipRank;
	}

	public Short getAddType() {
		return addType;
	}

	public void setAddType(Short addType) {
		this.addType = addType;
	}

	public Integer getAddNum() {
		return addNum;
	}

	public void setAddNum(Integer addNum) {
		this.addNum = addNum;
	}

	public Integer getEquipmentRank() {
		return equipmentRank;
	}

	public void setEquipmentRank(Integer equipmentRank) {
		this.equipmentRank = equipmentRank;
	}

	public Short getEquipmentStatus() {
		return equipmentStatus;
	}

	public void setEquipmentStatus(Short equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	public Short getEquipmentQuality() {
		return equipmentQuality;
	}

	public void setEquipmentQuality(Short equipmentQuality) {
		this.equipmentQuality = equipmentQuality;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getEquipmentNum() {
		return equipmentNum;
	}

	public void setEquipmentNum(Integer equipmentNum) {
		this.equipmentNum = equipmentNum;
	}

}
