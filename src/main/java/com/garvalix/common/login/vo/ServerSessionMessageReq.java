/*
 * Request message 403 whose body is a single int account id, read by decode and written by encode.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ServerSessionMessageReq extends AbstractMessage {

	private Integer accountId;

	public ServerSessionMessageReq() {
		this.messageId = 403;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.accountId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// accountId must be set first, because a null value fails unboxing here with a
		// NullPointerException.
		ob.writeInt(this.accountId);
	}

	/**
	 * @return the accountId
	 */
	public Integer getAccountId() {
		return accountId;
	}

	/**
	 * @param accountId
	 *            the accountId to set
	 */
	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	
	
}
