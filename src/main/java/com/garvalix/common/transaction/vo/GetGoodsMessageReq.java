/*
 * Request for a liege to collect a product, naming the product and a process id. It is sent as
 * three consecutive ints, 12 bytes in all.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 领取商品
 */

public class GetGoodsMessageReq extends AbstractMessage {
	private Integer liegeId;
	
	private Integer productId;
	
	private Integer processId;

	public GetGoodsMessageReq() {
		messageId = 541;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * Read order is liegeId, productId, processId, and it must match the order used by encode.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		
		productId = ib.readInt();
		
		processId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// All three values are unboxed with no null defaults, so each must be set before encoding.
		ob.writeInt(liegeId);
		
		ob.writeInt(productId);
		
		ob.writeInt(processId);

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

	
	public Integer getProcessId() {
		return processId;
	}

	
	public void setProcessId(Integer processId) {
		this.processId = processId;
	}
	
}
