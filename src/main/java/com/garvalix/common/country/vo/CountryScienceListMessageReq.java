/*
 * Request, message id 607, carrying only a countryId int. encode unboxes it without a guard, so
 * countryId must be set before sending or a NullPointerException is thrown.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceListMessageReq extends AbstractMessage {

	private Integer countryId;

	public CountryScienceListMessageReq() {
		messageId = 607;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		countryId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(countryId);
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

}
