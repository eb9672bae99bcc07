/*
 * Asks for a fight's strategy with fightId then liegeId, two ints and 8 bytes, read and written in
 * that order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightStrategyQueryMessageReq extends AbstractMessage {
    
	private Integer fightId;
	private Integer liegeId;

	/**
	 * The constructor sets message id 347 and the fixed header values.
	 */
	public FightStrategyQueryMessageReq() {
		this.messageId = 347;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.fightId = ib.readInt();

		 

		this.liegeId = ib.readInt();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// Both ints are unboxed with no null default, so both must be set before encode.
		ob.writeInt(fightId);

		

		ob.writeInt(liegeId);

		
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

}
