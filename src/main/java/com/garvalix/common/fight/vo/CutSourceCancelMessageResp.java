/*
 * Carries a single int, the remaining number of exchange attempts, as the whole body: 4 bytes each
 * way.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CutSourceCancelMessageResp extends AbstractMessage{
 	
	/** 剩余进行置换的次数 */
	private Integer leftTimes;

	public CutSourceCancelMessageResp(){
		messageId = 306;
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
		this.leftTimes = ib.readInt();
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// leftTimes is unboxed on write and has no null fallback, so a response must have it set
		// before encode runs.
		ob.writeInt(this.leftTimes);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}
}
