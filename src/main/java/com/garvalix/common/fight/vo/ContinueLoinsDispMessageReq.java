/*
 * Requests the sweep view for one liege id, sent as a four-byte int body.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡查看
 * 
 * 
 */
public class ContinueLoinsDispMessageReq extends AbstractMessage {

	private Integer liegeId;

	public ContinueLoinsDispMessageReq() {
		messageId = 503;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId must be set first, as writeInt takes the unboxed value.
		ob.writeInt(liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	
	
}
