/*
 * Message 615, whose body is one country id as an int.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class WarScienceListMessageReq extends AbstractMessage {
	
	private Integer countryId;

	public WarScienceListMessageReq() {
		this.messageId = 615;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte)1;
	}
	
	@Override
	public void decode(ChannelBuffer okb) { 
		this.countryId = okb.readInt();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// countryId is unboxed, so encode throws NullPointerException if it was never set.
		otb.writeInt(this.countryId);
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}
	
}
