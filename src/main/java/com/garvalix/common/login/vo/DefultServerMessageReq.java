/*
 * Request carrying one int accountId under message id 623, answered by DefultServerMessageResp
 * with id 624.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DefultServerMessageReq extends AbstractMessage {
	private Integer accountId;

	public DefultServerMessageReq() {
		this.messageId = 623;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.accountId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// accountId is unboxed, so it must be set first; the body is exactly four bytes.
		ob.writeInt(accountId);
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

}
