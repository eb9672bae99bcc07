/*
 * Returns the allies found for a country as a count-prefixed list, each entry a country name
 * string followed by its city count as an int. Encode and decode walk the entries in the same
 * order, and decode adds to whatever list the instance already holds.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.AllianceCountryInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询结盟国信息
 * 
 *
 */
public class AllianceCountryMessageResp extends AbstractMessage {

	/**
	 * 结盟国信息
	 */
	private List<AllianceCountryInfo> allianceCountryInfoList = new ArrayList<AllianceCountryInfo>();
	
	public AllianceCountryMessageResp() {
		this.messageId = 90;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		int len = ib.readInt();
		// Counts down from len only to repeat the body len times; entries are still appended in
		// wire order, and a count of zero or below adds nothing.
		for (int i = len; i > 0; i--) {
			AllianceCountryInfo allianceCountryInfo = new AllianceCountryInfo();
			allianceCountryInfo.setCountryName(this.readString(ib));
			allianceCountryInfo.setCityNum(ib.readInt());
			this.allianceCountryInfoList.add(allianceCountryInfo);
		}
	}

	public void encode(ChannelBuffer ob) {
		int len = 0;
		if (this.allianceCountryInfoList != null)
			len = this.allianceCountryInfoList.size();
		ob.writeInt(len);
		for (int i = 0; i < len; i++) {
			AllianceCountryInfo allianceCountryInfo = this.allianceCountryInfoList.get(i);
			this.writeString(ob, allianceCountryInfo.getCountryName());
			ob.writeInt(allianceCountryInfo.getCityNum());
		}
	}

	public List<AllianceCountryInfo> getAllianceCountryInfoList() {
		return allianceCountryInfoList;
	}

	public void setAllianceCountryInfoList(
			List<AllianceCountryInfo> allianceCountryInfoList) {
		this.allianceCountryInfoList = allianceCountryInfoList;
	}

}
