/*
 * Message 295 that carries an expedition order: four int ids for source and target liege and
 * manor, a short flag, a short day, int hour, minute and second, then a count-prefixed list of int
 * general ids. Encode and decode use this same field order, with the list last. Decode appends
 * each read id to the current list; encode sends count 0 when the list is null.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 出征掠夺消息 cmd:295
 * 
 */
public class PlunderMessageReq extends AbstractMessage {
	/* 出征的领地所属联盟id */
	private Integer fromLiegeId;
	/* 出征的领地id */
	private Integer fromManorId;
	/* 要攻击的领地所属联盟id */
	private Integer toLiegeId;
	/* 要攻击的领地id */
	private Integer toManorId;
	/* 用来出征的武将id列表 */
	private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();
	/* 是否是立即执行 */
	private Short trueTimeFlag;
	/* 天数 */
	private Short day;
	/**
	 * Hour, minute and second travel as full four-byte ints, while day is a two-byte short.
	 */
	private Integer hour;
	private Integer minute;
	private Integer second;

	public PlunderMessageReq() {
		messageId = 295;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The ids come first in the order source liege, source manor, target liege, target manor;
		// encode must keep the same order.
		fromLiegeId = ib.readInt();
		fromManorId = ib.readInt();
		toLiegeId = ib.readInt();
		toManorId = ib.readInt();
		trueTimeFlag = ib.readShort();
		day = ib.readShort();
		hour = ib.readInt();
		minute = ib.readInt();
		second = ib.readInt();
		// Each iteration reads one int general id; a count of zero or less adds none.
		int total = 0;
		total = ib.readInt();
		while (total > 0) {
			GeneralIdInfo vo = new GeneralIdInfo();
			vo.setGeneralId(ib.readInt());
			generalIdInfoList.add(vo);
			total--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The four ids are unboxed with no default, so all must be set; the timing fields after
		// them fall back to 0 when null.
		ob.writeInt(fromLiegeId);
		ob.writeInt(fromManorId);
		ob.writeInt(toLiegeId);
		ob.writeInt(toManorId);
		ob.writeShort(trueTimeFlag == null ? 0 : trueTimeFlag);
		ob.writeShort(day == null ? 0 : day);
		ob.writeInt(hour == null ? 0 : hour);
		ob.writeInt(minute == null ? 0 : minute);
		ob.writeInt(second == null ? 0 : second);
		int total = 0;
		GeneralIdInfo vo = null;
		if (generalIdInfoList != null) {
			total = generalIdInfoList.size();
		}
		ob.writeInt(total);
		for (int i = 0; i < total; i++) {
			vo = generalIdInfoList.get(i);
			// Each GeneralIdInfo must hold a generalId, since it is unboxed without a default.
			ob.writeInt(vo.getGeneralId());
		}
	}

	public Integer getFromLiegeId() {
		return fromLiegeId;
	}

	public void setFromLiegeId(Integer fromLiegeId) {
		this.fromLiegeId = fromLiegeId;
	}

	public Integer getFromManorId() {
		return fromManorId;
	}

	public void setFromManorId(Integer fromManorId) {
		this.fromManorId = fromManorId;
	}

	public Integer getToLiegeId() {
		return toLiegeId;
	}

	public void setToLiegeId(Integer toLiegeId) {
		this.toLiegeId = toLiegeId;
	}

	public Integer getToManorId() {
		return toManorId;
	}

	public void setToManorId(Integer toManorId) {
		this.toManorId = toManorId;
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
