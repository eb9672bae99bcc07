/*
 * Sends a strategy choice for a fight: fightId and liegeId as ints, then strategy as a short, 10
 * bytes, in the order both decode and encode use.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightStrategyMessageReq extends AbstractMessage {
    
	private Integer fightId;
	private Integer liegeId;
	private Short strategy;

	public FightStrategyMessageReq() {
		this.messageId = 339;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.fightId = ib.readInt();

		 

		this.liegeId = ib.readInt();

		 

		this.strategy = ib.readShort();
		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// None of the three fields has a null default, so all must be set before encode; a null
		// throws NullPointerException on unboxing.
		ob.writeInt(fightId);

		

		ob.writeInt(liegeId);

		

		ob.writeShort(this.strategy.shortValue());

		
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

public Short getStrategy() {
		return strategy;
	}

	public void setStrategy(Short strategy) {
		this.strategy = strategy;
	}

}
