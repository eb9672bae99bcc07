/*
 * Message 162 whose body is one 4-byte int, leftTimes, read by decode and written by encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralPractiseMessageResp extends AbstractMessage {

	private Integer leftTimes;
	
	public GeneralPractiseMessageResp() {
		super();
		messageId = 162;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		leftTimes = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// leftTimes is unboxed here, so it must be set before encoding.
		ob.writeInt(leftTimes);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
