/*
 * Carries four int amounts, treasuryCoinNum, treasuryFoodNum, liegeCoinNum and liegeFoodNum, as 16
 * bytes in that order. decode copies them straight into the fields. encode writes 0 for any field
 * still null, so a partly filled reply can still be encoded.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryImposeTaxMessageResp extends AbstractMessage {
//	[当前国库铜钱数:Int][当前国库粮草数:Int][武将铜钱数:Int][粮草数:Int]
	private Integer treasuryCoinNum;//当前国库铜钱数
	private Integer treasuryFoodNum;//当前国库粮草数
	private Integer liegeCoinNum;//武将铜钱数
	private Integer liegeFoodNum;//粮草数

	public CountryImposeTaxMessageResp() {
		messageId = 492;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Fields are matched by position alone, so this order mirrors encode.
		treasuryCoinNum=ib.readInt();
		treasuryFoodNum=ib.readInt();
		liegeCoinNum=ib.readInt();
		liegeFoodNum=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The null checks keep writeInt from unboxing an unset field. For example, a reply with
		// only treasuryCoinNum set to 500 is written as 500, 0, 0, 0.
		ob.writeInt(treasuryCoinNum==null?0:treasuryCoinNum);
		ob.writeInt(treasuryFoodNum==null?0:treasuryFoodNum);
		ob.writeInt(liegeCoinNum==null?0:liegeCoinNum);
		ob.writeInt(liegeFoodNum!=null?liegeFoodNum:0);
	}

	public Integer getTreasuryCoinNum() {
		return treasuryCoinNum;
	}

	public void setTreasuryCoinNum(Integer treasuryCoinNum) {
		this.treasuryCoinNum = treasuryCoinNum;
	}

	public Integer getTreasuryFoodNum() {
		return treasuryFoodNum;
	}

	public void setTreasuryFoodNum(Integer treasuryFoodNum) {
		this.treasuryFoodNum = treasuryFoodNum;
	}

	public Integer getLiegeCoinNum() {
		return liegeCoinNum;
	}

	public void setLiegeCoinNum(Integer liegeCoinNum) {
		this.liegeCoinNum = liegeCoinNum;
	}

	public Integer getLiegeFoodNum() {
		return liegeFoodNum;
	}

	public void setLiegeFoodNum(Integer liegeFoodNum) {
		this.liegeFoodNum = liegeFoodNum;
	}
	
}
