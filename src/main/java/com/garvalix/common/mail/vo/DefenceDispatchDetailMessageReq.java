/*
 * Request message 419 whose body is one int id, read by decode and written by encode. The id must
 * be set before encode, since a null value fails unboxing with a NullPointerException.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DefenceDispatchDetailMessageReq extends AbstractMessage {

	private Integer id;
	
	public DefenceDispatchDetailMessageReq() {
		this.messageId = 419;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		id = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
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
