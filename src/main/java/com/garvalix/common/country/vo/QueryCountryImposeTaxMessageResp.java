/*
 * Message 494 answers the tax query with five ints: coin amount, food amount, coin limit, food
 * limit and impose count. decode reads them in that order and encode writes them in the same
 * order, turning any unset value into 0.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class QueryCountryImposeTaxMessageResp extends AbstractMessage {

	private Integer coinNum;

	private Integer foodNum;

	private Integer coinLimit;

	private Integer foodLimit;

	private Integer imposeNum;

	public QueryCountryImposeTaxMessageResp() {
		this.messageId = 494;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
	}

	@Override
	public void decode(ChannelBuffer okb) {
		// The read order must match encode. All five values are ints, so swapping two lines would
		// swap the values with no error.
		this.coinNum = okb.readInt();
		this.foodNum = okb.readInt();
		this.coinLimit = okb.readInt();
		this.foodLimit = okb.readInt();
		this.imposeNum = okb.readInt();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// Every field here has a 0 default. A response with only some setters called still encodes
		// all five ints, which is 20 bytes.
		otb.writeInt(this.coinNum == null ? 0 : this.coinNum);
		otb.writeInt(this.foodNum == null ? 0 : this.foodNum);
		otb.writeInt(this.coinLimit == null ? 0 : this.coinLimit);
		otb.writeInt(this.foodLimit == null ? 0 : this.foodLimit);
		otb.writeInt(this.imposeNum == null ? 0 : this.imposeNum);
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

	public Integer getCoinLimit() {
		return coinLimit;
	}
	
	public void setCoinLimit(Integer coinLimit) {
		this.coinLimit = coinLimit;
	}

	public Integer getFoodLimit() {
		return foodLimit;
	}

	public void setFoodLimit(Integer foodLimit) {
		this.foodLimit = foodLimit;
	}

	public Integer getImposeNum() {
		return imposeNum;
	}

	public void setImposeNum(Integer imposeNum) {
		this.imposeNum = imposeNum;
	}

}
