/*
 * Reply with message id 282 whose body is a single 4-byte remaining count, read into leftTimes and
 * written from it.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DetectMessageResp extends AbstractMessage {

  private Integer leftTimes;

  public DetectMessageResp() {
    this.messageId = 282;
    this.sequenceId = 0;
    this.compress = 0;
    this.encryption = 0;
    this.version = 1;
  }

  public void decode(ChannelBuffer ib) {
    this.leftTimes = ib.readInt();
  }

  public void encode(ChannelBuffer ob) {
    // leftTimes must be set before encoding, because a null value throws NullPointerException when
    // unboxed here.
    ob.writeInt(this.leftTimes.intValue());
  }

  public Integer getLeftTimes() {
    return leftTimes;
  }

  public void setLeftTimes(Integer leftTimes) {
    this.leftTimes = leftTimes;
  }

}
