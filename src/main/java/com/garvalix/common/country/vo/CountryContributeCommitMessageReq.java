/*
 * Carries six values in a fixed order: liegeId, coinNum, foodNum, a short type, goldNum and
 * toLiegeId. They are five 4-byte ints plus one 2-byte short, 22 bytes in all. decode reads them
 * in exactly the order encode writes them, so a change to the order or a width must be made in
 * both methods together.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryContributeCommitMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Integer coinNum;
	private Integer foodNum;
	private short type;
	private Integer goldNum;
	private Integer toLiegeId;

	public CountryContributeCommitMessageReq() {
		messageId = 489;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId=ib.readInt();
		coinNum=ib.readInt();
		foodNum=ib.readInt();
		// type is the only 2-byte field, and reading it with readInt would shift goldNum and
		// toLiegeId.
		type=ib.readShort();
		goldNum=ib.readInt();
		toLiegeId=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(coinNum);
		ob.writeInt(foodNum);
		ob.writeShort(type);
		ob.writeInt(goldNum);
		// A null toLiegeId is written as 0, so the message keeps its 22-byte length when no target
		// is given.
		ob.writeInt(toLiegeId!=null?toLiegeId:0);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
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

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public Integer getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	public Integer getToLiegeId() {
		return toLiegeId;
	}

	public void setToLiegeId(Integer toLiegeId) {
		this.toLiegeId = toLiegeId;
	}
	
}
