/*
 * Request holding only a liege id, exchanged as one 4-byte int by decode and encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorNewNeedMessageReq extends AbstractMessage {
	
	private Integer liegeId;
	
	public ManorNewNeedMessageReq(){
		this.messageId = 449;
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
		// liegeId has no null default, so it must be set before encoding.
		ob.writeInt(this.liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
