/*
 * Message 643 that carries a single int flag; per the field comment, 0 asks for all entries and
 * any other value for a specific one.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 选择盟国挑战消息 cmd:643
 * 
 */
public class SelectLiegeChallengeMessageReq extends AbstractMessage {
	/** 标识是查全部还是查指定的  0:全部 否则指定的*/
	private Integer flag;
	
	/**
	 * 消息构造方法
	 */
	public SelectLiegeChallengeMessageReq() {
		messageId = 643;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	/**
	 * 解码
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		this.flag = ib.readInt();
	}

	/**
	 * 编码
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// flag is unboxed, so it must be set before encode.
		ob.writeInt(this.flag);
	}
}
