/*
 * Requests the current defence of one station, sending its type and its id as two ints in that
 * order; decode reads them back in the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 请求查询玩家辖区所有据点当前的防守情况MessageCode:351 
 */
@SuppressWarnings("serial")
public class StationDefenceListMessageReq extends AbstractMessage {

	/**
	 * 据点类型(1爵位,2资源)
	 */
	private Integer stationType;

	/**
	 * 据点Id
	 */
	private Integer stationId;

	public StationDefenceListMessageReq() {
		messageId = 351;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.stationType = ib.readInt();
		this.stationId = ib.readInt();

	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed here, so stationType and stationId must be set before encode is
		// called.
		ob.writeInt(this.stationType);
		ob.writeInt(this.stationId);

	}

	public Integer getStationType() {
		return stationType;
	}

	public void setStationType(Integer stationType) {
		this.stationType = stationType;
	}

	public Integer getStationId() {
		return stationId;
	}

	public void setStationId(Integer stationId) {
		this.stationId = stationId;
	}
}
