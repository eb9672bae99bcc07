/*
 * Request 217 asks for a corps's review list, and its body is two 32-bit ints, corps ID then liege
 * ID. Decode reads them in the same order that encode writes them.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 审查人员列表请求
 */
public class CorpsCheckListMessageReq extends AbstractMessage {
	private Integer corpsId;

	private Integer liegeId;

	public CorpsCheckListMessageReq() {
		this.messageId = 217;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.corpsId = ib.readInt();
		this.liegeId = ib.readInt();
	}

	/**
	 * Both fields are unboxed here, so each must be set before encoding. Swapping this order, or
	 * decode's, would make the peer read the liege ID as the corps ID.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.corpsId);
		ob.writeInt(this.liegeId);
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

	/**
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * @param liegeId
	 *            the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
