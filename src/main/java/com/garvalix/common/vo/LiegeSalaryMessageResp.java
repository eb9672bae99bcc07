/*
 * Response carrying two ints, coinNum then foodNum, which encode writes and decode reads in that
 * fixed order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  领取俸禄的响应消息<br>
 */
public class LiegeSalaryMessageResp extends AbstractMessage {
	private Integer coinNum; //领取的铜币数量
	private Integer foodNum; //领取的粮草数量
	
	public LiegeSalaryMessageResp() {
		this.messageId = 468;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) { 
		// Order matters here: both fields are ints, so reading them the other way round would swap
		// the coin and food amounts without any error.
		this.coinNum = ib.readInt();
		this.foodNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values are unboxed, so each must be set before encoding.
		ob.writeInt(coinNum);
		ob.writeInt(foodNum);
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
