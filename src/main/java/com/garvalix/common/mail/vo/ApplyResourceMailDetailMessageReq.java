/*
 * Request message 479 whose body is one int id, read by decode and written by encode.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ApplyResourceMailDetailMessageReq extends AbstractMessage {

	/**
	 * The id is boxed, so an unset id stays null instead of defaulting to zero.
	 */
	private Integer id;
	
	public ApplyResourceMailDetailMessageReq() {
		this.messageId = 479;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		id = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// id must be non-null before encoding, or unboxing throws a NullPointerException.
		ob.writeInt(id);
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

}
