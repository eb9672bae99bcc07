/*
 * Carries the daily notice as a single string, passed through the inherited readString and
 * writeString with no other fields.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 582: the daily notice, one string of html.
 */
public class LogDayNoticeMessageResp extends AbstractMessage {

	private String content;

	public LogDayNoticeMessageResp() {
		super();
		messageId = 582;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The whole body is this one string; nothing is read after it.
		content = readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		writeString(ob, content);
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
