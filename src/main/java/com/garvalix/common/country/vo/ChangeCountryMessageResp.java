/*
 * Answers a country change with the id of the player's new base territory as one int; message id
 * 572 pairs with request 571.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 更换国家
 * 
 *
 */
public class ChangeCountryMessageResp extends AbstractMessage {

	/**
	 * 新领地ID
	 */
	private Integer baseManorId;
	 
	public ChangeCountryMessageResp() {
		this.messageId = 572;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.baseManorId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// baseManorId has no null default here, so it must be set before encoding.
		ob.writeInt(this.baseManorId);
	}

	public Integer getBaseManorId() {
		return baseManorId;
	}

	public void setBaseManorId(Integer baseManorId) {
		this.baseManorId = baseManorId;
	}
	
}
