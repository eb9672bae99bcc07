/*
 * Carries one page of entries, each a country name paired with an int liegeNum. encode writes
 * curPageSize, totalPageSize and sortNum as ints, then an int entry count, then name and liegeNum
 * for each entry. decode reads that sequence back into countryChartsInfoList. The field order must
 * stay identical in both methods because nothing in the stream separates the fields.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CountryChartsInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

//人数排行信息
public class CountryMemberNumSortMessageResp extends AbstractMessage {
	private Integer curPageSize;
	private Integer totalPageSize;
	private Integer sortNum;
	private List<CountryChartsInfo> countryChartsInfoList=new ArrayList<CountryChartsInfo>();

	public CountryMemberNumSortMessageResp() {
		messageId = 132;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		sortNum = ib.readInt();
		// Each pass reads a name and then an int, in the order encode wrote them. A count of 0 or
		// below adds nothing to the list.
		int flag = ib.readInt();
		while (flag > 0) {
			CountryChartsInfo cInfo = new CountryChartsInfo();
			cInfo.setCountryName(readString(ib));
			cInfo.setLiegeNum(ib.readInt());
			countryChartsInfoList.add(cInfo);
			flag--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// These three header ints are unboxed on write, so each must be set before encode.
		ob.writeInt(curPageSize);
		ob.writeInt(totalPageSize);
		ob.writeInt(sortNum);
		int flag;
		// A null list is sent as count 0. Two entries would be written as count 2 followed by
		// name, int, name, int.
		if(countryChartsInfoList!=null){
			flag = countryChartsInfoList.size();
		}else{
			flag=0;
		}
		ob.writeInt(flag);
		for(int i =0;i<flag;i++){
			CountryChartsInfo cInfo= countryChartsInfoList.get(i);
			writeString(ob, cInfo.getCountryName());
			ob.writeInt(cInfo.getLiegeNum());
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

	public Integer getSortNum() {
		return sortNum;
	}

	public void setSortNum(Integer sortNum) {
		this.sortNum = sortNum;
	}

	public List<CountryChartsInfo> getCountryChartsInfoList() {
		return countryChartsInfoList;
	}

	public void setCountryChartsInfoList(
			List<CountryChartsInfo> countryChartsInfoList) {
		this.countryChartsInfoList = countryChartsInfoList;
	}

}
