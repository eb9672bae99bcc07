/*
 * Request that carries only a liege id, as one 4-byte int read by decode and written by encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:省份属性buff信息
 */
public class LiegeStatusMessageReq extends AbstractMessage {
	private Integer liegeId;

	public LiegeStatusMessageReq() {
		this.messageId = 83;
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
		// encode unboxes liegeId, so a null value throws NullPointerException instead of writing
		// anything.
		ob.writeInt(liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
