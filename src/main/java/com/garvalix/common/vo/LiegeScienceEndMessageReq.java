/*
 * Request holding liegeId and manorId, encoded as two ints in that order and decoded in the same
 * order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  手动科技完成消息<br>
 */
public class LiegeScienceEndMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Integer manorId;
	
	public LiegeScienceEndMessageReq() {
		this.messageId = 55;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.manorId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null liegeId or manorId is sent as 0, so even an empty instance encodes, and a decoded
		// 0 may mean the field was never set.
		ob.writeInt(liegeId == null ? 0 : liegeId);
		ob.writeInt(manorId != null ? manorId : 0);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
