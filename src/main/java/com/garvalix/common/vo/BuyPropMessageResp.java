/*
 * Wraps a LiegeGoldSilverInfo and moves its gold and silver counts through an eight-byte body.
 * decode fills the held object in place rather than creating a new one.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.LiegeGoldSilverInfo;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 448: the liege's balances after a purchase, two ints, gold then silver.
 */
public class BuyPropMessageResp extends AbstractMessage {

	/**
	 * Created eagerly so decode can call its setters without a null check; passing null to the
	 * setter would make both decode and encode throw.
	 */
	private LiegeGoldSilverInfo liegeGoldSilverInfo = new LiegeGoldSilverInfo();

	public BuyPropMessageResp() {
		super();
		messageId = 448;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeGoldSilverInfo.setGold_num(ib.readInt());
		liegeGoldSilverInfo.setSivler_num(ib.readInt());
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeGoldSilverInfo.getGold_num() == null ? 0 : liegeGoldSilverInfo.getGold_num());
		ob.writeInt(liegeGoldSilverInfo.getSivler_num() == null ? 0 : liegeGoldSilverInfo.getSivler_num());
	}

	public LiegeGoldSilverInfo getLiegeGoldSilverInfo() {
		return liegeGoldSilverInfo;
	}

	public void setLiegeGoldSilverInfo(LiegeGoldSilverInfo liegeGoldSilverInfo) {
		this.liegeGoldSilverInfo = liegeGoldSilverInfo;
	}

}
