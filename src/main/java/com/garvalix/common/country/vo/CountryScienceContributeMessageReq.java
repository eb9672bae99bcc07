/*
 * Request, message id 611, carrying liegeId and coinNum as ints followed by scienceId as a short,
 * 10 bytes in all. decode and encode follow the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceContributeMessageReq extends AbstractMessage {

	private Integer liegeId;// 附庸id
	private Short scienceId; // 科技项目id
	private Integer coinNum; // 金币数量

	public CountryScienceContributeMessageReq() {
		messageId = 611;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	/**
	 * The wire order differs from the declaration order: the short scienceId comes last, after
	 * both ints. Reordering the field declarations does not change the layout; only these
	 * statements define it.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		coinNum = ib.readInt();
		scienceId = ib.readShort();
	}

	/**
	 * All three fields must be non-null before encoding, since unboxing null throws
	 * NullPointerException.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(coinNum);
		ob.writeShort(scienceId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getScienceId() {
		return scienceId;
	}

	public void setScienceId(Short scienceId) {
		this.scienceId = scienceId;
	}

	public Integer getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(Integer coinNum) {
		this.coinNum = coinNum;
	}

}
