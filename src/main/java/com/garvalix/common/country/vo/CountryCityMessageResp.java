/*
 * Carries one page of city records. encode writes curPageSize, totalPageSize and totalCount as
 * ints, then an int record count, then each city's id, name and two coordinates. decode reads that
 * same sequence back and appends the records to countryCityInfoList. Nothing in the stream marks
 * where one field ends and the next begins, so both methods must keep the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CountryCityInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryCityMessageResp extends AbstractMessage {
	private Integer curPageSize;
	private Integer totalPageSize;
	private Integer totalCount;
	private List<CountryCityInfo> countryCityInfoList=new ArrayList<CountryCityInfo>();

	public CountryCityMessageResp() {
		messageId = 118;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		totalCount = ib.readInt();
		// The count read here drives the loop. Zero or a negative value adds no records, and each
		// pass builds one CountryCityInfo from an int, a string and two ints.
		int flag = ib.readInt();
		while (flag > 0) {
			CountryCityInfo cinfo = new CountryCityInfo();
			cinfo.setCityId(ib.readInt());
			cinfo.setCityName(readString(ib));
			cinfo.setCoordinateX(ib.readInt());
			cinfo.setCoordinateY(ib.readInt());
			countryCityInfoList.add(cinfo);
			flag--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(curPageSize);
		ob.writeInt(totalPageSize);
		ob.writeInt(totalCount);
		// A null list is sent as count 0, so the receiver reads no records. A list of 3 cities
		// writes 3 followed by 3 records.
		int flag;
		if(countryCityInfoList!=null){
			flag = countryCityInfoList.size();
		}else{
			flag=0;
		}
		ob.writeInt(flag);
		for(int i =0;i<flag;i++){
			CountryCityInfo cinfo= countryCityInfoList.get(i);
			ob.writeInt(cinfo.getCityId());
			writeString(ob, cinfo.getCityName());
			// Missing coordinates are written as 0, so every record still carries both coordinate
			// ints and decode stays aligned.
			ob.writeInt(cinfo.getCoordinateX()==null?0:cinfo.getCoordinateX());
			ob.writeInt(cinfo.getCoordinateY()==null?0:cinfo.getCoordinateY());
		}
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getTotalPageSize() {
		return totalPageSize;
	}

	public void setTotalPageSize(Integer totalPageSize) {
		this.totalPageSize = totalPageSize;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public List<CountryCityInfo> getCountryCityInfoList() {
		return countryCityInfoList;
	}

	public void setCountryCityInfoList(List<CountryCityInfo> countryCityInfoList) {
		this.countryCityInfoList = countryCityInfoList;
	}
}
