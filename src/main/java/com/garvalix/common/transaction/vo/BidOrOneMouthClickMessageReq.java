/*
 * Request sent when a liege clicks bid or fixed price, carrying only the liege id as one int.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 单击竞买或一口价
 */

public class BidOrOneMouthClickMessageReq extends AbstractMessage {
	private Integer liegeId;

	public BidOrOneMouthClickMessageReq() {
		messageId = 545;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId is unboxed without a default, so it must be set before encoding.
		ob.writeInt(liegeId);

	}

	
	public Integer getLiegeId() {
		return liegeId;
	}

	
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	
}
