/*
 * Reply with message id 302, one above the request id 301, whose whole body is a single int
 * holding the left times count.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 取消 收复下城镇回复消息
 * 
 * 
 */
public class BlockCancelMessageResp extends AbstractMessage {

	private Integer leftTimes;

	{
		messageId = 302;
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
		// Writes the same four bytes that decode reads back.
		ob.writeInt(leftTimes);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}
	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
