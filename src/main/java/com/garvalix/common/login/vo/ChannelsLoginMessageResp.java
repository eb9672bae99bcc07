/*
 * Reply to the channel login request whose whole body is a single int accountId.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ChannelsLoginMessageResp extends AbstractMessage {
	private Integer accountId;
	
	public ChannelsLoginMessageResp() {
		this.messageId = 393;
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
		// accountId must be non-null here, because writeInt unboxes it with no fallback value.
		ob.writeInt(this.accountId);
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

}
