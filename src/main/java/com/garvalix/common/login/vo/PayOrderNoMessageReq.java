/*
 * Client request message 483 whose body is a single int channel id.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 客户端发往服务器的支付请求类型
 *
 */
public class PayOrderNoMessageReq extends AbstractMessage{

	/**渠道Id*/
	private Integer channelId;
	public PayOrderNoMessageReq(){
		super();
		this.messageId = 483;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.channelId=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null channel id goes out as -1, so encode never unboxes null; after decode, the field
		// holds whatever int was read.
		ob.writeInt(null==channelId ? -1 : channelId);
	}
	public Integer getChannelId() {
		return channelId;
	}
	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}
	
	
}
