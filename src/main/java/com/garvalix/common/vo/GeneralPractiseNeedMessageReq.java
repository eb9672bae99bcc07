/*
 * Message 605 with an 8-byte body: the general id, then the hours, each a 4-byte int, read and
 * written in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralPractiseNeedMessageReq extends AbstractMessage {

	private Integer generalId;
	
	private Integer hours;
	
	public GeneralPractiseNeedMessageReq() {
		super();
		messageId = 605;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		generalId = ib.readInt();
		hours = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values are unboxed, so both must be set; swapping these two lines would swap what
		// the peer reads.
		ob.writeInt(generalId);
		ob.writeInt(hours);
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

	public Integer getHours() {
		return hours;
	}

	public void setHours(Integer hours) {
		this.hours = hours;
	}

}
