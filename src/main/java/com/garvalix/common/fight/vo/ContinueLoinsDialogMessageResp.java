/*
 * Message 506, whose body is two ints, silver then gold, 8 bytes in all.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ContinueLoinsDialogMessageResp extends AbstractMessage {

	private Integer silverNum;

	private Integer goldNum;

	public ContinueLoinsDialogMessageResp() {
		this.messageId = 506;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	/**
	 * Reads in the same order that encode writes; a body shorter than 8 bytes makes Netty throw.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		this.silverNum = ib.readInt();
		this.goldNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Null becomes 0 on the wire, so the receiver cannot tell an unset count from zero.
		ob.writeInt(this.silverNum == null ? 0 : this.silverNum);
		ob.writeInt(this.goldNum == null ? 0 : this.goldNum);
	}

	public Integer getSilverNum() {
		return silverNum;
	}

	public void setSilverNum(Integer silverNum) {
		this.silverNum = silverNum;
	}

	public Integer getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

}
