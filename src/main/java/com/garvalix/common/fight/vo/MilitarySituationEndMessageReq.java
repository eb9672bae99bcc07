/*
 * Message 337 that carries a single situation id as one four-byte int, which decode reads and
 * encode writes in the same position.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军情处理完毕消息 cmd:337
 * 
 */
public class MilitarySituationEndMessageReq extends AbstractMessage {
	private Integer situationId;

	public MilitarySituationEndMessageReq() {
		messageId = 337;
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
		// situationId must be set before encoding, since it is unboxed to an int with no default.
		ob.writeInt(situationId);
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}
}
