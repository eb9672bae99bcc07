/*
 * Sends one int country id as its whole payload, decoded and encoded as a single four-byte int.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class JoinInNewCountryMessageReq extends AbstractMessage{
	private Integer countryId;

	public JoinInNewCountryMessageReq() {
		this.messageId = 0x2b8;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		countryId=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// countryId must be set before encoding, because a null value throws NullPointerException
		// on unboxing.
		ob.writeInt(countryId);
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

}
