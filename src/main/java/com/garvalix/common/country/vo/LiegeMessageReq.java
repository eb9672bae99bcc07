/*
 * Message carrying a single liege id as one 4-byte int; decode and encode use the same slot.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeMessageReq extends AbstractMessage {

  /** 爵位id */
  private Integer liegeId;

  public LiegeMessageReq() {
    messageId = 79;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  @Override
  public void decode(ChannelBuffer ib) {
    this.liegeId = ib.readInt();
  }

  /**
   * Set liegeId before encoding, since unboxing a null Integer for writeInt throws
   * NullPointerException.
   */
  @Override
  public void encode(ChannelBuffer ob) {
    ob.writeInt(liegeId);
  }

  public Integer getLiegeId() {
    return liegeId;
  }

  public void setLiegeId(Integer liegeId) {
    this.liegeId = liegeId;
  }

}
