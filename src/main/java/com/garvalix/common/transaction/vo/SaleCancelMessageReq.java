/*
 * Request with id 537 that identifies a product to cancel for a liege, plus a two-byte type. Both
 * sides send and read these in the order liegeId, productId, type.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleCancelMessageReq extends AbstractMessage  {
	private Integer liegeId;
	private Integer productId;
	private Short   type;  //类型，区分武将寄售，装备寄售，还是物品寄售
	
	public SaleCancelMessageReq(){
		messageId = 537;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		productId = ib.readInt();
		type = ib.readShort();
	}

	/**
	 * Nothing here has a null fallback: liegeId, productId and type must all be set, or unboxing
	 * throws NullPointerException on the first null.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(productId);
		ob.writeShort(type);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}
	
	
}
