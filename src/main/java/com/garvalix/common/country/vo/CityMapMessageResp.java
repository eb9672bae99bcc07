/*
 * Response message 336 carries a list of cities. The body is a 4-byte count followed by one record
 * per city: country id, city id and size id as 4-byte ints, then the city name string. Two cities,
 * for example, give a count of 2 followed by two such records.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CityInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityMapMessageResp extends AbstractMessage{

	/**
	 * The list starts empty rather than null. decode appends to it without clearing it, so
	 * decoding twice into one instance accumulates entries.
	 */
	private List<CityInfo> cityInfoList = new ArrayList<CityInfo>();

	public CityMapMessageResp() {
		this.messageId = 336;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;

	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		// A count of zero or below makes the loop run no times, which leaves the list unchanged.
		int maxNum = ib.readInt();

		for(int i=maxNum ; i > 0 ; i--){
			CityInfo city = new CityInfo();
			city.setCountryId(ib.readInt());
			city.setId(ib.readInt());
			city.setSizeId(ib.readInt());
			city.setCityName(this.readString(ib));
			this.cityInfoList.add(city);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null list is sent as a count of 0 with no records after it.
		int maxNum = cityInfoList != null ? cityInfoList.size() : 0;
		ob.writeInt(maxNum);

		for (int i = 0; i < maxNum; i++) {
			CityInfo city = cityInfoList.get(i);
			ob.writeInt(city.getCountryId());
			ob.writeInt(city.getId());
			ob.writeInt(city.getSizeId());
			writeString(ob,city.getCityName());
		}
	}

	public List<CityInfo> getCityInfoList() {
		return cityInfoList;
	}

	public void setCityInfoList(List<CityInfo> cityInfoList) {
		this.cityInfoList = cityInfoList;
	}

}
