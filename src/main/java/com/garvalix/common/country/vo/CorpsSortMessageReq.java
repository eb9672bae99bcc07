/*
 * Request message with ID 207, laid out as query type (short), country ID (int) and page (int),
 * ten bytes in all, read and written in the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团排序请求
 *
 */
public class CorpsSortMessageReq extends AbstractMessage {
	private Short corpQueryType;  //查询军团属于国内还是国外

	private Integer countryId;   //国家Id

	private Integer curPageSize;   //军团页面


	public CorpsSortMessageReq() {
		messageId = 207;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.corpQueryType = ib.readShort();
		this.countryId = ib.readInt();
		this.curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeShort(this.corpQueryType);
		// A null country ID is sent as -1, so decoding then yields the Integer -1, not null, where
		// the sender had no country ID.
		ob.writeInt(this.countryId == null ? -1: this.countryId);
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

	public Short getCorpQueryType() {
		return corpQueryType;
	}

	public void setCorpQueryType(Short corpQueryType) {
		this.corpQueryType = corpQueryType;
	}


}
