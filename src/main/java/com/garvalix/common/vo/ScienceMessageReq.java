/*
 * Request with message id 35 naming one liege as a single 4-byte int.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ScienceMessageReq extends AbstractMessage {

	private Integer liegeId;

	public ScienceMessageReq() {
		messageId = 35;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// liegeId is auto-unboxed here with no fallback, so it must be set before encoding.
		ob.writeInt(this.liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
