/*
 * Message 459 carries a liege id and a station list id as two ints, read and written in that
 * order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class StationSourceAbandonMessageReq extends AbstractMessage {

	private Integer liegeId;

	private Integer stationListId;

	public StationSourceAbandonMessageReq() {
		this.messageId = 459;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
	}

	@Override
	public void decode(ChannelBuffer okb) {
		this.liegeId = okb.readInt();
		this.stationListId = okb.readInt();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// Both Integers are unboxed with no default, so encode needs both set. If only
		// stationListId is null, the liege id is already written when the exception is thrown.
		otb.writeInt(this.liegeId);
		otb.writeInt(this.stationListId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getStationListId() {
		return stationListId;
	}

	public void setStationListId(Integer stationListId) {
		this.stationListId = stationListId;
	}

}
