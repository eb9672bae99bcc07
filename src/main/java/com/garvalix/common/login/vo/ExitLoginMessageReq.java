/*
 * Request message 405 whose only content is an account id, read and written as one 4-byte int.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ExitLoginMessageReq extends AbstractMessage{
	
    /** 玩家账号ID*/
	private Integer accountId;
	
	public ExitLoginMessageReq() {
		super();
		this.messageId = 405;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.accountId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
              // accountId is unboxed here, so it must be set before encoding; a null value throws
              // NullPointerException.
              ob.writeInt(this.accountId);
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
	
	
}
