/*
 * Carries message 40: two int timers, a short flag, then a counted list of recruit candidates,
 * each written as a fixed run of fields. decode reads this layout in the same order encode writes
 * it and appends one GeneralRecruitInfo per entry. encode fills in some nulls (coldLeftTime as 0,
 * the flag as 1, the face id as -1) but unboxes the rest, so those must be set.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.GeneralRecruitInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralRecruitMessageResp extends AbstractMessage {

	/** 标记是否是藩将访问武将列表，1表示藩将，-1表示一般武将 */
	private Short fgeneralFlag;
	
	/**
	 * Starts empty so decode can append; decoding into a used instance adds to the old entries.
	 */
	private List<GeneralRecruitInfo> generalRecruitInfoList = new ArrayList<GeneralRecruitInfo>();

	private Integer leftTime;

	private Integer coldLeftTime;

	public GeneralRecruitMessageResp() {
		super();
		messageId = 40;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		leftTime = ib.readInt();
		coldLeftTime = ib.readInt();
		fgeneralFlag = ib.readShort();
		// A count of 0 or below yields no entries.
		int generalRecruitNum = ib.readInt();
		while(generalRecruitNum > 0){
			generalRecruitNum --;
			GeneralRecruitInfo generalRecruitInfo = new GeneralRecruitInfo();
			// Per entry: soldier type as a short, six ints from breakout to capacity, the name
			// string, the list id int, then the face id short.
			generalRecruitInfo.setSoldierType(ib.readShort());
			generalRecruitInfo.setBreakout(ib.readInt());
			generalRecruitInfo.setGrow(ib.readInt());
			generalRecruitInfo.setPower(ib.readInt());
			generalRecruitInfo.setIntellect(ib.readInt());
			generalRecruitInfo.setDefence(ib.readInt());
			generalRecruitInfo.setCapacity(ib.readInt());
			generalRecruitInfo.setGeneralName(this.readString(ib));
			generalRecruitInfo.setListId(ib.readInt());
			generalRecruitInfo.setGeneralFaceId(ib.readShort());
			generalRecruitInfoList.add(generalRecruitInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// leftTime has no null default, unlike coldLeftTime on the next line.
		ob.writeInt(leftTime);
		ob.writeInt(coldLeftTime == null ? 0 : coldLeftTime);
		// A null flag is sent as 1, so the receiving side decodes 1 rather than null.
		ob.writeShort(fgeneralFlag == null ? 1 : fgeneralFlag);
		int generalRecruitNum = 0;
		// A null list is sent as count 0 with no entries.
		if(generalRecruitInfoList != null){
			generalRecruitNum = generalRecruitInfoList.size();
		}
		ob.writeInt(generalRecruitNum);
		for(int i = 0;i < generalRecruitNum;i ++){
			GeneralRecruitInfo generalRecruitInfo = generalRecruitInfoList.get(i);
			// These getters are unboxed without null checks, so every numeric field except the
			// face id must be set.
			ob.writeShort(generalRecruitInfo.getSoldierType());
			ob.writeInt(generalRecruitInfo.getBreakout());
			ob.writeInt(generalRecruitInfo.getGrow());
			ob.writeInt(generalRecruitInfo.getPower());
			ob.writeInt(generalRecruitInfo.getIntellect());
			ob.writeInt(generalRecruitInfo.getDefence());
			ob.writeInt(generalRecruitInfo.getCapacity());
			this.writeString(ob, generalRecruitInfo.getGeneralName());
			ob.writeInt(generalRecruitInfo.getListId());
			// A null face id is sent as -1, not as 0.
			ob.writeShort(generalRecruitInfo.getGeneralFaceId() == null ? -1 : generalRecruitInfo.getGeneralFaceId());
		}
	}

	public List<GeneralRecruitInfo> getGeneralRecruitInfoList() {
		return generalRecruitInfoList;
	}

	public void setGeneralRecruitInfoList(
			List<GeneralRecruitInfo> generalRecruitInfoList) {
		this.generalRecruitInfoList = generalRecruitInfoList;
	}

	public Integer getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(Integer leftTime) {
		this.leftTime = leftTime;
	}

	public Integer getColdLeftTime() {
		return coldLeftTime;
	}

	public void setColdLeftTime(Integer coldLeftTime) {
		this.coldLeftTime = coldLeftTime;
	}

	public Short getFgeneralFlag() {
		return fgeneralFlag;
	}

	public void setFgeneralFlag(Short fgeneralFlag) {
		this.fgeneralFlag = fgeneralFlag;
	}

}
