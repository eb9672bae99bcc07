/*
 * Sends one int liege id as its whole payload. encode and decode mirror each other as a single
 * four-byte int.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取邮件未读数量
 */

public class ListNotReadCountMessageReq extends AbstractMessage {
	private Integer liegeId;

	public ListNotReadCountMessageReq() {
		this.messageId = 0xc5;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId must be set first, because unboxing a null Integer throws NullPointerException.
		ob.writeInt(liegeId);
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
