/*
 * Carries one int, the situation ID, as the whole message body; decode and encode each move
 * exactly 4 bytes.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CutSourceCancelMessageReq extends AbstractMessage{
 	
	/** 置换状态的ID */
	private Integer situationId;

	public CutSourceCancelMessageReq(){
		messageId = 305;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * 读取消息字节
	 * @param ib  数据流byte[向量]
	 * @see ChannelBuffer 
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		this.situationId = ib.readInt();
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// situationId is unboxed here, so it must be set before encode. An instance filled by
		// decode already meets this.
		ob.writeInt(this.situationId);
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}
}
