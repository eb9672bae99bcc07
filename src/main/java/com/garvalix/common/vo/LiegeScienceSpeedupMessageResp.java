/*
 * Response whose body is a single int, leftTimes, which encode writes and decode reads.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  科技研究加速消息响应<br>
 */
public class LiegeScienceSpeedupMessageResp extends AbstractMessage {
	private Integer leftTimes; //剩余加速次数
	
	public LiegeScienceSpeedupMessageResp() {
		this.messageId = 148;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.leftTimes = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// leftTimes is unboxed, so it must be set before encoding; there is no 0 fallback.
		ob.writeInt(this.leftTimes);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
