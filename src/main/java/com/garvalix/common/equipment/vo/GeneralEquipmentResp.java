/*
 * Message 354 sends a page of EquipmentInfo records with ten scalars: ids, equipment type, current
 * and total page, request type, and four stat ints. The ten scalars are written first, then an int
 * count, then each record's own encoding, so decode must read every scalar before it reaches the
 * list. encode sends null scalars and a null list as zero. decode clears the existing list before
 * refilling it.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralEquipmentResp extends AbstractMessage {
	private Integer armyLimit;
	private Integer armyNum;
	private Integer attack;
	private Integer curPage;
	private Integer defence;
	private Short equipmentType;
	private Integer generalId;
	private Integer liegeId;
	private Short reqType;
	private Integer totalPage;
	/**
	 * Created empty in the constructor; decode clears and refills it, while the getter returns the
	 * live list rather than a copy.
	 */
	private List<EquipmentInfo> equipmentInfoList;

	public GeneralEquipmentResp() {
		this.equipmentInfoList = new ArrayList<EquipmentInfo>();

		this.messageId = 354;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		// Clearing first means that decoding into a reused object replaces the previous page
		// instead of appending to it.
		this.equipmentInfoList.clear();
		this.liegeId = ib.readInt();
		this.generalId = ib.readInt();
		this.equipmentType = ib.readShort();
		this.curPage = ib.readInt();
		this.totalPage = ib.readInt();
		this.reqType = ib.readShort();
		this.armyNum = ib.readInt();
		this.armyLimit = ib.readInt();
		this.attack = ib.readInt();
		this.defence = ib.readInt();
		// The count sits after 36 bytes of scalars (eight ints and two shorts). Example: a count
		// of 3 passes the post-decrement test at 3, 2 and 1, then stops at 0, reading three
		// records. A zero or negative count reads none.
		int size = ib.readInt();
		while (size-- > 0) {
			EquipmentInfo info = new EquipmentInfo();
			// Each record's length depends on its name string, so records must be decoded strictly
			// in sequence; a reader cannot jump straight to the nth one.
			info.decode(ib);
			this.equipmentInfoList.add(info);
		}
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId.intValue());
		ob.writeInt(this.generalId == null ? 0 : this.generalId.intValue());
		ob.writeShort(this.equipmentType == null ? 0 : this.equipmentType.shortValue());
		ob.writeInt(this.curPage == null ? 0 : this.curPage.intValue());
		ob.writeInt(this.totalPage == null ? 0 : this.totalPage.intValue());
		ob.writeShort(this.reqType == null ? 0 : this.reqType.shortValue());
		ob.writeInt(this.armyNum == null ? 0 : this.armyNum.intValue());
		ob.writeInt(this.armyLimit == null ? 0 : this.armyLimit.intValue());
		ob.writeInt(this.attack == null ? 0 : this.attack.intValue());
		ob.writeInt(this.defence == null ? 0 : this.defence.intValue());
		// The size is taken once, and the same value is both written as the count and used as the
		// loop bound, so the count always matches the number of records encoded.
		int size = this.equipmentInfoList == null ? 0 : this.equipmentInfoList.size();
		ob.writeInt(size);
		for (int i = 0; i < size; i++) {
			this.equipmentInfoList.get(i).encode(ob);
		}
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

	public List<EquipmentInfo> getEquipmentInfoList() {
		return this.equipmentInfoList;
	}

	public void setEquipmentInfoList(List<EquipmentInfo> equipmentInfoList) {
		this.equipmentInfoList = equipmentInfoList;
	}

	public Short getEquipmentType() {
		return this.equipmentType;
	}

	public void setEquipmentType(Short equipmentType) {
		this.equipmentType = equipmentType;
	}

	public Integer getCurPage() {
		return this.curPage;
	}

	public void setCurPage(Integer curPage) {
		this.curPage = curPage;
	}

	public Short getReqType() {
		return this.reqType;
	}

	public void setReqType(Short reqType) {
		this.reqType = reqType;
	}

	public Integer getTotalPage() {
		return this.totalPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	public Integer getArmyNum() {
		return this.armyNum;
	}

	public void setArmyNum(Integer armyNum) {
		this.armyNum = armyNum;
	}

	public Integer getArmyLimit() {
		return this.armyLimit;
	}

	public void setArmyLimit(Integer armyLimit) {
		this.armyLimit = armyLimit;
	}

	public Integer getAttack() {
		return this.attack;
	}

	public void setAttack(Integer attack) {
		this.attack = attack;
	}

	public Integer getDefence() {
		return this.defence;
	}

	public void setDefence(Integer defence) {
		this.defence = defence;
	}
}
