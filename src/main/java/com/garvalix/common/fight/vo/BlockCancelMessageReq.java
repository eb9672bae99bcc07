/*
 * Request with message id 301 whose whole body is one int, the situation id, which decode and
 * encode read and write.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 取消 收复下城镇请求消息
 * 
 * 
 */
public class BlockCancelMessageReq extends AbstractMessage {
	private Integer situationId;

	{
		// The matching reply, BlockCancelMessageResp, uses id 302.
		messageId = 301;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		situationId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(situationId);
	}

	public Integer getSituationId() {
		return situationId;
	}
	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

}
