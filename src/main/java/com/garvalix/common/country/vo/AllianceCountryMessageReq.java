/*
 * Asks for the allies of one country, sending only the country id as a 4-byte int; message id 89
 * pairs with response 90.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询结盟国信息
 * 
 *
 */
public class AllianceCountryMessageReq extends AbstractMessage {

	/**
	 * 国家ID
	 */
	private Integer countryId;
	
	public AllianceCountryMessageReq() {
		this.messageId = 89;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.countryId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// countryId is unboxed to a primitive int, so it must be set before encoding.
		ob.writeInt(this.countryId);
	}
	
	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

}
