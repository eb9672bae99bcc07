/*
 * Request message 133 sends a city id and then a liege id, each as a 4-byte int, and decode reads
 * them in that order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityMessageReq extends AbstractMessage {

	/**
	 * 城池id
	 */
	private Integer cityId;

	/**
	 * 君主id
	 */
	private Integer liegeId;

	public CityMessageReq() {
		this.messageId = 133;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.cityId = ib.readInt();
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Null ids are written as 0, so encoding never fails on an unset field. A decoded 0 may
		// mean the sender left that field null.
		ob.writeInt(this.cityId == null ? 0 : this.cityId);
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
