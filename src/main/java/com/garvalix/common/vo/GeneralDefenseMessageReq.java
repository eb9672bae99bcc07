/*
 * Request message with id 27 whose payload is one 4-byte manor id, read and written in a single
 * step.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralDefenseMessageReq extends AbstractMessage {
	
	private Integer manorId;
	
	public GeneralDefenseMessageReq() {
		super();
		this.messageId = 27;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.manorId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// manorId is unboxed with no default, so it must be set before encode is called.
		ob.writeInt(this.manorId);
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	

}
