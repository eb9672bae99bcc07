/*
 * Reply to a bid that carries only the new current price as a single int.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 竞买
 */

public class BidMessageResp extends AbstractMessage {
	private Integer newCurPrice;

	public BidMessageResp() {
		messageId = 534;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		newCurPrice = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null price is sent as 0, so the receiver cannot tell an unset price from a real 0.
		ob.writeInt(newCurPrice == null ? 0 : newCurPrice);

	}

	
	public Integer getNewCurPrice() {
		return newCurPrice;
	}

	
	public void setNewCurPrice(Integer newCurPrice) {
		this.newCurPrice = newCurPrice;
	}
	
}
