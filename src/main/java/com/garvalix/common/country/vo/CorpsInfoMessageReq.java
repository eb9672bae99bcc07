/*
 * Request 103 carries a single int, the liege id, as its whole four-byte body.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsInfoMessageReq extends AbstractMessage {
	public CorpsInfoMessageReq(){
		messageId = 103;
		sequenceId = 0;
	    compress = 0;
		encryption = 0;
		version = 1;		
	}
	private Integer liegeId;
	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId is unboxed with no null default, so it must be set before encode runs.
		ob.writeInt(this.liegeId);
	}
	
}
