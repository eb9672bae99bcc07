/*
 * Carries a single short, strategy, as a 2-byte body that decode reads and encode writes.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightStrategyQueryMessageResp extends AbstractMessage {
    
	private Short strategy;

	public FightStrategyQueryMessageResp() {
		this.messageId = 348;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.strategy = ib.readShort();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// strategy has no null default, so it must be set before encode, or unboxing throws
		// NullPointerException.
		ob.writeShort(this.strategy.shortValue());

		
	}

public Short getStrategy() {
		return strategy;
	}

	public void setStrategy(Short strategy) {
		this.strategy = strategy;
	}

}
