/*
 * Encodes a market purchase as a ten-byte body: an int liege id, two single-byte codes, then an
 * int amount. decode reads and encode writes the fields in that order, so both sides must agree on
 * it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 463: buys copper or grain at the market. The body is liege id, currency byte (0 gold, 1
 * silver), resource byte (0 copper, 1 grain), then the amount.
 */
public class BuyMarketResourceMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Byte type;
	private Byte buyType;
	private Integer buyNum;

	public BuyMarketResourceMessageReq() {
		super();
		messageId = 463;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		// type is the currency byte and buyType the resource byte, read in that order; swapping
		// these two reads would mix up currency and resource.
		type = ib.readByte();
		buyType = ib.readByte();
		buyNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId == null ? 0 : liegeId);
		// A missing code goes out as 0, which by the codes above means gold or copper.
		ob.writeByte(type == null ? 0 : type);
		ob.writeByte(buyType == null ? 0 : buyType);
		ob.writeInt(buyNum == null ? 0 : buyNum);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public Byte getBuyType() {
		return buyType;
	}

	public void setBuyType(Byte buyType) {
		this.buyType = buyType;
	}

	public Integer getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}

}
