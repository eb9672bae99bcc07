/*
 * Request message 583 with a channel id int followed by an extra string; decode and encode handle
 * the fields in that order.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class PayNotifyOrderNoMessageReq extends AbstractMessage{

	private Integer channelId;
	private String extraString;
	
	public PayNotifyOrderNoMessageReq(){
		super();
		this.messageId = 583;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.channelId=ib.readInt();
		this.extraString=this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A missing channel id is sent as -1 rather than failing on unboxing, so the decoding side
		// reads -1 when it was unset.
		ob.writeInt(null==channelId ? -1 : channelId);//渠道Id
		this.writeString(ob, this.extraString);//扩展字符串
	}
	public Integer getChannelId() {
		return channelId;
	}
	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}
	public String getExtraString() {
		return extraString;
	}
	public void setExtraString(String extraString) {
		this.extraString = extraString;
	}
	

}
