/*
 * Reply with message id 288 whose body is a single 4-byte remaining count, read into leftTimes and
 * written from it.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DispatchCancelMessageResp extends AbstractMessage {

	private Integer leftTimes;

	public DispatchCancelMessageResp() {
		this.messageId = 288;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.leftTimes = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// A null leftTimes is not defaulted here, and unboxing it throws NullPointerException, so
		// it has to be set first.
		ob.writeInt(this.leftTimes.intValue());
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
