package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议的回复，携带的消息内容包括：<br/>
 * 1、申请ID<br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * </ul>
 */
public class CrossServiceCorpsFightApplyMessageResp extends AbstractMessage{
 	
	/** 申请ID */
	private Integer applyId;

	/**
	 * The apply id is null until it is set or decoded.
	 */
	public Integer getApplyId() {
		return applyId;
	}

	public void setApplyId(Integer applyId) {
		this.applyId = applyId;
	}

	/**
	 * Message id 660 is the reply to the apply request 659.
	 */
	public CrossServiceCorpsFightApplyMessageResp(){
		messageId = 660;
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
		// A null apply id is sent as 0.
		ob.writeInt(this.applyId==null?0:this.applyId);
	}

}
