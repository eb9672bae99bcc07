/*
 * Request with message id 397 carrying a liege id and then a manor id as two 4-byte ints, decoded
 * and encoded in that order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DispatchManorListMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer manorId;

	public DispatchManorListMessageReq() {
		this.messageId = 397;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
      this.manorId = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		// Both ids must be set before encoding, because neither has a null fallback. Writing them
		// in a different order would swap them for the reader.
		ob.writeInt(this.liegeId.intValue());
		ob.writeInt(this.manorId.intValue());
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
