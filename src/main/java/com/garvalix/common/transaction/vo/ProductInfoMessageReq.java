/*
 * Request with id 523 that names a product for a liege as three ints, sent and read in the order
 * liegeId, productId, processId.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ProductInfoMessageReq extends AbstractMessage{

	private Integer liegeId;
	private Integer productId;
	private Integer processId;
	
	
	
	public ProductInfoMessageReq(){
		messageId = 523;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		productId = ib.readInt();
		processId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId has no null fallback, so it must be set before encode, or unboxing throws
		// NullPointerException. A null productId is sent as 0 and a null processId as -1.
		ob.writeInt(liegeId);
		ob.writeInt(productId == null ? 0 : productId);
		ob.writeInt(processId == null ? -1 :processId);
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
