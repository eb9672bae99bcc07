/*
 * Request 203 asks for a corps's deputy heads, and its body is the corps ID as one 32-bit int.
 * Reply 204 returns the list.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 副团长信息请求
 */
public class CorpsDeputyMembersMessageReq extends AbstractMessage {
	private Integer corpsId;// 军团ID

	public CorpsDeputyMembersMessageReq() {
		this.messageId = 203;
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
		// Unboxed without a default, so corpsId must be set before encoding.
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
