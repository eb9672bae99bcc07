/*
 * Wire message 307 that sends an attack on a city. It carries the sender's liege and manor, the
 * target city, a time flag with day, hour, minute and second fields, and the list of general ids
 * to send. decode and encode walk the same field order, so a new field must be added at the same
 * position in both.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class AttackCityMessageReq extends AbstractMessage
{
	private Integer				liegeId;
	private Integer             manorId;
	private Integer				toCityId;
	/**
	 * Starts as an empty list so decode can append to it directly.
	 */
	private List<GeneralIdInfo>	generalIdInfoList	= new ArrayList<GeneralIdInfo>();
	private Short               trueTimeFlag;
	private Short               day;
	private Integer				hour;
	private Integer				minute;
	private Integer				second;
	public AttackCityMessageReq()
	{
		super();
		messageId = 307;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	/**
	 * Body layout is three ints, two shorts, three ints, a count int, then one int per general.
	 * With two generals that is 3*4 + 2*2 + 3*4 + 4 + 2*4 = 40 bytes.
	 */
	public void decode(ChannelBuffer ib)
	{
		liegeId = ib.readInt();
		manorId = ib.readInt();
		this.toCityId = ib.readInt();
	    trueTimeFlag = ib.readShort();
	    day = ib.readShort();
	    hour = ib.readInt();
	    minute = ib.readInt();
	    second = ib.readInt();
		// A zero or negative count skips the loop body, so the list keeps only what it already
		// held.
		int num = ib.readInt();
		while (num-- > 0)
		{
			// Only the general id is read for each entry.
			GeneralIdInfo temp = new GeneralIdInfo();
			temp.setGeneralId(ib.readInt());
			this.generalIdInfoList.add(temp);
		}
	}
	/**
	 * liegeId, manorId and toCityId are unboxed without a null check, so each must be set before
	 * encoding.
	 */
	public void encode(ChannelBuffer ob)
	{
		ob.writeInt(liegeId);
		ob.writeInt(manorId);
		ob.writeInt(toCityId);
	    // The time fields fall back to 0 when null, so an unset schedule encodes as all zeros.
	    ob.writeShort(trueTimeFlag == null ? 0 : trueTimeFlag);
	    ob.writeShort(day == null ? 0 : day);
	    ob.writeInt(hour == null ? 0 : hour);
	    ob.writeInt(minute == null ? 0 : minute);
	    ob.writeInt(second == null ? 0 : second);
		// A null list is written as count 0 with no entries.
		int num = generalIdInfoList != null ? generalIdInfoList.size() : 0;
		ob.writeInt(num);
		for (int i = 0; i < num; i++)
		{
			GeneralIdInfo temp = generalIdInfoList.get(i);
			ob.writeInt(temp.getGeneralId());
		}
	}
	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	public Integer getManorId() {
		return manorId;
	}
	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}
	public Integer getToCityId() {
		return toCityId;
	}
	public void setToCityId(Integer toCityId) {
		this.toCityId = toCityId;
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
