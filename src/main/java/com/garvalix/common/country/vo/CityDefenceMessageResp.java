/*
 * Returns one page of a city's defenders: current page and total pages, then a count-prefixed list
 * whose entries hold a general id, name, soldier id, army count, army limit and four shorts for
 * rank, fight status, face id and soldier type. Decode appends to the held list, and encode writes
 * the same fields in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CityDefenceInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 城市守军查询
 * 
 *
 */
public class CityDefenceMessageResp extends AbstractMessage {

	/**
	 * 当前页码
	 */
	private Integer curPageSize;

	/**
	 * 总页数
	 */
	private Integer totalPageSize;
	
	/**
	 * 城市防守战将信息
	 */
	private List<CityDefenceInfo> cityDefenceInfoList = new ArrayList<CityDefenceInfo>();
	
	public CityDefenceMessageResp() {
		this.messageId = 216;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.curPageSize = ib.readInt();
		this.totalPageSize = ib.readInt();

		// Each entry takes 24 fixed bytes, four ints and four shorts, plus the encoded name, which
		// sits second, right after the general id.
		int len = ib.readInt();
		for (int i = len; i > 0; i--) {
			CityDefenceInfo cityDefenceInfo = new CityDefenceInfo();
			cityDefenceInfo.setGeneralId(ib.readInt());
			cityDefenceInfo.setGeneralName(this.readString(ib));
			cityDefenceInfo.setSoldierId(ib.readInt());
			cityDefenceInfo.setArmyNum(ib.readInt());
			cityDefenceInfo.setArmyLimit(ib.readInt());
			cityDefenceInfo.setRank(ib.readShort());
			cityDefenceInfo.setFightStatus(ib.readShort());
			cityDefenceInfo.setFaceId(ib.readShort());
			cityDefenceInfo.setSoldierType(ib.readShort());
			this.cityDefenceInfoList.add(cityDefenceInfo);
		}
	}

	public void encode(ChannelBuffer ob) {
		// curPageSize and totalPageSize are unboxed with no default, so both must be set even when
		// the list is empty.
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);

		int len = 0;
		if (this.cityDefenceInfoList != null)
			len = this.cityDefenceInfoList.size();
		ob.writeInt(len);
		for (int i = 0; i < len; i++) {
			CityDefenceInfo cityDefenceInfo = this.cityDefenceInfoList.get(i);
			// Null defaults to 0 cover soldierId, fightStatus, faceId and soldierType; generalId,
			// armyNum, armyLimit and rank are unboxed directly and need values.
			ob.writeInt(cityDefenceInfo.getGeneralId());
			this.writeString(ob, cityDefenceInfo.getGeneralName());
			ob.writeInt(cityDefenceInfo.getSoldierId() == null ? 0 : cityDefenceInfo.getSoldierId());
			ob.writeInt(cityDefenceInfo.getArmyNum());
			ob.writeInt(cityDefenceInfo.getArmyLimit());
			ob.writeShort(cityDefenceInfo.getRank());
			ob.writeShort(cityDefenceInfo.getFightStatus() == null ? 0 : cityDefenceInfo.getFightStatus());
			ob.writeShort(cityDefenceInfo.getFaceId() == null ? 0 : cityDefenceInfo.getFaceId());
			ob.writeShort(cityDefenceInfo.getSoldierType() == null ? 0 : cityDefenceInfo.getSoldierType());
		}

	}
	
	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getTotalPageSize() {
		return totalPageSize;
	}

	public void setTotalPageSize(Integer totalPageSize) {
		this.totalPageSize = totalPageSize;
	}

	public List<CityDefenceInfo> getCityDefenceInfoList() {
		return cityDefenceInfoList;
	}

	public void setCityDefenceInfoList(List<CityDefenceInfo> cityDefenceInfoList) {
		this.cityDefenceInfoList = cityDefenceInfoList;
	}

}
