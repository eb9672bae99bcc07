/*
 * Carries a fight replay request as a fixed binary body. decode reads and encode writes the fields
 * in the same order: int time, int marchId, int sequenceNum, short type and int fightId, 18 bytes
 * in all. That field order in both methods is the wire format, so the two methods must change
 * together.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightReplayMessageReq extends AbstractMessage {
    
	/**
	 * 	int  至：第？回合
	 *  int  marchId
	 *  int  sequenceNum
	 *  Short  ＞０战场类型，０历史战场
	 *  int  ＞０战场ＩＤ
	 */
	private Integer time;//至：第？回合
	private Integer marchId;
	private Integer sequenceNum;
	private Short type;//＞０战场类型，０历史战场
	private Integer fightId;//＞０战场ＩＤ

	/**
	 * The constructor fixes the header values the base class sends: message id 496, sequence 0,
	 * compress and encryption flags 0, and version 1.
	 */
	public FightReplayMessageReq() {
		this.messageId = 496;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.time = ib.readInt();

		 

		this.marchId = ib.readInt();

		 

		this.sequenceNum = ib.readInt();

		 

		this.type = ib.readShort();

		 

		this.fightId = ib.readInt();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// time, marchId and sequenceNum have no null default, so all three must be set before
		// encode, or unboxing throws NullPointerException.
		ob.writeInt(time);

		

		ob.writeInt(marchId);

		

		ob.writeInt(sequenceNum);

		

		// A null type is written as -1 and a null fightId as 0, so a decoded copy of an unset
		// message holds -1 and 0, not null.
		ob.writeShort(this.type == null?-1:this.type.shortValue());

		

		ob.writeInt(this.fightId == null?0:this.fightId.intValue());

		
	}

public Integer getTime() {
		return time;
	}

	public void setTime(Integer time) {
		this.time = time;
	}

public Integer getMarchId() {
		return marchId;
	}

	public void setMarchId(Integer marchId) {
		this.marchId = marchId;
	}

public Integer getSequenceNum() {
		return sequenceNum;
	}

	public void setSequenceNum(Integer sequenceNum) {
		this.sequenceNum = sequenceNum;
	}

public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

public Integer getFightId() {
		return fightId;
	}

	public void setFightId(Integer fightId) {
		this.fightId = fightId;
	}

}
