/*
 * Message carrying a single liege id as one 4-byte int, read and written in the same slot.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeDynamicMessageReq extends AbstractMessage {

  /** 爵位id */
  private Integer liegeId;

  public LiegeDynamicMessageReq() {
    messageId = 81;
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
   * Set liegeId before encoding, because writeInt takes an int and unboxing a null Integer throws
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
