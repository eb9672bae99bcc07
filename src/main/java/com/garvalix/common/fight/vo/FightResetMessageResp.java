/*
 * Carries the answer to a fight reset: a short result, an int fightId, a short changeFlag, then a
 * count-prefixed list of FightProcessInfo entries. Each entry is a fixed sequence of 18 fields,
 * one of them a string. decode appends each entry it reads to fightProcessInfoList, which the
 * constructor creates empty, so decoding twice into one object keeps the entries from the first
 * pass. encode writes the same layout and substitutes defaults for many null fields. The field
 * order inside the two loops is the wire format and must stay matched.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.FightProcessInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightResetMessageResp extends AbstractMessage {
	/**
	 * Starts as an empty list; decode appends to it, and encode writes a count of 0 when it is
	 * null.
	 */
	private List<FightProcessInfo> fightProcessInfoList;
	/**
	 * 	short  ０成功，　１失败
	 *  int  战场ＩＤ
	 *  short  １：有变化，０：无变化
	 *  FightProcessInfo[]  重置后的战斗过程，只有result为0,changeFlag＞０的时候才有
	 */
	private Short result;//０成功，　１失败
	private Integer fightId;//战场ＩＤ
	private Short changeFlag;//１：有变化，０：无变化
	
	public FightResetMessageResp() {
		fightProcessInfoList = new ArrayList<FightProcessInfo>();
		this.messageId = 378;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.result = ib.readShort();

		 

		this.fightId = ib.readInt();

		 

		this.changeFlag = ib.readShort();

		 

		// The int count read first sets how many entries follow; a count of 0 or below leaves the
		// list unchanged.
		int fightProcessInfoListSize = ib.readInt();
		for(int i = 0;i<fightProcessInfoListSize;i++){
			FightProcessInfo vo = new FightProcessInfo();
			vo.setProcessSort(ib.readInt());
			
			vo.setTimes(ib.readInt());
			
			vo.setActionType(ib.readShort());
			
			vo.setObjectId(ib.readInt());
			
			vo.setToPosition(ib.readShort());
			
			vo.setFromPosition(ib.readShort());
			
			vo.setToGeneral(ib.readInt());
			
			vo.setGeneralRestNum(ib.readInt());
			
			vo.setAttackNum(ib.readInt());
			
			vo.setDefenceNum(ib.readInt());
			
			vo.setLiegeId(ib.readInt());
			
			vo.setMarchId(ib.readInt());
			
			// generalName goes through the base class string reader, so the bytes it consumes
			// decide where every later field of the entry begins.
			vo.setGeneralName(this.readString(ib));
			
			vo.setFightFlag(ib.readShort());
			
			vo.setMoveSpeed(ib.readInt());
			
			vo.setSoldierId(ib.readShort());
			
			vo.setRestNum(ib.readInt());
			
			vo.setAttackSpeed(ib.readInt());
			
			
			this.fightProcessInfoList.add(vo);
		}
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// A null result or changeFlag becomes 0, but fightId has no default and must be set before
		// encode.
		ob.writeShort(this.result == null?0:this.result.shortValue());

		

		ob.writeInt(this.fightId);

		

		ob.writeShort(this.changeFlag == null?0:this.changeFlag.shortValue());

		

		// A null list is written as count 0, so the peer sees an empty list rather than a missing
		// one.
		int fightProcessInfoListSize = this.fightProcessInfoList != null ? this.fightProcessInfoList.size() : 0;
		
		ob.writeInt(fightProcessInfoListSize);
		
		for(int i = 0;i<fightProcessInfoListSize;i++){
			FightProcessInfo vo = this.fightProcessInfoList.get(i);
			
			// processSort, times, actionType and objectId are written as returned, with no null
			// default, so each entry needs them set.
			ob.writeInt(vo.getProcessSort());
	
			
			ob.writeInt(vo.getTimes());
	
			
			ob.writeShort(vo.getActionType());
	
			
			ob.writeInt(vo.getObjectId());
	
			
			// toPosition, fromPosition, toGeneral and fightFlag fall back to -1 when null; the
			// other nullable numbers in the entry fall back to 0.
			ob.writeShort(vo.getToPosition() == null?-1:vo.getToPosition().shortValue());
	
			
			ob.writeShort(vo.getFromPosition() == null?-1:vo.getFromPosition().shortValue());
	
			
			ob.writeInt(vo.getToGeneral() == null?-1:vo.getToGeneral().intValue());
	
			
			ob.writeInt(vo.getGeneralRestNum() == null?0:vo.getGeneralRestNum().intValue());
	
			
			ob.writeInt(vo.getAttackNum() == null?0:vo.getAttackNum().intValue());
	
			
			ob.writeInt(vo.getDefenceNum() == null?0:vo.getDefenceNum().intValue());
	
			
			ob.writeInt(vo.getLiegeId() == null?0:vo.getLiegeId().intValue());
	
			
			ob.writeInt(vo.getMarchId() == null?0:vo.getMarchId().intValue());
	
			
			this.writeString(ob, vo.getGeneralName());
	
			
			ob.writeShort(vo.getFightFlag() == null?-1:vo.getFightFlag().shortValue());
	
			
			ob.writeInt(vo.getMoveSpeed() == null?0:vo.getMoveSpeed().intValue());
	
			
			ob.writeShort(vo.getSoldierId() == null?0:vo.getSoldierId().shortValue());
	
			
			ob.writeInt(vo.getRestNum() == null?0:vo.getRestNum().intValue());
	
			
			ob.writeInt(vo.getAttackSpeed() == null?0:vo.getAttackSpeed().intValue());
	
			
		}
	}

public List<FightProcessInfo> getFightProcessInfoList() {
		return fightProcessInfoList;
	}

	public void setFightProcessInfoList(List<FightProcessInfo> fightProcessInfoList) {
		this.fightProcessInfoList = fightProcessInfoList;
	}

public Short getResult() {
		return result;
	}

	public void setResult(Short result) {
		this.result = result;
	}

public Integer getFightId() {
		return fightId;
	}

	public void setFightId(Integer fightId) {
		this.fightId = fightId;
	}

public Short getChangeFlag() {
		return changeFlag;
	}

	public void setChangeFlag(Short changeFlag) {
		this.changeFlag = changeFlag;
	}

}
