package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议，携带的消息内容包括：<br/>
 * 1、申请战斗ID<br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getApplyId()}</li>
 * 		<li>{@link #setApplyId(Integer)}</li>
 * </ul>
 */
public class CrossServiceCorpsFightMessageReq extends AbstractMessage{
 	
	/** 申请战斗ID */
	private Integer applyId;
	
	/**
	 * Message id 655; the reply, id 656, lists the entries for this apply id.
	 */
	public CrossServiceCorpsFightMessageReq(){
		messageId = 655;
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
		this.applyId = ib.readInt();
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// The apply id is unboxed here, so it must be set before encode.
		ob.writeInt(this.applyId);
	}

	public Integer getApplyId() {
		return applyId;
	}

	public void setApplyId(Integer applyId) {
		this.applyId = applyId;
	}
	
}
