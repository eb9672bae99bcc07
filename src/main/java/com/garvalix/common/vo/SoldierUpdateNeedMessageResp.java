/*
 * Replies with a single int, left times, as a 4-byte body under message id 0x0012.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierUpdateNeedMessageResp extends AbstractMessage{

	
	private Integer leftTimes;

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.leftTimes = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// leftTimes is unboxed with no default, so it must be set before encode.
		ob.writeInt(this.leftTimes);
	}
	
	public SoldierUpdateNeedMessageResp() {
		super.messageId = 0x0012;
		super.sequenceId = 0;
		super.compress = 0;
		super.encryption = 0;
		super.version = 1;
	}
}
