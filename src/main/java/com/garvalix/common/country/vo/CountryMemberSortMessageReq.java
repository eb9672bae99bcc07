/*
 * Carries countryId and curPageSize as two 4-byte ints, 8 bytes in all. decode reads them back in
 * the same order encode writes them.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryMemberSortMessageReq extends AbstractMessage {
	private Integer countryId;
	private Integer curPageSize;

	public CountryMemberSortMessageReq() {
		messageId = 135;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		countryId = ib.readInt();
		curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed on write, so each needs a value before encode.
		ob.writeInt(countryId);
		ob.writeInt(curPageSize);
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
