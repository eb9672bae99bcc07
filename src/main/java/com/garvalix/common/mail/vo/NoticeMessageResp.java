/*
 * Carries a single notice text as message 469 (0x1D5); decode and encode pass it through the
 * inherited readString and writeString.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 通知消息 ClientMessageId:0x1D5 
 */
public class NoticeMessageResp extends AbstractMessage {
	/**
	 * The whole body, so the wire form is this one string and nothing else.
	 */
	private String message;

	public NoticeMessageResp() {
		super();
		this.messageId = 469;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.message = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.message);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
