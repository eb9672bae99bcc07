/*
 * Requests details for one city, sending the city id and the player id as two ints; message id
 * 327.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查看城市信息
 * 
 *
 */
public class CityDetailMessageReq extends AbstractMessage {
	/**
	 * 城市ID
	 */
	private Integer cityId;

	/**
	 * 玩家ID，为空时发送-1
	 */
	private Integer liegeId;

	public CityDetailMessageReq() {
		this.messageId = 327;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.cityId = ib.readInt();
		this.liegeId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.cityId);
		// A missing player is sent as -1, as the field's note says; decode keeps -1 as a plain
		// value, so a decoded request holds -1, not null.
		ob.writeInt(this.liegeId == null ? -1 : this.liegeId);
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
