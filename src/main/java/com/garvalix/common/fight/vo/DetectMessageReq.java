/*
 * Request with message id 281 naming a liege and a city as two 4-byte ints, liege first. decode
 * and encode use the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DetectMessageReq extends AbstractMessage {

  private Integer liegeId;
  private Integer cityId;

  public DetectMessageReq() {
    this.messageId = 281;
    this.sequenceId = 0;
    this.compress = 0;
    this.encryption = 0;
    this.version = 1;
  }

  public void decode(ChannelBuffer ib) {
    this.liegeId = ib.readInt();
    this.cityId = ib.readInt();
  }

  public void encode(ChannelBuffer ob) {
    // Neither id has a null fallback, so both must be set. Swapping these two writes would swap
    // the ids on the reading side.
    ob.writeInt(this.liegeId.intValue());
    ob.writeInt(this.cityId.intValue());
  }

  public Integer getLiegeId() {
    return liegeId;
  }

  public void setLiegeId(Integer liegeId) {
    this.liegeId = liegeId;
  }

  public Integer getCityId() {
    return cityId;
  }

  public void setCityId(Integer cityId) {
    this.cityId = cityId;
  }

}
