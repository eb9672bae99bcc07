/*
 * Request carrying a single liegeId, sent as one 4-byte int that decode reads back from the same
 * position.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  发送是否改名消息<br>
 */
public class IsChangeMessageReq extends AbstractMessage {
	private Integer liegeId;
	
	public IsChangeMessageReq() {
		this.messageId = 557;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId is unboxed here, so it must be set before encoding.
		ob.writeInt(this.liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
