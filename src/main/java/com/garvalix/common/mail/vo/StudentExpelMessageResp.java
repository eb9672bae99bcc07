/*
 * Message 472 reply with an empty body: decode reads nothing and encode writes nothing, so the
 * instance holds only the header values set in the constructor.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class StudentExpelMessageResp extends AbstractMessage  {
	public StudentExpelMessageResp() {
		messageId = 472;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	public void decode(ChannelBuffer ib) {		
	}
	public void encode(ChannelBuffer ob) {		
	}
}
