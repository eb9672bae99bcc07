/*
 * Carries a fight reset request as three ints, fightId, times and sequenceNum, read by decode and
 * written by encode in that order, 12 bytes in all.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightResetMessageReq extends AbstractMessage {
    
	/**
	 * 	int  战场ＩＤ
	 *  int  重置的次数
	 *  int  sequenceNum
	 */
	private Integer fightId;//战场ＩＤ
	private Integer times;//重置的次数
	private Integer sequenceNum;

	/**
	 * The constructor sets message id 377 and the fixed header values: sequence 0, compress and
	 * encryption 0, version 1.
	 */
	public FightResetMessageReq() {
		this.messageId = 377;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.fightId = ib.readInt();

		 

		this.times = ib.readInt();

		 

		this.sequenceNum = ib.readInt();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// fightId and times have no null default and must be set before encode; only sequenceNum
		// falls back, to -1 when null.
		ob.writeInt(fightId);

		

		ob.writeInt(times);

		

		ob.writeInt(this.sequenceNum == null?-1:this.sequenceNum.intValue());

		
	}

public Integer getFightId() {
		return fightId;
	}

	public void setFightId(Integer fightId) {
		this.fightId = fightId;
	}

public Integer getTimes() {
		return times;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

public Integer getSequenceNum() {
		return sequenceNum;
	}

	public void setSequenceNum(Integer sequenceNum) {
		this.sequenceNum = sequenceNum;
	}

}
