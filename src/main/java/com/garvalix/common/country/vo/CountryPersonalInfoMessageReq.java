/*
 * Request, message id 87, that carries two ints, liegeId then countryId, in the same order in
 * decode and encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryPersonalInfoMessageReq extends AbstractMessage {
	private Integer liegeId; // 附庸 id

	private Integer countryId; // 国家 id

	public CountryPersonalInfoMessageReq() {
		messageId = 87;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		countryId = ib.readInt();
	}

	/**
	 * Unlike the response classes, encode has no null guard. Both fields must be set before
	 * encoding, because unboxing a null Integer throws NullPointerException.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(countryId);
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
}
