/*
 * Message 606 with an 8-byte body: the gold amount, then the coin amount, each a 4-byte int, read
 * and written in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralPractiseNeedMessageResp extends AbstractMessage {

	private Integer goldNum;
	
	private Integer coinNum;

	public GeneralPractiseNeedMessageResp() {
		super();
		messageId = 606;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		goldNum = ib.readInt();
		coinNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values are unboxed, so both must be set; gold must come before coin to match
		// decode.
		ob.writeInt(goldNum);
		ob.writeInt(coinNum);
	}

	public Integer getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	public Integer getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(Integer coinNum) {
		this.coinNum = coinNum;
	}

}
