/*
 * Carries fightId, liegeId and fightFlag as int, int and short, 10 bytes, in the order decode
 * reads and encode writes them.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightSelectAttackMessageReq extends AbstractMessage {
    
	/**
	 * 	int  fightId
	 *  int  liegeId
	 *  short  fightFlag
	 */
	private Integer fightId;
	private Integer liegeId;
	private Short fightFlag;

	/**
	 * The constructor sets message id 343 and the fixed header values.
	 */
	public FightSelectAttackMessageReq() {
		this.messageId = 343;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.fightId = ib.readInt();

		 

		this.liegeId = ib.readInt();

		 

		this.fightFlag = ib.readShort();
		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// None of the three fields has a null default, so all must be set before encode; a null
		// throws NullPointerException on unboxing, after any earlier fields are already written.
		ob.writeInt(fightId);

		

		ob.writeInt(liegeId);

		

		ob.writeShort(this.fightFlag.shortValue());

		
	}

	public Integer getFightId() {
		return fightId;
	}

	public void setFightId(Integer fightId) {
		this.fightId = fightId;
	}

public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

public Short getFightFlag() {
		return fightFlag;
	}

	public void setFightFlag(Short fightFlag) {
		this.fightFlag = fightFlag;
	}

}
