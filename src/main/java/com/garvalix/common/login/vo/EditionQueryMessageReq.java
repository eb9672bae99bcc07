/*
 * Edition query request whose decode and encode read and write no bytes, so extraDdata never
 * leaves the local object.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EditionQueryMessageReq extends AbstractMessage {
	// 预留字段
	private String extraDdata;
	
	public EditionQueryMessageReq() {
		this.messageId = 433;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
	}

	@Override
	public void encode(ChannelBuffer ob) {
	}

	public String getExtraDdata() {
		return extraDdata;
	}

	public void setExtraDdata(String extraDdata) {
		this.extraDdata = extraDdata;
	}

}
