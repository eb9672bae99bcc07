/*
 * Request carrying only an int liegeId as message 425, answered by EveryDaySignMessageResp (426)
 * with the sign state and item list.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EveryDaySignMessageReq extends AbstractMessage {
	private Integer liegeId;

	public EveryDaySignMessageReq() {
		this.messageId = 425;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId is unboxed, so it must be set before encoding.
		ob.writeInt(liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
