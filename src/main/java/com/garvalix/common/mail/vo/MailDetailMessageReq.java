/*
 * Sends one int id as its whole payload, written and read as a single four-byte int. encode and
 * decode are exact mirrors.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class MailDetailMessageReq extends AbstractMessage {
	private Integer id;
	
	public MailDetailMessageReq() {
		super();
		this.messageId = 0xB9;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void encode(ChannelBuffer ob) {
		// id must be set before encode, or unboxing the null Integer throws NullPointerException.
		ob.writeInt(id);
	}

	@Override
	public void decode(ChannelBuffer ib) {
		id = ib.readInt();
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	
}
