/*
 * Request with message id 291 describing a defence placement: who places it (liege, source manor,
 * target, type), an optional timing block (flag, day, hour, minute, second) and a list of general
 * ids. decode and encode walk the same layout: three ints, three shorts, three ints, then an int
 * count followed by one int per general. The getters and setters only hold these values between
 * decoding and handling, or between filling and encoding.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class DefenceMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer fromManorId;
    private Integer targetId;
    private Short defenceType;
    private Short trueTimeFlag;              //是否为真实时间布防  
    private Short day;
    private Integer hour;
    private Integer minute;
    private Integer second;
    
	/**
	 * Starts empty rather than null, so decode can append to it straight away. decode never clears
	 * it, so decoding twice into one object puts the second list after the first.
	 */
	private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();

	public DefenceMessageReq() {
		this.messageId = 291;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.fromManorId = ib.readInt();
		this.targetId = ib.readInt();
	    this.defenceType = ib.readShort();
	    
	    this.trueTimeFlag = ib.readShort();
	    this.day = ib.readShort();
	    this.hour = ib.readInt();
	    this.minute = ib.readInt();
	    this.second = ib.readInt();
	    
		// The count is followed by exactly that many 4-byte general ids. A zero or negative count
		// reads nothing and leaves the list unchanged, and each entry carries only the id.
		int len1 = ib.readInt();
		for (; len1 > 0; len1--) {
			GeneralIdInfo generalIdInfo = new GeneralIdInfo();
			generalIdInfo.setGeneralId(ib.readInt());
			this.generalIdInfoList.add(generalIdInfo);
		}
	}

	public void encode(ChannelBuffer ob) {
		// The first four fields have no null fallback and must all be set. The timing fields after
		// them fall back to 0 when null, so a request without timing writes zeros across 2+2+4+4+4
		// = 16 bytes.
		ob.writeInt(this.liegeId.intValue());
		ob.writeInt(this.fromManorId.intValue());
		ob.writeInt(this.targetId.intValue());
		ob.writeShort(this.defenceType.shortValue());
		ob.writeShort(this.trueTimeFlag==null? 0:this.trueTimeFlag.shortValue());
		ob.writeShort(this.day==null? 0:this.day.shortValue());
		ob.writeInt(this.hour==null? 0:this.hour.intValue());
		ob.writeInt(this.minute==null? 0:this.minute.intValue());
		ob.writeInt(this.second==null? 0:this.second.intValue());
		
		// A list set to null through the setter is sent as count 0 with no entries. For example,
		// three generals write 3 and then three ints.
		int len5 = this.generalIdInfoList != null ? generalIdInfoList.size() : 0;
		ob.writeInt(len5);
		for (int i = 0; i < len5; i++) {
			GeneralIdInfo generalIdInfo = generalIdInfoList.get(i);
			ob.writeInt(generalIdInfo.getGeneralId());
		}
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getFromManorId() {
		return fromManorId;
	}

	public void setFromManorId(Integer fromManorId) {
		this.fromManorId = fromManorId;
	}

	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}

	public Short getDefenceType() {
		return defenceType;
	}

	public void setDefenceType(Short defenceType) {
		this.defenceType = defenceType;
	}

	public List<GeneralIdInfo> getGeneralIdInfoList() {
		return generalIdInfoList;
	}

	public void setGeneralIdInfoList(List<GeneralIdInfo> generalIdInfoList) {
		this.generalIdInfoList = generalIdInfoList;
	}

	public Short getTrueTimeFlag() {
		return trueTimeFlag;
	}

	public void setTrueTimeFlag(Short trueTimeFlag) {
		this.trueTimeFlag = trueTimeFlag;
	}

	public Short getDay() {
		return day;
	}

	public void setDay(Short day) {
		this.day = day;
	}

	public Integer getHour() {
		return hour;
	}

	public void setHour(Integer hour) {
		this.hour = hour;
	}

	public Integer getMinute() {
		return minute;
	}

	public void setMinute(Integer minute) {
		this.minute = minute;
	}

	public Integer getSecond() {
		return second;
	}

	public void setSecond(Integer second) {
		this.second = second;
	}

}
