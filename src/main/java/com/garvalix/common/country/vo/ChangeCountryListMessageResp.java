/*
 * Returns the countries offered for a country change: an int count, then per country its id as an
 * int, three shorts for status, self flag and face id, and last the name string. Decode appends
 * each country to the held list in wire order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 更换国家界面消息响应
 * 
 *
 */
public class ChangeCountryListMessageResp extends AbstractMessage {

	/**
	 * 可以选择的国家列表
	 */
	private List<CountryInfo> countryInfoList = new ArrayList<CountryInfo>();
	
	public ChangeCountryListMessageResp() {
		this.messageId = 576;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		int len = ib.readInt();
		for (int i = len; i > 0; i--) {
			CountryInfo countryInfo = new CountryInfo();
			countryInfo.setCountryId(ib.readInt());
			countryInfo.setCountryStatus(ib.readShort());
			// The name is read last, after the fixed-size fields, matching encode; moving it would
			// shift every later field.
			countryInfo.setSelfFlag(ib.readShort());
			countryInfo.setFaceId(ib.readShort());
			countryInfo.setCountryName(this.readString(ib));
			countryInfoList.add(countryInfo);
		}
	}

	public void encode(ChannelBuffer ob) {
		// 国家个数
		int len = 0;
		if (this.countryInfoList != null) {
			len = this.countryInfoList.size();
		}

		ob.writeInt(len);
		for (int i = 0; i < len; i++) {
			CountryInfo countryInfo = this.countryInfoList.get(i);
			// Every numeric field is null-guarded to 0 here, so a partly filled CountryInfo still
			// encodes; the name goes to writeString as it is.
			ob.writeInt(countryInfo.getCountryId() == null ? 0 : countryInfo.getCountryId());
			ob.writeShort(countryInfo.getCountryStatus() == null ? 0 : countryInfo.getCountryStatus());
			ob.writeShort(countryInfo.getSelfFlag() == null ? 0 : countryInfo.getSelfFlag());
			ob.writeShort(countryInfo.getFaceId() == null ? 0 : countryInfo.getFaceId());
			this.writeString(ob, countryInfo.getCountryName());
		}

	}
	
	public List<CountryInfo> getCountryInfoList() {
		return countryInfoList;
	}

	public void setCountryInfoList(List<CountryInfo> countryInfoList) {
		this.countryInfoList = countryInfoList;
	}

}
