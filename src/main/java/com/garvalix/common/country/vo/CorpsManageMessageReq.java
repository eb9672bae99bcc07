/*
 * Request 267 carries one int, the corps id, as its whole body.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsManageMessageReq extends AbstractMessage{
	public CorpsManageMessageReq(){
		messageId = 267;
		sequenceId = 0;
	    compress = 0;
		encryption = 0;
		version = 1;
	}
	private Integer corpsId; //军团ID
	@Override
	public void decode(ChannelBuffer ib) {
		this.corpsId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// corpsId is unboxed directly, so it must be set before encode.
		ob.writeInt(this.corpsId);
	}
	public Integer getCorpsId() {
		return corpsId;
	}
	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}
}
