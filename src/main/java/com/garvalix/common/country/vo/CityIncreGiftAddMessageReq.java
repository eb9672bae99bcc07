/*
 * Request message 229 sends a liege id, a city id and a type code. encode writes two 4-byte ints
 * and then a 2-byte short, and decode reads them back in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityIncreGiftAddMessageReq extends AbstractMessage {

	/**
	 * 君主id
	 */
	private Integer liegeId;

	/**
	 * 城池id
	 */
	private Integer cityId;

	/**
	 * 增加的类型
	 */
	private Short type;
	
	public CityIncreGiftAddMessageReq() {
		this.messageId = 229;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		// Here the city id takes a full 4-byte int, whereas the tax request, message 255, sends
		// its city id as a 2-byte short.
		this.cityId = ib.readInt();
		this.type = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// All three fields must be non-null before encoding, because each is unboxed without a
		// default.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.cityId);
		ob.writeShort(this.type.shortValue());
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}
}
