/*
 * Message 297 that carries one situation id as a four-byte int, read and written in the same
 * position.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 取消掠夺消息 cmd:297
 * 
 */
public class PlunderCancelMessageReq extends AbstractMessage {
	/* 军情的id */
	private Integer situationId;

	public PlunderCancelMessageReq() {
		messageId = 297;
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
		// situationId is unboxed, so it must be set before encoding.
		ob.writeInt(situationId);
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}
}
