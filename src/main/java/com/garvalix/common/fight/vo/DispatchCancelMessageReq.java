/*
 * Request with message id 287 whose body is one 4-byte situation id, read by decode and written by
 * encode.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DispatchCancelMessageReq extends AbstractMessage {

	private Integer situationId;

	public DispatchCancelMessageReq() {
		this.messageId = 287;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.situationId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// situationId must be set first, because there is no null fallback and unboxing null
		// throws NullPointerException.
		ob.writeInt(this.situationId.intValue());
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

}
