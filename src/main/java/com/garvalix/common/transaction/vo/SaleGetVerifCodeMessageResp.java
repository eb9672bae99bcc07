/*
 * Holds response 518, whose whole body is the 4-byte int codeId.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleGetVerifCodeMessageResp extends AbstractMessage {

	private Integer codeId;

	public SaleGetVerifCodeMessageResp() {
		this.messageId = 518;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.codeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null codeId is written as 0, so the receiver sees 0 rather than an absent value.
		ob.writeInt(this.codeId == null ? 0 : this.codeId);
	}

	public Integer getCodeId() {
		return codeId;
	}

	public void setCodeId(Integer codeId) {
		this.codeId = codeId;
	}

}
