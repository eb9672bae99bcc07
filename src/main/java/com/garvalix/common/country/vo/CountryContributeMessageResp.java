/*
 * Carries eight int counters: guokuCoin, guokuFood, zijiCoin, zijiFood, dayCoin, dayFood, goldNum
 * and dayGoldNum. Each is written and read as a 4-byte int in that order, so the body is a fixed
 * 32 bytes with no count or length prefix. decode relies purely on position, which is why the read
 * and write sequences must stay identical.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryContributeMessageResp extends AbstractMessage {
//	[自己国库的铜钱数:Int][自己国库的粮草][自己个人铜钱数][粮草][今日上缴的铜钱数][今日上缴的粮草]
	private Integer guokuCoin;
	private Integer guokuFood;
	private Integer zijiCoin;
	private Integer zijiFood;
	private Integer dayCoin;
	private Integer dayFood;
	/**
	 * goldNum and dayGoldNum travel as the seventh and eighth ints, after the six values listed in
	 * the layout comment above.
	 */
	private Integer goldNum;
	private Integer dayGoldNum;
	
	public CountryContributeMessageResp() {
		messageId = 488;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
		
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Every slot has the same 4-byte width, so swapping two lines here or in encode would
		// silently swap two counters instead of failing.
		guokuCoin=ib.readInt();
		guokuFood=ib.readInt();
		zijiCoin=ib.readInt();
		zijiFood=ib.readInt();
		dayCoin=ib.readInt();
		dayFood=ib.readInt();
		goldNum=ib.readInt();
		dayGoldNum=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Each boxed field is unboxed by writeInt, so all eight must be set before encode is
		// called.
		ob.writeInt(guokuCoin);
		ob.writeInt(guokuFood);
		ob.writeInt(zijiCoin);
		ob.writeInt(zijiFood);
		ob.writeInt(dayCoin);
		ob.writeInt(dayFood);
		ob.writeInt(goldNum);
		ob.writeInt(dayGoldNum);
	}

	public Integer getGuokuCoin() {
		return guokuCoin;
	}

	public void setGuokuCoin(Integer guokuCoin) {
		this.guokuCoin = guokuCoin;
	}

	public Integer getGuokuFood() {
		return guokuFood;
	}

	public void setGuokuFood(Integer guokuFood) {
		this.guokuFood = guokuFood;
	}

	public Integer getZijiCoin() {
		return zijiCoin;
	}

	public void setZijiCoin(Integer zijiCoin) {
		this.zijiCoin = zijiCoin;
	}

	public Integer getZijiFood() {
		return zijiFood;
	}

	public void setZijiFood(Integer zijiFood) {
		this.zijiFood = zijiFood;
	}

	public Integer getDayCoin() {
		return dayCoin;
	}

	public void setDayCoin(Integer dayCoin) {
		this.dayCoin = dayCoin;
	}

	public Integer getDayFood() {
		return dayFood;
	}

	public void setDayFood(Integer dayFood) {
		this.dayFood = dayFood;
	}

	public Integer getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	public Integer getDayGoldNum() {
		return dayGoldNum;
	}

	public void setDayGoldNum(Integer dayGoldNum) {
		this.dayGoldNum = dayGoldNum;
	}

}
