/*
 * Encodes a shop purchase as a thirteen-byte body: one type byte followed by three ints. Unlike
 * the market request the byte comes first, so the two layouts are not interchangeable even though
 * their fields look alike.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 447: buys a shop prop. The body is the shop type byte, then liege id, prop id and
 * amount.
 */
public class BuyPropMessageReq extends AbstractMessage {

	private Byte type;
	private Integer liegeId;
	private Integer propId;
	private Integer buyNum;

	public BuyPropMessageReq() {
		super();
		messageId = 447;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The order here must match encode below; each read advances the buffer's reader index.
		type = ib.readByte();
		liegeId = ib.readInt();
		propId = ib.readInt();
		buyNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Any null field becomes 0 on the wire.
		ob.writeByte(type == null ? 0 : type);
		ob.writeInt(liegeId == null ? 0 : liegeId);
		ob.writeInt(propId == null ? 0 : propId);
		ob.writeInt(buyNum == null ? 0 : buyNum);
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getPropId() {
		return propId;
	}

	public void setPropId(Integer propId) {
		this.propId = propId;
	}

	public Integer getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}

}
