/*
 * Request carrying statusId and liegeId, laid out as a short then an int. Both methods use this
 * order even though the fields are declared the other way round.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  取消诸侯状态消息请求消息<br>
 */
public class LiegeStatusCancelMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Short statusId;
	
	public LiegeStatusCancelMessageReq() {
		this.messageId = 547;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.statusId = ib.readShort();
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null statusId is sent as 0, but liegeId is unboxed directly and must be set before
		// encoding.
		ob.writeShort(statusId == null ? 0 :statusId);
		ob.writeInt(liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getStatusId() {
		return statusId;
	}

	public void setStatusId(Short statusId) {
		this.statusId = statusId;
	}


}
