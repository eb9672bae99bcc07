/*
 * Request 93 asks for one page of corps for a country, carried as two ints: the country id, then
 * the page number.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsListMessageReq extends AbstractMessage {
	public CorpsListMessageReq(){
		messageId = 93;
		sequenceId = 0;
	    compress = 0;
		encryption = 0;
		version = 1;
	}
	private Integer countryId;  //国家编号
	private Integer curPageSize; //当前页数
	@Override
	public void decode(ChannelBuffer ib) {
		// The country id comes before the page number, and encode writes them in that order too.
		this.countryId  = ib.readInt();
		this.curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values are unboxed directly, so countryId and curPageSize must be set before
		// encode.
		ob.writeInt(this.countryId);
		ob.writeInt(this.curPageSize);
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
	
}
