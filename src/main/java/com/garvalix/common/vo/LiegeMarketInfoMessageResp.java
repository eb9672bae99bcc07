/*
 * Response carrying a byte type followed by four ints: goldNum, silverNum, eveDayBuyNum and
 * leftNum. decode reads them in exactly the order encode writes them, for a 17-byte body (1 + 4 ×
 * 4).
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  小市场信息消息<br>
 */
public class LiegeMarketInfoMessageResp extends AbstractMessage {
	private Byte type;
	private Integer goldNum;
	private Integer silverNum;
	private Integer eveDayBuyNum;
	private Integer leftNum;
	
	public LiegeMarketInfoMessageResp() {
		this.messageId = 462;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		// The read order must mirror encode; since all four numbers are ints, swapping two reads
		// would exchange their values without any error.
		this.type = ib.readByte();
		this.goldNum = ib.readInt();
		this.silverNum = ib.readInt();
		this.eveDayBuyNum = ib.readInt();
		this.leftNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeByte(type);
		ob.writeInt(goldNum);
		ob.writeInt(silverNum);
		ob.writeInt(eveDayBuyNum);
		// Only leftNum falls back to 0 when null; type, goldNum, silverNum and eveDayBuyNum are
		// unboxed directly and must be set before encoding.
		ob.writeInt(leftNum != null ? leftNum : 0);
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public Integer getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	public Integer getSilverNum() {
		return silverNum;
	}

	public void setSilverNum(Integer silverNum) {
		this.silverNum = silverNum;
	}

	public Integer getEveDayBuyNum() {
		return eveDayBuyNum;
	}

	public void setEveDayBuyNum(Integer eveDayBuyNum) {
		this.eveDayBuyNum = eveDayBuyNum;
	}

	public Integer getLeftNum() {
		return leftNum;
	}

	public void setLeftNum(Integer leftNum) {
		this.leftNum = leftNum;
	}

}
