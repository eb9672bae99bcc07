/*
 * Request 585 queries a corps's contribution status, and its body is just the corps ID as one
 * 32-bit int. The reply is message 586.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团当前成员贡献查询请求
 */
public class CorpsContributionQueryMessageReq extends AbstractMessage {
	private Integer corpsId; // 军团id

	public CorpsContributionQueryMessageReq() {
		this.messageId = 585;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.corpsId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Unboxed directly, so corpsId must be set before encoding.
		ob.writeInt(this.corpsId);
	}

	/**
	 * @return the corpsId
	 */
	public Integer getCorpsId() {
		return corpsId;
	}

	/**
	 * @param corpsId
	 *            the corpsId to set
	 */
	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}
}
