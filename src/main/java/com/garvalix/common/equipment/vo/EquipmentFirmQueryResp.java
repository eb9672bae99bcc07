/*
 * Message 360 sends a variable-length list of EquipQualityAddInfo entries, followed by eleven
 * scalar fields. The list goes first, as an int count and then one int per entry, because only
 * each entry's addNum is sent. decode reads the same order back and rebuilds entries that hold
 * only addNum. encode writes zero, or an empty string for the name, in place of any null scalar,
 * so a partly filled response can still be sent.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.equipment.po.EquipQualityAddInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class EquipmentFirmQueryResp extends AbstractMessage {
	private Integer addNum;
	private Short addType;
	private Integer equipmentId;
	private String firmPropName;
	private Integer firmPropNum;
	private Integer firmPropTotalNeed;
	private Integer goldNum;
	private Integer liegeId;
	private Integer propFace;
	private Short successRate;
	private Integer spacialGoldNum;
	/**
	 * Created empty in the constructor so decode can append to it directly; if the setter stores
	 * null, encode sends a count of zero.
	 */
	private List<EquipQualityAddInfo> equipQualityAddInfoList;

	public EquipmentFirmQueryResp() {
		this.equipQualityAddInfoList = new ArrayList<EquipQualityAddInfo>();

		this.messageId = 360;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Appends to the current list without clearing it, so decoding twice into one object keeps the
	 * first entries. Example: a count of 2 followed by 15 and 30 gives two entries with addNum 15
	 * and 30. The next int after those is read as liegeId.
	 */
	public void decode(ChannelBuffer ib) {
		// A zero or negative count makes the loop read nothing, so the scalars start right after
		// the count.
		int size = ib.readInt();
		for (int i = 0; i < size; i++) {
			EquipQualityAddInfo o = new EquipQualityAddInfo();

			o.setAddNum(ib.readInt());
			this.equipQualityAddInfoList.add(o);
		}

		this.liegeId = ib.readInt();
		this.equipmentId = ib.readInt();
		this.firmPropTotalNeed = ib.readInt();
		this.firmPropNum = ib.readInt();
		this.firmPropName = readString(ib);
		this.addType = ib.readShort();
		this.addNum = ib.readInt();
		this.successRate = ib.readShort();
		this.propFace = ib.readInt();
		this.goldNum = ib.readInt();
		this.spacialGoldNum = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// A null list is sent as a count of 0 with no entries, which decode reads as an empty
		// list.
		ob.writeInt(this.equipQualityAddInfoList != null ? this.equipQualityAddInfoList.size() : 0);
		if (this.equipQualityAddInfoList != null) {
			for (EquipQualityAddInfo o : this.equipQualityAddInfoList) {
				// Each entry's addNum is unboxed directly, unlike the scalars below, so it must be
				// non-null.
				ob.writeInt(o.getAddNum().intValue());
			}
		}

		// A null scalar is written as 0, so the receiver cannot tell an unset field from a real
		// zero.
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId.intValue());
		ob.writeInt(this.equipmentId == null ? 0 : this.equipmentId.intValue());
		ob.writeInt(this.firmPropTotalNeed == null ? 0 : this.firmPropTotalNeed.intValue());
		ob.writeInt(this.firmPropNum == null ? 0 : this.firmPropNum.intValue());
		// A null name goes out through writeString as an empty string, so decode never yields null
		// here.
		writeString(ob, this.firmPropName == null ? "" : this.firmPropName);
		ob.writeShort(this.addType == null ? 0 : this.addType.shortValue());
		ob.writeInt(this.addNum == null ? 0 : this.addNum.intValue());
		ob.writeShort(this.successRate == null ? 0 : this.successRate.shortValue());
		ob.writeInt(this.propFace == null ? 0 : this.propFace.intValue());
		ob.writeInt(this.goldNum == null ? 0 : this.goldNum.intValue());
		ob.writeInt(this.spacialGoldNum != null ? this.spacialGoldNum.intValue() : 0);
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

	public Integer getFirmPropTotalNeed() {
		return this.firmPropTotalNeed;
	}

	public void setFirmPropTotalNeed(Integer firmPropTotalNeed) {
		this.firmPropTotalNeed = firmPropTotalNeed;
	}

	public Integer getFirmPropNum() {
		return this.firmPropNum;
	}

	public void setFirmPropNum(Integer firmPropNum) {
		this.firmPropNum = firmPropNum;
	}

	public String getFirmPropName() {
		return this.firmPropName;
	}

	public void setFirmPropName(String firmPropName) {
		this.firmPropName = firmPropName;
	}

	public Short getAddType() {
		return this.addType;
	}

	public void setAddType(Short addType) {
		this.addType = addType;
	}

	public Integer getAddNum() {
		return this.addNum;
	}

	public void setAddNum(Integer addNum) {
		this.addNum = addNum;
	}

	public Short getSuccessRate() {
		return this.successRate;
	}

	public void setSuccessRate(Short successRate) {
		this.successRate = successRate;
	}

	public Integer getPropFace() {
		return this.propFace;
	}

	public void setPropFace(Integer propFace) {
		this.propFace = propFace;
	}

	public List<EquipQualityAddInfo> getEquipQualityAddInfoList() {
		return this.equipQualityAddInfoList;
	}

	public void setEquipQualityAddInfoList(List<EquipQualityAddInfo> equipQualityAddInfoList) {
		this.equipQualityAddInfoList = equipQualityAddInfoList;
	}

	public Integer getGoldNum() {
		return this.goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	public Integer getSpacialGoldNum() {
		return this.spacialGoldNum;
	}

	public void setSpacialGoldNum(Integer spacialGoldNum) {
		this.spacialGoldNum = spacialGoldNum;
	}
}
