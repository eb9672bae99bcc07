/*
 * Request with message id 613 whose body is one int, the liege id; its reply,
 * ChapterListMessageResp, uses id 614.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ChapterListMessageReq extends AbstractMessage {
	/** 爵位id */
	private Integer liegeId;
	{
		// Every instance gets these header values from this initializer.
		messageId = 613;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
	}
	
}
