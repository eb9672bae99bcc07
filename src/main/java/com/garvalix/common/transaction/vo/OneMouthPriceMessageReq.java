/*
 * Request to buy a product at its fixed price, carrying the liege id, product id and password. It
 * matches BidMessageReq without the price field, and its decode and encode use the same field
 * order.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 一口价
 */
public class OneMouthPriceMessageReq extends AbstractMessage{
	
	private Integer liegeId;
	
	private Integer productId;
	
	private String password;
	
	/**
	 * Message id 535 follows the 533 and 534 ids of the bid pair; the other header fields are set
	 * the same way as in the other messages here.
	 */
	public OneMouthPriceMessageReq() {
		messageId = 535;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * Read order is liegeId and productId as ints, then the password string.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		
		productId = ib.readInt();
		
		password = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both ids are unboxed without defaults, so they must be set before encoding; password
		// goes to writeString as it is.
		ob.writeInt(liegeId);
		
		ob.writeInt(productId);
		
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


	
	public String getPassword() {
		return password;
	}


	
	public void setPassword(String password) {
		this.password = password;
	}
	
	

}
