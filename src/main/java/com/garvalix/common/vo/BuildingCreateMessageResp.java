/*
 * Carries the two ints of response 30, the info id and then leftTimes, 4 bytes each and 8 bytes in
 * all.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 30: the new building's info id, then its build time in seconds.
 */
public class BuildingCreateMessageResp extends AbstractMessage {

	private Integer id;
	private Integer leftTimes;

	public BuildingCreateMessageResp() {
		super();
		messageId = 30;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		id = ib.readInt();
		leftTimes = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Null values become 0 on the wire, so a decoded 0 cannot be told apart from a value that
		// was never set.
		ob.writeInt(id == null ? 0 : id);
		ob.writeInt(leftTimes == null ? 0 : leftTimes);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
