/*
 * Returns the sweep view: the record id as an int, a one-byte flag, the end time as an int, then a
 * count-prefixed list of generals. Each general is an int id, a short face id, a string name, then
 * four ints for dungeon id, soldier id, soldier count and soldier limit. decode reads these in the
 * order encode writes them.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.LoginsGeneralsInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡查看
 * 
 * 
 */
public class ContinueLoinsDispMessageResp extends AbstractMessage {

	private Integer continueId;//连扫记录id
	/**
	 * Held as a primitive byte, so it defaults to 0 and needs no null check when encoded.
	 */
	private byte isConutie; //是否连续扫荡
	private Integer timeSec;//扫荡结束时间
	private List<LoginsGeneralsInfo> loginsGeneralsInfoList = new ArrayList<LoginsGeneralsInfo>(); //出征信息列表

	public ContinueLoinsDispMessageResp() {
		messageId = 504;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		continueId = ib.readInt();
		isConutie = ib.readByte();
		timeSec = ib.readInt();
		// Each entry is appended to the list made at construction, so decode expects a fresh
		// instance.
		int listNum = ib.readInt();
		for (int i=0; i<listNum; i++)
		{
			LoginsGeneralsInfo loginsGeneralsInfo = new LoginsGeneralsInfo();
			loginsGeneralsInfo.setGeneralId(ib.readInt());
			loginsGeneralsInfo.setGeneralFaceId(ib.readShort());
			loginsGeneralsInfo.setGeneralName(readString(ib));
			loginsGeneralsInfo.setRandId(ib.readInt());
			loginsGeneralsInfo.setSoldierId(ib.readInt());
			loginsGeneralsInfo.setSoldierNum(ib.readInt());
			loginsGeneralsInfo.setSoldierNumLimit(ib.readInt());
			loginsGeneralsInfoList.add(loginsGeneralsInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// continueId and timeSec are unboxed here, so they must be set before encoding.
		ob.writeInt(continueId);
		ob.writeByte(isConutie);
		ob.writeInt(timeSec);
		ob.writeInt(loginsGeneralsInfoList==null?0:loginsGeneralsInfoList.size());
		for(LoginsGeneralsInfo loginsGeneralsInfo : loginsGeneralsInfoList)
		{
			// Every numeric field of each general is unboxed, so none of them may be null when
			// encoding.
			ob.writeInt(loginsGeneralsInfo.getGeneralId());
			ob.writeShort(loginsGeneralsInfo.getGeneralFaceId());
			writeString(ob, loginsGeneralsInfo.getGeneralName());
			ob.writeInt(loginsGeneralsInfo.getRandId());
			ob.writeInt(loginsGeneralsInfo.getSoldierId());
			ob.writeInt(loginsGeneralsInfo.getSoldierNum());
			ob.writeInt(loginsGeneralsInfo.getSoldierNumLimit());
		}
	}

	public byte getIsConutie() {
		return isConutie;
	}

	public void setIsConutie(byte isConutie) {
		this.isConutie = isConutie;
	}

	public Integer getTimeSec() {
		return timeSec;
	}

	public void setTimeSec(Integer timeSec) {
		this.timeSec = timeSec;
	}

	public List<LoginsGeneralsInfo> getLoginsGeneralsInfoList() {
		return loginsGeneralsInfoList;
	}

	public void setLoginsGeneralsInfoList(
			List<LoginsGeneralsInfo> loginsGeneralsInfoList) {
		this.loginsGeneralsInfoList = loginsGeneralsInfoList;
	}

	public Integer getContinueId() {
		return continueId;
	}

	public void setContinueId(Integer continueId) {
		this.continueId = continueId;
	}

	
}
