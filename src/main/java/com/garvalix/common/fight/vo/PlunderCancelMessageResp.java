/*
 * Message 298 that returns one int, leftTimes, read and written as four bytes.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 取消掠夺返回消息 cmd:298
 * 
 */
public class PlunderCancelMessageResp extends AbstractMessage {
	/* 今天剩余可有掠夺次数 */
	private Integer leftTimes;

	public PlunderCancelMessageResp() {
		messageId = 298;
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
		// leftTimes must be set before encoding because it is unboxed to an int.
		ob.writeInt(leftTimes);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}
}
