/*
 * Request message with ID 117 that carries country ID, page and size ID as three ints, twelve
 * bytes read and written in that order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 国家城池请求
 *
 */
public class CountryCityMessageReq extends AbstractMessage {
    private Integer countryId;
    private Integer curPageSize;
    private Integer sizeId;


	public CountryCityMessageReq() {
		messageId = 117;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.countryId = ib.readInt();
		this.curPageSize = ib.readInt();
		this.sizeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.countryId);
		ob.writeInt(this.curPageSize);
		// A null size ID is sent as -1, so after decode the field holds -1 rather than null. The
		// other two fields get no such default and must be set before encode.
		ob.writeInt(this.sizeId == null ? -1 : this.sizeId);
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

	public Integer getSizeId() {
		return sizeId;
	}

	public void setSizeId(Integer sizeId) {
		this.sizeId = sizeId;
	}
}
