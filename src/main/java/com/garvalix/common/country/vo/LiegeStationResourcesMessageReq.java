/*
 * Request whose whole body is one liege id, sent as a single 4-byte int. decode and encode read
 * and write only that value.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:返回炮台生产的资源
 */
public class LiegeStationResourcesMessageReq extends AbstractMessage {
	private Integer liegeId;
	public LiegeStationResourcesMessageReq(){
		this.messageId = 439;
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
		// liegeId must be set before encoding, because a null Integer throws NullPointerException
		// when it is unboxed for writeInt.
		ob.writeInt(liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
