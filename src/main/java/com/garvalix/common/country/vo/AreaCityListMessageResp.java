/*
 * Returns city records as a count-prefixed list; each record is id, country id and size id as
 * ints, then a fight-status short, 14 bytes per city.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CityInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询所有地图消息响应
 * 
 *
 */
public class AreaCityListMessageResp extends AbstractMessage {

	/**
	 * 所有城市信息
	 */
	private List<CityInfo> cityInfoList = new ArrayList<CityInfo>();
	
	public AreaCityListMessageResp() {
		this.messageId = 192;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {

		int len = ib.readInt();
		// Decoded cities are added to the existing cityInfoList, so decoding twice into one
		// instance mixes both results.
		for (int i = len; i > 0; i--) {
			CityInfo cityInfo = new CityInfo();
			cityInfo.setId(ib.readInt());
			cityInfo.setCountryId(ib.readInt());
			cityInfo.setSizeId(ib.readInt());
			cityInfo.setFightStatus(ib.readShort());
			cityInfoList.add(cityInfo);
		}
	}

	public void encode(ChannelBuffer ob) {

		int len = 0;
		if (this.cityInfoList != null)
			len = this.cityInfoList.size();
		ob.writeInt(len);
		for (int i = 0; i < len; i++) {
			CityInfo cityInfo = this.cityInfoList.get(i);
			ob.writeInt(cityInfo.getId());
			ob.writeInt(cityInfo.getCountryId());
			ob.writeInt(cityInfo.getSizeId());
			// Only fightStatus gets a default, a null status going out as 0, while the three int
			// fields are unboxed as they are.
			ob.writeShort(cityInfo.getFightStatus() == null ? 0 : cityInfo.getFightStatus());
		}
	}

	public List<CityInfo> getCityInfoList() {
		return cityInfoList;
	}

	public void setCityInfoList(List<CityInfo> cityInfoList) {
		this.cityInfoList = cityInfoList;
	}

}
