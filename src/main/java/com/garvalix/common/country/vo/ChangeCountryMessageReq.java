/*
 * Asks to move a player to another country, sending player id then target country id as two ints.
 * It also exposes the session id held by the base message through its own getter and setter.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 更换国家
 * 
 *
 */
public class ChangeCountryMessageReq extends AbstractMessage {

	/**
	 * 功勋人物ID
	 */
	private Integer liegeId;
	
	/**
	 * 需要转化的国家ID
	 */
	private Integer toCountryId;
	 
	public ChangeCountryMessageReq() {
		this.messageId = 571;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.toCountryId = ib.readInt();
	}

	/**
	 * The order liegeId then toCountryId must match decode; both are unboxed, so both need values
	 * before encoding.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
		ob.writeInt(this.toCountryId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getToCountryId() {
		return toCountryId;
	}

	public void setToCountryId(Integer toCountryId) {
		this.toCountryId = toCountryId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
}
