/*
 * Message 235 body of two ints, fromLiegeId followed by toLiegeId. decode reads them in the order
 * encode writes them, eight bytes in all.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class TeacherRequestMessageReq extends AbstractMessage {
	private Integer fromLiegeId;
	private Integer toLiegeId;
	
	public TeacherRequestMessageReq() {
		messageId = 235;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		fromLiegeId = ib.readInt();
		toLiegeId = ib.readInt();
	}

	/**
	 * Both ids must be set before encoding, since each Integer is unboxed for writeInt.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(fromLiegeId);
		ob.writeInt(toLiegeId);
	}

	public Integer getFromLiegeId() {
		return fromLiegeId;
	}

	public void setFromLiegeId(Integer fromLiegeId) {
		this.fromLiegeId = fromLiegeId;
	}

	public Integer getToLiegeId() {
		return toLiegeId;
	}

	public void setToLiegeId(Integer toLiegeId) {
		this.toLiegeId = toLiegeId;
	}

}
