/*
 * Wire message 310, numbered one above AttackCityCancelMessageReq's 309; its body is one 4-byte
 * leftTimes int.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class AttackCityCancelMessageResp extends AbstractMessage
{
	private Integer	leftTimes;
	
	public AttackCityCancelMessageResp()
	{
		super();
		messageId = 310;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	public void decode(ChannelBuffer ib)
	{
		this.leftTimes = ib.readInt();
	}
	/**
	 * Unboxes leftTimes, so leftTimes must be set before encoding or a NullPointerException is
	 * thrown.
	 */
	public void encode(ChannelBuffer ob)
	{
		ob.writeInt(leftTimes);
	}
	public Integer getLeftTimes() {
		return leftTimes;
	}
	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
