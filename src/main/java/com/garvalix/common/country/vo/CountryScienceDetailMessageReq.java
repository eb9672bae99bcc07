/*
 * Request, message id 609, carrying countryId as an int followed by scienceId and type as shorts,
 * 4 + 2 + 2 = 8 bytes. decode and encode use the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceDetailMessageReq extends AbstractMessage {

	private Integer countryId;
	private Short scienceId;
	private Short type;

	public CountryScienceDetailMessageReq() {
		messageId = 609;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		countryId = ib.readInt();
		scienceId = ib.readShort();
		type = ib.readShort();
	}

	/**
	 * There is no null guard here. countryId, scienceId and type must all be set first, or
	 * unboxing throws NullPointerException.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(countryId);
		ob.writeShort(scienceId);
		ob.writeShort(type);
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public Short getScienceId() {
		return scienceId;
	}

	public void setScienceId(Short scienceId) {
		this.scienceId = scienceId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}
}
