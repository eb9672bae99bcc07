/*
 * Carries one 32-bit cureCost as message 16; decode reads exactly four bytes into it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierCureNeedMessageResp extends AbstractMessage{
	private Integer cureCost;
	public SoldierCureNeedMessageResp(){
		super.messageId = 16;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.cureCost=ib.readInt();
	}

	/**
	 * There is no null default here, so cureCost must be set before encoding; unboxing a null
	 * Integer throws NullPointerException.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.cureCost);
	}

	public Integer getCureCost() {
		return cureCost;
	}

	public void setCureCost(Integer cureCost) {
		this.cureCost = cureCost;
	}

}
