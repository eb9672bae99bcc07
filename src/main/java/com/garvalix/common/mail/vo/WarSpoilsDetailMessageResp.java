/*
 * Carries coin, food and repute totals plus two counted lists of names and amounts as message 322.
 * decode reads three ints, then a count and that many PropInfo entries, then a count and that many
 * EquipmentInfo entries. encode writes the same layout, so the two methods must change together.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.prop.po.PropInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class WarSpoilsDetailMessageResp extends AbstractMessage  {
	private Integer coin;//金钱数
	private Integer food;//粮食数
	private Integer repute;//声望数
	private List<PropInfo> propInfoList = new ArrayList<PropInfo>();//道具信息
	private List<EquipmentInfo> equipmentInfoList = new ArrayList<EquipmentInfo>();//装备信息

	public WarSpoilsDetailMessageResp() {
		messageId = 322;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;

	}

	/**
	 * Decoded list entries are appended after whatever the lists already hold.
	 */
	public void decode(ChannelBuffer ib) {
		coin = ib.readInt();
		food = ib.readInt();
		repute = ib.readInt();

		//道具
		int propLen = ib.readInt();
		// Each prop entry is a string read by readString followed by an int amount; a zero or
		// negative count reads none.
		while (propLen > 0) {
			PropInfo propInfo = new PropInfo();
			propInfo.setPropName(readString(ib));
			propInfo.setPropNum(ib.readInt());
			propInfoList.add(propInfo);
			propLen--;
		}

		//装备
		int equipmentLen = ib.readInt();
		while (equipmentLen > 0) {
			EquipmentInfo equipmentInfo = new EquipmentInfo();
			equipmentInfo.setEquipmentName(readString(ib));
			equipmentInfo.setEquipmentNum(ib.readInt());
			equipmentInfoList.add(equipmentInfo);
			equipmentLen--;
		}
	}

	public void encode(ChannelBuffer ob) {
		// Null totals are written as 0.
		ob.writeInt(coin== null?0:coin);
		ob.writeInt(food== null?0:food);
		ob.writeInt(repute== null?0:repute);
		//道具
		int propInfoListCnt = (propInfoList == null) ? 0
				: propInfoList.size();
		ob.writeInt(propInfoListCnt);
		for (int i = 0; i < propInfoListCnt; i++) {
			PropInfo propInfo = propInfoList.get(i);
			writeString(ob, propInfo.getPropName());
			ob.writeInt(propInfo.getPropNum()==null?0:propInfo.getPropNum());
		}
		//装备
		int equipmentInfoListCnt = (equipmentInfoList == null) ? 0
				: equipmentInfoList.size();
		ob.writeInt(equipmentInfoListCnt);
		// Equipment entries follow all prop entries, matching the second loop in decode.
		for (int i = 0; i < equipmentInfoListCnt; i++) {
			EquipmentInfo equipmentInfo = equipmentInfoList.get(i);
			writeString(ob, equipmentInfo.getEquipmentName());
			ob.writeInt(equipmentInfo.getEquipmentNum()==null?0:equipmentInfo.getEquipmentNum());
		}
	}

	public Integer getCoin() {
		return coin;
	}

	public void setCoin(Integer coin) {
		this.coin = coin;
	}

	public Integer getFood() {
		return food;
	}

	public void setFood(Integer food) {
		this.food = food;
	}

	public Integer getRepute() {
		return repute;
	}

	public void setRepute(Integer repute) {
		this.repute = repute;
	}

	public List<PropInfo> getPropInfoList() {
		return propInfoList;
	}

	public void setPropInfoList(List<PropInfo> propInfoList) {
		this.propInfoList = propInfoList;
	}

	public List<EquipmentInfo> getEquipmentInfoList() {
		return equipmentInfoList;
	}

	public void setEquipmentInfoList(List<EquipmentInfo> equipmentInfoList) {
		this.equipmentInfoList = equipmentInfoList;
	}

}
