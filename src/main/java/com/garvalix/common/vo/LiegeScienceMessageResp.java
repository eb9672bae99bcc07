/*
 * Response carrying one int, leftTimes, which encode writes and decode reads back as the whole
 * body.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  研究科技消息响应<br>
 */
public class LiegeScienceMessageResp extends AbstractMessage {
	private Integer leftTimes;
	
	public LiegeScienceMessageResp() {
		this.messageId = 54;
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
		// leftTimes is unboxed with no default, so it must be set before encoding.
		ob.writeInt(this.leftTimes);
	}

	public Integer getLeftTimes() {
		return leftTimes;
	}

	public void setLeftTimes(Integer leftTimes) {
		this.leftTimes = leftTimes;
	}

}
