/*
 * Message whose only payload is a liege name string, carried through the inherited readString and
 * writeString helpers.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeByNameMessageReq extends AbstractMessage {

  /** 爵位名称 */
  private String liegeName;

  public LiegeByNameMessageReq() {
    messageId = 279;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  @Override
  public void decode(ChannelBuffer ib) {
    this.liegeName = readString(ib);
  }

  @Override
  public void encode(ChannelBuffer ob) {
    // Whatever writeString emits for this value must be consumed by readString in decode, since
    // nothing else is in the body.
    writeString(ob, liegeName);
  }

  public String getLiegeName() {
    return liegeName;
  }

  public void setLiegeName(String liegeName) {
    this.liegeName = liegeName;
  }

}
