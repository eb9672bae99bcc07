/*
 * Reply 588 to donation request 587, whose body is a single 32-bit int holding the contribution
 * value; decode and encode mirror each other.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团捐献响应
 */
public class CorpsContributeMessageResp extends AbstractMessage {
	private Integer contribution; // 贡献值

	public CorpsContributeMessageResp() {
		this.messageId = 588;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.contribution = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Unboxed without a null check, so contribution must be set before encoding.
		ob.writeInt(this.contribution);
	}

	/**
	 * @return the contribution
	 */
	public Integer getContribution() {
		return contribution;
	}

	/**
	 * @param contribution
	 *            the contribution to set
	 */
	public void setContribution(Integer contribution) {
		this.contribution = contribution;
	}
}
