/*
 * Response message with id 62 whose entire payload is a single 2-byte isSuccess short.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralCreateMessageResp extends AbstractMessage {
	private Short isSuccess;
	
	public GeneralCreateMessageResp() {
		super();
		this.messageId = 62;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.isSuccess = ib.readShort();
	}

	public void encode(ChannelBuffer ob) {
		// An unset isSuccess is written as 1, not 0, so a response built without calling
		// setIsSuccess still sends 1.
		ob.writeShort(this.isSuccess==null ? 1: this.isSuccess);
	}

	public Short getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(Short isSuccess) {
		this.isSuccess = isSuccess;
	}

	

}
