/*
 * Request carrying only a liege id, exchanged as one 4-byte int by decode and encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:查看他人省份信息
 */
public class OtherLiegeMessageReq extends AbstractMessage {
	
	private Integer liegeId;
	public OtherLiegeMessageReq(){
		this.messageId = 113;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// encode unboxes liegeId, so a null value throws NullPointerException before anything is
		// written.
		ob.writeInt(liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
