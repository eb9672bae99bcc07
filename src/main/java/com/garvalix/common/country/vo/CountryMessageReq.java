/*
 * Carries just an int countryId, 4 bytes on the wire. The constructor fixes id 85 and the other
 * header values, and decode reads back what encode writes.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryMessageReq extends AbstractMessage {
	private Integer countryId;

	

	public CountryMessageReq() {
		messageId = 85;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		countryId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// countryId is unboxed here, so it must be set before encode.
		ob.writeInt(countryId);
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}
}
