/*
 * Reply carrying a single manor id, read and written as one 4-byte int.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

@SuppressWarnings("serial")
public class ManorNewMessageResp extends AbstractMessage {
	
	private Integer manorId; // 新城邦ID
	
	public ManorNewMessageResp(){
		this.messageId = 194;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.manorId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is sent as 0, so the receiver gets 0 instead of a failure.
		ob.writeInt(null==manorId?0:manorId);
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}
}
