/*
 * Carries liegeId, a short cityId, coinNum and foodNum as int, short, int, int, 14 bytes in all.
 * decode reads them back in the same order encode writes them.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryImposeTaxMessageReq extends AbstractMessage {
//	[对方武将Id:Int][城池Id:Short][铜钱数:Int][粮草数:Int]
	private Integer liegeId;
	private Short cityId;
	private Integer coinNum;
	private Integer foodNum;

	public CountryImposeTaxMessageReq() {
		messageId = 491;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId=ib.readInt();
		// cityId is the only 2-byte field, and reading it as an int would misalign coinNum and
		// foodNum.
		cityId=ib.readShort();
		coinNum=ib.readInt();
		foodNum=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// All four boxed fields are unboxed on write, so each needs a value before encode.
		ob.writeInt(liegeId);
		ob.writeShort(cityId);
		ob.writeInt(coinNum);
		ob.writeInt(foodNum);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getCityId() {
		return cityId;
	}

	public void setCityId(Short cityId) {
		this.cityId = cityId;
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
