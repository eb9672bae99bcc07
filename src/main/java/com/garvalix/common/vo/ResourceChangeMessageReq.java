/*
 * Request with message id 101 describing a change: a liege id, a change type and a change amount,
 * laid out as int, short, int for 4 + 2 + 4 = 10 bytes. decode mirrors encode's field order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ResourceChangeMessageReq extends AbstractMessage {

	private Integer liegeId;

	private Short changeType;

	private Integer changeNum;

	public ResourceChangeMessageReq() {
		messageId = 101;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.changeType = ib.readShort();
		this.changeNum = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
		// changeType is unboxed from Short and written as 2 bytes; this field and the two ints
		// must be non-null before encoding.
		ob.writeShort(this.changeType);
		ob.writeInt(this.changeNum);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getChangeType() {
		return changeType;
	}

	public void setChangeType(Short changeType) {
		this.changeType = changeType;
	}

	public Integer getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(Integer changeNum) {
		this.changeNum = changeNum;
	}

}
