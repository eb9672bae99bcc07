/*
 * Message 234 carries one text string; decode reads it with readString and encode writes it with
 * writeString.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 服务器回应修复城墙信息
 */
public class WallRepairMessageResp extends AbstractMessage {

	private String text;

	public WallRepairMessageResp() {
		this.messageId = 234;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
	}

	@Override
	public void decode(ChannelBuffer okb) {
		this.text = this.readString(okb);
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// An unset text is sent as the empty string instead of passing null to writeString.
		this.writeString(otb, this.text == null ? "" : this.text);
	}

	//GETTERS AND SETTERS
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
