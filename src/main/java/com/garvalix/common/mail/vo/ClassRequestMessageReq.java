/*
 * Request message 241 whose body is two ints, the from liege id and then the to liege id. decode
 * reads them in the same order that encode writes them.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ClassRequestMessageReq extends AbstractMessage {


	private Integer fromLiegeId;
	private Integer toLiegeId;

	public ClassRequestMessageReq() {
		this.messageId = 241;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		fromLiegeId=ib.readInt();
		toLiegeId=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both ids must be set. A null fromLiegeId fails before anything is written, while a null
		// toLiegeId fails after the first four bytes are written.
		ob.writeInt(fromLiegeId);
		ob.writeInt(toLiegeId);
	}

	/**
	 * @return the fromLiegeId
	 */
	public Integer getFromLiegeId() {
		return fromLiegeId;
	}

	/**
	 * @param fromLiegeId the fromLiegeId to set
	 */
	public void setFromLiegeId(Integer fromLiegeId) {
		this.fromLiegeId = fromLiegeId;
	}

	/**
	 * @return the toLiegeId
	 */
	public Integer getToLiegeId() {
		return toLiegeId;
	}

	/**
	 * @param toLiegeId the toLiegeId to set
	 */
	public void setToLiegeId(Integer toLiegeId) {
		this.toLiegeId = toLiegeId;
	}
	

}
