/*
 * Request message naming a fund for a liege, with message id 603. On the wire the fund id comes
 * first as a short and the liege id follows as an int, the reverse of the field order. decode
 * reads them in that same order.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

@SuppressWarnings("serial")
public class FundBuyMessageReq extends AbstractMessage {
	/**
     * 领主Id(Int:01)
     */
	private Integer liegeId;
	/**
     * 基金Id(Short:02)
     */
	private Short fundId;

	public FundBuyMessageReq() {
		this.messageId = 603;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.fundId = ib.readShort();
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values are unboxed, so each must be non-null before encoding.
		ob.writeShort(this.fundId);
		ob.writeInt(this.liegeId);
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

	/**
	 * @return the fundId
	 */
	public Short getFundId() {
		return fundId;
	}

	/**
	 * @param fundId
	 *            the fundId to set
	 */
	public void setFundId(Short fundId) {
		this.fundId = fundId;
	}
}
