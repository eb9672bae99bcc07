/*
 * Message 163 whose body is one 4-byte int, the general id, read by decode and written by encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralPractiseEndMessageReq extends AbstractMessage {

	private Integer generalId;
	
	public GeneralPractiseEndMessageReq() {
		super();
		messageId = 163;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		generalId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// generalId is unboxed here, so it must be set before encoding.
		ob.writeInt(generalId);
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

}
