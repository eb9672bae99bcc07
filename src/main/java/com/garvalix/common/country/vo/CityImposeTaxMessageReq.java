/*
 * Request message 255 names a liege by a 4-byte int id and a city by a 2-byte short id. encode
 * writes them in that order and decode reads them back the same way.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityImposeTaxMessageReq extends AbstractMessage {

	/**
	 * 君主id
	 */
	private Integer liegeId;
	
	/**
	 * 城池id
	 */
	private Short cityId;
	
	public CityImposeTaxMessageReq() {
		this.messageId = 255;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.cityId = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields must be set before encoding, because each is unboxed with no default and a
		// null throws NullPointerException.
		ob.writeInt(this.liegeId);
		ob.writeShort(this.cityId.shortValue());
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getCityId() {
		return cityId;
	}

	public void setCityId(Short cityId) {
		this.cityId = cityId;
	}

}
