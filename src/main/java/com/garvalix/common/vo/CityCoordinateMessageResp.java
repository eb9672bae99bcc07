/*
 * Moves a pair of coordinates as an eight-byte body, x first and then y, and keeps them in two
 * nullable Integer fields.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 408: the found city's x then y coordinate, two ints.
 */
public class CityCoordinateMessageResp extends AbstractMessage {

	private Integer x_coordinate;
	private Integer y_coordinate;

	public CityCoordinateMessageResp() {
		super();
		messageId = 408;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// x must be read before y to match the write order in encode.
		x_coordinate = ib.readInt();
		y_coordinate = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null coordinate is sent as 0, so an unset point reads back as (0, 0).
		ob.writeInt(x_coordinate == null ? 0 : x_coordinate);
		ob.writeInt(y_coordinate == null ? 0 : y_coordinate);
	}

	public Integer getX_coordinate() {
		return x_coordinate;
	}

	public void setX_coordinate(Integer x_coordinate) {
		this.x_coordinate = x_coordinate;
	}

	public Integer getY_coordinate() {
		return y_coordinate;
	}

	public void setY_coordinate(Integer y_coordinate) {
		this.y_coordinate = y_coordinate;
	}

}
