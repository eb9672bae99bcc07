/*
 * Request sent when a liege bids on a product or buys a consigned one. It carries the liege id,
 * product id, offered current price and a password. decode and encode must keep the same field
 * order, because the buffer holds no field tags.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 竞买或者寄售购买
 */

public class BidMessageReq extends AbstractMessage {
	private Integer liegeId;
	
	private Integer productId;
	
	private Integer curPrice;
	
	private String password;


	/**
	 * Message id 533 pairs with the 534 set in BidMessageResp; the other header fields are fixed
	 * at 0 apart from version 1.
	 */
	public BidMessageReq() {
		messageId = 533;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * Fields are read in the order liegeId, productId, curPrice, then password, giving 12 bytes of
	 * ints before the string.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		//竞买者Id 或者寄售购买者id
		liegeId = ib.readInt();
		
		productId = ib.readInt();
		
		curPrice = ib.readInt();
		
		password = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The three Integers are unboxed with no null default, so each must be set before encode
		// or a NullPointerException is thrown.
		ob.writeInt(liegeId);
		
		ob.writeInt(productId);
		
		ob.writeInt(curPrice);
		
		this.writeString(ob, password);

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

	
	public Integer getCurPrice() {
		return curPrice;
	}

	
	public void setCurPrice(Integer curPrice) {
		this.curPrice = curPrice;
	}

	
	public String getPassword() {
		return password;
	}

	
	public void setPassword(String password) {
		this.password = password;
	}

	
}
