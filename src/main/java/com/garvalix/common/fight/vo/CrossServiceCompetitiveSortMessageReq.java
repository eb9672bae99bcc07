package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议，携带的消息内容包括：<br/>
 * 1、排序标志<br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getFlag()}</li>
 * 		<li>{@link #setFlag(short)}</li>
 * </ul>
 */
public class CrossServiceCompetitiveSortMessageReq extends AbstractMessage{
 	
	public short flag;
	
	/**
	 * Message id 680; its reply is message 681.
	 */
	public CrossServiceCompetitiveSortMessageReq(){
		messageId = 680;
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
		// The flag is 2 bytes on the wire, matching the writeShort in encode.
		this.flag = ib.readShort();
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeShort(this.flag);
	}

	public short getFlag() {
		return flag;
	}

	public void setFlag(short flag) {
		this.flag = flag;
	}
}
