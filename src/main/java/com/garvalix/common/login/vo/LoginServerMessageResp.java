/*
 * Message 385, whose body is one int id.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LoginServerMessageResp extends AbstractMessage {

	private Integer id;

	public LoginServerMessageResp() {
		this.messageId = 385;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.id = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is sent as 0, which the receiver reads back as 0, not null.
		ob.writeInt(this.id == null ? 0 : this.id);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
