/*
 * Message 493, a query for one liege and city: an int liege id, then a short city id, read and
 * written in that order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class QueryCountryImposeTaxMessageReq extends AbstractMessage {

	private Integer liegeId;

	private Short cityId;

	public QueryCountryImposeTaxMessageReq() {
		this.messageId = 493;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
	}

	@Override
	public void decode(ChannelBuffer okb) {
		this.liegeId = okb.readInt();
		this.cityId = okb.readShort();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// Both ids are unboxed with no default, so encode throws NullPointerException if either is
		// unset.
		otb.writeInt(this.liegeId);
		otb.writeShort(this.cityId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getCityId() {
		return cityId;
	}

	public void setCityId(Short cityId) {
		this.cityId = cityId;
	}

}
