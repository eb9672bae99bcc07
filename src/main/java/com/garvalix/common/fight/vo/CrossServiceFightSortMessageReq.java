package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议，携带的消息内容包括：<br/>
 * 1、军队战斗力<br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getMarchSort()}</li>
 * 		<li>{@link #setMarchSort(Integer)}</li>
 * </ul>
 */
public class CrossServiceFightSortMessageReq extends AbstractMessage{
 	
	/** 军队战斗力 */
	private Integer marchSort;

	/**
	 * Message id 663; its reply is message 664.
	 */
	public CrossServiceFightSortMessageReq(){
		messageId = 663;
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
		this.marchSort = ib.readInt();
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// The value is unboxed, so a null marchSort cannot be encoded.
		ob.writeInt(this.marchSort);
	}

	public Integer getMarchSort() {
		return marchSort;
	}

	public void setMarchSort(Integer marchSort) {
		this.marchSort = marchSort;
	}
}
