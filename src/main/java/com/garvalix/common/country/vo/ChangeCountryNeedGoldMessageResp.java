/*
 * Returns the gold cost of a country change as one int, message id 574.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 更换国家
 * 
 *
 */
public class ChangeCountryNeedGoldMessageResp extends AbstractMessage {

	/**
	 * 需要花费的金币数
	 */
	private Integer needGold;
	 
	public ChangeCountryNeedGoldMessageResp() {
		this.messageId = 574;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.needGold = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// An unset cost is sent as 0, so after decode needGold holds 0 rather than null.
		ob.writeInt(this.needGold == null ? 0 : needGold);
	}

	public Integer getNeedGold() {
		return needGold;
	}

	public void setNeedGold(Integer needGold) {
		this.needGold = needGold;
	}
	
}
