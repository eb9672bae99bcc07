/*
 * Wire message 621 asking for one barrier's details by id; its body is one 4-byte int.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class BarrierDetailMessageReq extends AbstractMessage
{
	private Integer	barrierId;
	
	public BarrierDetailMessageReq()
	{
		super();
		messageId = 621;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	public void decode(ChannelBuffer ib)
	{
		this.barrierId = ib.readInt();
	}
	/**
	 * Unboxes barrierId, so it must be set before encoding.
	 */
	public void encode(ChannelBuffer ob)
	{
		ob.writeInt(barrierId);
	}
	
	//getter u.setter
	public Integer getBarrierId() {
		return barrierId;
	}

	public void setBarrierId(Integer barrierId) {
		this.barrierId = barrierId;
	}

}
