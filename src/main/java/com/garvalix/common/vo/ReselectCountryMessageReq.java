/*
 * Request with message id 475 carrying a liege id and a country id as two 4-byte ints, read by
 * decode in the order encode writes them.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ReselectCountryMessageReq extends AbstractMessage {

	private Integer liegeId;

	private Integer countryId;

	public ReselectCountryMessageReq() {
		messageId = 475;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.countryId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// Both ids are auto-unboxed with no fallback, so each must be non-null before encoding.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.countryId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	/**
	 * Reads the sessionId field inherited from AbstractMessage directly; the session id is not
	 * part of the encoded body.
	 */
	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
