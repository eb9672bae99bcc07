/*
 * Edition update request carrying a channel id and then an optional extra string, sent as message
 * 577 and answered by 578.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EditionUpdateMessageReq extends AbstractMessage {
	// 预留字段
	private String extraDdata;
	// 渠道id
	private Integer channelId;

	public EditionUpdateMessageReq() {
		this.messageId = 577;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.channelId = (ib.readInt());
		this.extraDdata = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Nulls get defaults instead of failing. A missing channelId is sent as 0 and a missing
		// extraDdata as an empty string, so the receiver decodes 0 and an empty string rather than
		// null.
		ob.writeInt(channelId == null ? 0 : channelId);
		this.writeString(ob, extraDdata == null ? "" : extraDdata);
	}

	public String getExtraDdata() {
		return extraDdata;
	}

	public void setExtraDdata(String extraDdata) {
		this.extraDdata = extraDdata;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

}
