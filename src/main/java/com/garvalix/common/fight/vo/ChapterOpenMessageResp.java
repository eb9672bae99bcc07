/*
 * Reply with message id 642, answering request 641, whose body is one int, the situation id.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 副本挑战回复消息
 * 
 * 
 */
public class ChapterOpenMessageResp extends AbstractMessage {
	private Integer situationId;

	{
		messageId = 642;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		situationId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null situation id goes out as -1, so the receiver reads -1 when none was set.
		ob.writeInt(situationId == null ? -1 : situationId);
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

}
