/*
 * Response with message id 102 carrying coin and food amounts as two 4-byte ints, in the same
 * order for decode and encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ResourceChangeMessageResp extends AbstractMessage {

	private Integer coinNum;

	private Integer foodNum;

	public ResourceChangeMessageResp() {
		messageId = 102;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.coinNum = ib.readInt();
		this.foodNum = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// Both values are auto-unboxed with no fallback, so each must be set before encoding or a
		// NullPointerException is thrown.
		ob.writeInt(this.coinNum);
		ob.writeInt(this.foodNum);
	}

	public Integer getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(Integer coinNum) {
		this.coinNum = coinNum;
	}

	public Integer getFoodNum() {
		return foodNum;
	}

	public void setFoodNum(Integer foodNum) {
		this.foodNum = foodNum;
	}

}
