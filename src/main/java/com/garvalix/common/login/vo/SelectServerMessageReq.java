/*
 * Message 627, whose body is two ints, id then accountId, 8 bytes.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SelectServerMessageReq extends AbstractMessage {

	private Integer id;

	private Integer accountId;

	public SelectServerMessageReq() {
		this.messageId = 627;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.id = ib.readInt();
		this.accountId = ib.readInt();
	}

	/**
	 * Each null field is sent as 0, and decode reads it back as a non-null 0, so a round trip
	 * turns null into 0.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.id == null ? 0 : this.id);
		ob.writeInt(this.accountId == null ? 0 : this.accountId);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

}
