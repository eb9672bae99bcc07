/*
 * Request message 549 has a body that is a single 4-byte liege id, written by encode and read back
 * by decode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityImposeTogetherMessageReq extends AbstractMessage {

	/**
	 * 君主id
	 */
	private Integer liegeId;

	public CityImposeTogetherMessageReq() {
		this.messageId = 549;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId must be set before encoding, because unboxing a null here throws
		// NullPointerException.
		ob.writeInt(this.liegeId);
	}


	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
