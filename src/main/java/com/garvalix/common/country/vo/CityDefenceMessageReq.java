/*
 * Requests one page of a city's defending commanders, sending city id then page number as two
 * ints; message id 215 pairs with response 216.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 城市守军查询
 * 
 *
 */
public class CityDefenceMessageReq extends AbstractMessage {

	/**
	 * 城市ID
	 */
	private Integer cityId;
	
	/**
	 * 当前页数
	 */
	private Integer curPageSize;
	
	public CityDefenceMessageReq() {
		this.messageId = 215;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.cityId = ib.readInt();
		this.curPageSize = ib.readInt();
	}

	/**
	 * Both fields are unboxed with no default, so cityId and curPageSize must be set before
	 * encode; decode restores them in the same order.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.cityId);
		ob.writeInt(this.curPageSize);
	}
	
	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

}
