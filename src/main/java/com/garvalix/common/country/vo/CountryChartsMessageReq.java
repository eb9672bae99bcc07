/*
 * Request message with ID 127 that carries country ID (int), page (int) and sort type (short), ten
 * bytes read and written in that order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 国名人物志请求
 *
 */
public class CountryChartsMessageReq extends AbstractMessage {
    private Integer countryId ;
    private Integer curPageSize;
    private Short sortType;       //排序类型, 0代表军团官衔(品阶)  1代表历史荣耀   2代表现任官职

	public CountryChartsMessageReq() {
		messageId = 127;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.countryId = ib.readInt();
		this.curPageSize = ib.readInt();
		this.sortType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.countryId);
		ob.writeInt(this.curPageSize);
		// Only the sort type is two bytes, so the decoder must read it with readShort after the
		// two ints. All three fields must be non-null so encode can unbox them.
		ob.writeShort(this.sortType);
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Short getSortType() {
		return sortType;
	}

	public void setSortType(Short sortType) {
		this.sortType = sortType;
	}


}
