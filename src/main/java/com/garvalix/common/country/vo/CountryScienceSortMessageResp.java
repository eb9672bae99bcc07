/*
 * Reply, message id 130, for one page of a ranking. It carries current and total page ints, the
 * caller's own country's rank, then a count-prefixed list of entries. Each entry holds a country
 * name string and a science rank short. decode appends to the existing list, and encode writes the
 * three header ints without null guards.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CountryChartsInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceSortMessageResp extends AbstractMessage {

	private Integer curPageSize;
	private Integer totalPageSize;
	private Integer sortNum; // 自己国家的排名数
	private List<CountryChartsInfo> countryChartsInfoList = new ArrayList<>();

	public CountryScienceSortMessageResp() {
		messageId = 130;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	/**
	 * The header is 12 bytes, followed by a 4-byte count. Each entry is then a string plus a
	 * 2-byte short. A count of 0 or less reads no entries.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		sortNum = ib.readInt();

		int countryChartsInfoNum = ib.readInt();
		while (countryChartsInfoNum > 0) {
			CountryChartsInfo info = new CountryChartsInfo();
			info.setCountryName(this.readString(ib));
			info.setCounScienceRank(ib.readShort());

			countryChartsInfoList.add(info);
			countryChartsInfoNum--;
		}
	}

	/**
	 * curPageSize, totalPageSize and sortNum are unboxed without a guard, so all three must be
	 * set. A null list, by contrast, is sent as count 0.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(curPageSize);
		ob.writeInt(totalPageSize);
		ob.writeInt(sortNum);
		int countryChartsInfoListSize = countryChartsInfoList == null ? 0
				: countryChartsInfoList.size();
		ob.writeInt(countryChartsInfoListSize);
		for (int i = 0; i < countryChartsInfoListSize; i++) {
			CountryChartsInfo countryChartsInfo = countryChartsInfoList.get(i);
			this.writeString(ob, countryChartsInfo.getCountryName());
			// getCounScienceRank's Short is unboxed here, so each entry needs its rank set before
			// encoding.
			ob.writeShort(countryChartsInfo.getCounScienceRank());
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
