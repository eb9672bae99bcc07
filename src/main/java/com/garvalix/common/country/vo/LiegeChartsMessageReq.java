/*
 * Message carrying a liege id and a current page size as two 4-byte ints, in that order, for both
 * decode and encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeChartsMessageReq extends AbstractMessage {

  private Integer liegeId;

  private Integer curPageSize;

  public LiegeChartsMessageReq() {
    messageId = 119;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  @Override
  public void decode(ChannelBuffer ib) {
    this.liegeId = ib.readInt();
    this.curPageSize = ib.readInt();
  }

  /**
   * Both fields must be set before encoding. They go straight to writeInt, and unboxing a null
   * Integer throws NullPointerException.
   */
  @Override
  public void encode(ChannelBuffer ob) {
    ob.writeInt(liegeId);
    ob.writeInt(curPageSize);
  }

  public Integer getLiegeId() {
    return liegeId;
  }

  public void setLiegeId(Integer liegeId) {
    this.liegeId = liegeId;
  }

  public Integer getCurPageSize() {
    return curPageSize;
  }

  public void setCurPageSize(Integer curPageSize) {
    this.curPageSize = curPageSize;
  }

}
