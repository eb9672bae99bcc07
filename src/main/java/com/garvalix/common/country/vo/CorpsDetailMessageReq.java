/*
 * Request 247 asks for one corps's details by ID, and its body is that ID as a single 32-bit int.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询指定军团详细信息请求
 */
public class CorpsDetailMessageReq extends AbstractMessage {
	private Integer corpsId;// 军团ID

	public CorpsDetailMessageReq() {
		this.messageId = 247;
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
