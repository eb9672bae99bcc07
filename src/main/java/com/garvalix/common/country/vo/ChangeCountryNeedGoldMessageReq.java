/*
 * Asks how much gold a country change costs for one player, sending only the player id as an int;
 * message id 573 pairs with response 574.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 更换国家
 * 
 *
 */
public class ChangeCountryNeedGoldMessageReq extends AbstractMessage {

	/**
	 * 功勋人物ID
	 */
	private Integer liegeId;
	 
	public ChangeCountryNeedGoldMessageReq() {
		this.messageId = 573;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
