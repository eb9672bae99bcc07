/*
 * Request message 371 carries a liege id, a city id and a liege name. On the wire the order is
 * liegeId, cityId, liegeName, which is not the declaration order. decode and encode must keep to
 * that same sequence.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityMasterStepMessageReq extends AbstractMessage {

	/**
	 * 君主id
	 */
	private Integer liegeId;

	/**
	 * 君主名称
	 */
	private String liegeName;

	/**
	 * 城池id
	 */
	private Integer cityId;

	public CityMasterStepMessageReq() {
		this.messageId = 371;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.cityId = ib.readInt();
		this.liegeName = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Unset ids are written as -1, so a receiver sees -1 for any id the sender left null.
		ob.writeInt(this.liegeId == null ? -1 : this.liegeId);
		ob.writeInt(this.cityId == null ? -1 : this.cityId);
		this.writeString(ob, this.liegeName);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

}
