/*
 * Request message 443 naming one station: a 4-byte station id followed by a 1-byte type. Per the
 * field comment, type 0 is a resource site and 1 is a military point.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 驻扎玩家获得到的资源信息
 */
public class LiegeStationResourcesDetailMessageReq extends AbstractMessage {

	private Integer station_id; // 资源地和军事征点唯一id

	private Byte station_type; // 资源地和军事征点：0是资源地，1是军事征点

	public LiegeStationResourcesDetailMessageReq() {
		messageId = 443;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		station_id = ib.readInt();
		station_type = ib.readByte();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields are unboxed for writing, so each must be set before encode.
		ob.writeInt(station_id);
		ob.writeByte(station_type);
	}

	public Integer getStation_id() {
		return station_id;
	}

	public void setStation_id(Integer station_id) {
		this.station_id = station_id;
	}

	public Byte getStation_type() {
		return station_type;
	}

	public void setStation_type(Byte station_type) {
		this.station_type = station_type;
	}

}
