/*
 * Wire message 309 carrying the single situation id to cancel; its body is one 4-byte int.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class AttackCityCancelMessageReq extends AbstractMessage
{
	private Integer	situationId;
	
	public AttackCityCancelMessageReq()
	{
		super();
		messageId = 309;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	/**
	 * decode and encode use the same single-int layout; encode unboxes situationId, so it throws
	 * NullPointerException if the id was never set.
	 */
	public void decode(ChannelBuffer ib)
	{
		this.situationId = ib.readInt();
		
	}
	public void encode(ChannelBuffer ob)
	{
		ob.writeInt(situationId);
	}
	public Integer getSituationId() {
		return situationId;
	}
	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

}
