/*
 * Response message 404, one above the request's 403, whose body is just the account id as one int.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ServerSessionMessageResp extends AbstractMessage {

	private Integer accountId;

	public ServerSessionMessageResp() {
		this.messageId = 404;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.accountId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// Unboxing needs a non-null accountId, so the caller must set it before encoding.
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
