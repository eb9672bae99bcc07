/*
 * Message with id 421 that carries a country id, a size id and a city id as three ints, followed
 * by a short fight status. decode reads the fields in the order encode writes them, and since the
 * status takes two bytes the whole body is fourteen bytes.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityChangeNoticeMessageResp extends AbstractMessage {
	private Integer countryId;
	private Integer sizeId;
	private Integer cityId;
	/** 战斗状态 */
	private Short fightStatus;

	{
		messageId = 421;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		countryId = ib.readInt();
		sizeId = ib.readInt();
		cityId = ib.readInt();
		fightStatus = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(countryId);
		ob.writeInt(sizeId);
		ob.writeInt(cityId);
		// A null fight status is written as 0, and the short width keeps values within -32768 to
		// 32767.
		ob.writeShort(fightStatus == null ? 0 : fightStatus);
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public Integer getSizeId() {
		return sizeId;
	}

	public void setSizeId(Integer sizeId) {
		this.sizeId = sizeId;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Short getFightStatus() {
		return fightStatus;
	}

	public void setFightStatus(Short fightStatus) {
		this.fightStatus = fightStatus;
	}

}
