/*
 * Message 330 that describes one situation: a short march type, a target place string, an int
 * remaining time, then a count-prefixed list of general records. Each record is an int id, a
 * soldier string, an int soldier count, a name string and two shorts for rank and type. Decode
 * appends records to the existing list; encode writes the list size first, or 0 when the list is
 * null.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.SituationGeneralInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军情详细信息查询返回消息 cmd:330
 * 
 */
public class SituationDetailMessageResp extends AbstractMessage {
	/* 军情出征的武将信息 */
	private List<SituationGeneralInfo> generalInfoList = new ArrayList<SituationGeneralInfo>();
	/* 行军目标 */
	private String targetPlace;
	/* 行军类型 */
	private Short marchType;
	/* 剩余时间 */
	private Integer leftTime;

	public SituationDetailMessageResp() {
		messageId = 330;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		marchType = ib.readShort();
		targetPlace = readString(ib);
		leftTime = ib.readInt();
		int total = 0;
		total = ib.readInt();
		// A count of zero or less leaves the list unchanged.
		while (total > 0) {
			SituationGeneralInfo vo = new SituationGeneralInfo();
			vo.setGeneralId(ib.readInt());
			vo.setSoldier(readString(ib));
			vo.setSoldierNum(ib.readInt());
			vo.setGeneralName(readString(ib));
			vo.setRank(ib.readShort());
			vo.setGeneralType(ib.readShort());
			generalInfoList.add(vo);
			total--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// marchType has no null default, unlike leftTime, so it must be set before encoding.
		ob.writeShort(marchType);
		writeString(ob, targetPlace);
		ob.writeInt(leftTime == null ? 0 : leftTime);
		int total = 0;
		SituationGeneralInfo vo = null;
		if (generalInfoList != null) {
			total = generalInfoList.size();
		}
		ob.writeInt(total);
		for (int i = 0; i < total; i++) {
			vo = generalInfoList.get(i);
			// Within each record only soldierNum falls back to 0; generalId, rank and generalType
			// must be non-null.
			ob.writeInt(vo.getGeneralId());
			writeString(ob, vo.getSoldier());
			ob.writeInt(vo.getSoldierNum() == null ? 0 : vo.getSoldierNum());
			writeString(ob, vo.getGeneralName());
			ob.writeShort(vo.getRank());
			ob.writeShort(vo.getGeneralType());
		}
	}

	public Short getMarchType() {
		return marchType;
	}

	public void setMarchType(Short marchType) {
		this.marchType = marchType;
	}

	public String getTargetPlace() {
		return targetPlace;
	}

	public void setTargetPlace(String targetPlace) {
		this.targetPlace = targetPlace;
	}

	public Integer getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(Integer leftTime) {
		this.leftTime = leftTime;
	}

	public List<SituationGeneralInfo> getGeneralInfoList() {
		return generalInfoList;
	}

	public void setGeneralInfoList(List<SituationGeneralInfo> generalInfoList) {
		this.generalInfoList = generalInfoList;
	}
}
