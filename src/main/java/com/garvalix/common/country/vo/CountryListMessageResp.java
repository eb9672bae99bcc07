/*
 * Carries a list of countries. encode writes an int count and then, for each entry, an int id, a
 * name via writeString and a short rank value. decode rebuilds CountryInfo objects from that same
 * sequence and appends them to countryInfoList.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryListMessageResp extends AbstractMessage {
	private List<CountryInfo> countryInfoList=new ArrayList<CountryInfo>();

	public CountryListMessageResp() {
		messageId = 178;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// A count of zero or less reads nothing, and each pass consumes one record of int, string
		// and short.
		int flag = ib.readInt();
		while (flag > 0) {
			CountryInfo cinfo = new CountryInfo();
			cinfo.setCountryId(ib.readInt());
			cinfo.setCountryName(readString(ib));
			cinfo.setCounScienceRank((short)ib.readShort());
			countryInfoList.add(cinfo);
			flag--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int flag;
		// A null list is sent the same as an empty one, with count 0.
		if(countryInfoList!=null){
			flag = countryInfoList.size();
		}else{
			flag=0;
		}
		ob.writeInt(flag);
		for(int i =0;i<flag;i++){
			CountryInfo cinfo= countryInfoList.get(i);
			ob.writeInt(cinfo.getCountryId());
			writeString(ob, cinfo.getCountryName());
			// The rank is cast to short and takes 2 bytes, matching the readShort in decode.
			ob.writeShort((short)cinfo.getCounScienceRank());
		}
	}

	public List<CountryInfo> getCountryInfoList() {
		return countryInfoList;
	}

	public void setCountryInfoList(List<CountryInfo> countryInfoList) {
		this.countryInfoList = countryInfoList;
	}

}
