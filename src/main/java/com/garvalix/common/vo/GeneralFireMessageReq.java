/*
 * Request message with id 157 carrying a general id and a liege id as two 4-byte ints, generalId
 * first.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralFireMessageReq extends AbstractMessage {
	
	private Integer generalId;
	private Integer liegeId;
	
	public GeneralFireMessageReq() {
		super();
		this.messageId = 157;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.generalId = ib.readInt();
		this.liegeId = ib.readInt();
	}

	/**
	 * Both ids are unboxed with no null default, so both must be set before encode; the order must
	 * match decode's or the two ids swap.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.generalId);
		ob.writeInt(this.liegeId);
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
