/*
 * Message 161 with a fixed 14-byte body: general id, hours and liege id as 4-byte ints, then the
 * practise type as a 2-byte short. decode and encode use this same order, which the peer must
 * follow since the fields carry no tags.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralPractiseMessageReq extends AbstractMessage {

	private Integer generalId;
	private Integer hours;
	private Integer liegeId;
	private Short practiseType;
	public GeneralPractiseMessageReq() {
		super();
		messageId = 161;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		generalId = ib.readInt();
		hours = ib.readInt();
		liegeId = ib.readInt();
		practiseType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Each field is unboxed as it is written, so all four must be set; a null throws after the
		// fields before it have already gone into the buffer.
		ob.writeInt(generalId);
		ob.writeInt(hours);
		ob.writeInt(liegeId);
		ob.writeShort(practiseType);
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

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getPractiseType() {
		return practiseType;
	}

	public void setPractiseType(Short practiseType) {
		this.practiseType = practiseType;
	}

}
