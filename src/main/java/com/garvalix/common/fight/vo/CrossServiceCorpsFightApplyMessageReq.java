package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议，携带的消息内容包括：<br/>
 * 1、申请跨服战斗的军团ID<br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getCorpsId()}</li>
 * 		<li>{@link #setCorpsId(Integer)}</li>		
 * </ul>
 */
public class CrossServiceCorpsFightApplyMessageReq extends AbstractMessage{
 	
	private Integer corpsId;
	
	/**
	 * Message id 659; the reply, id 660, carries the new apply id.
	 */
	public CrossServiceCorpsFightApplyMessageReq(){
		messageId = 659;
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
		this.corpsId = ib.readInt();
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// The corps id is unboxed here, so it must not be null when encode runs.
		ob.writeInt(this.corpsId);
	}

	public Integer getCorpsId() {
		return corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}
}
