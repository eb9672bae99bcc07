/*
 * Message 115, whose body is one liege id as a single int; decode reads it and encode writes it.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class OtherManorListMessageReq extends AbstractMessage {
	
	private Integer liegeId;

	public OtherManorListMessageReq() {
		this.messageId = 115;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte)1;
	}
	
	@Override
	public void decode(ChannelBuffer okb) { 
		this.liegeId = okb.readInt();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// liegeId is unboxed here, so encode throws NullPointerException if it was never set.
		otb.writeInt(this.liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	
}
