/*
 * Cancels a continuous sweep by its record id, sent as a single four-byte int body.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡取消
 * 
 * 
 */
public class ContinueLoinsCancelMessageReq extends AbstractMessage {

	private Integer continueId;//连扫记录id

	public ContinueLoinsCancelMessageReq() {
		messageId = 509;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		continueId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// continueId must be set before encoding, since the Integer is unboxed by writeInt.
		ob.writeInt(continueId);
	}

	public Integer getContinueId() {
		return continueId;
	}

	public void setContinueId(Integer continueId) {
		this.continueId = continueId;
	}

	
	
	
}
