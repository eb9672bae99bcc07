/*
 * Message whose payload is one country id, sent as a single 4-byte int; decode and encode use the
 * same slot.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class InfoLiegeMessageResp extends AbstractMessage {

  private Integer countryId;

  public InfoLiegeMessageResp() {
    messageId = 630;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  @Override
  public void decode(ChannelBuffer ib) {
    this.countryId = ib.readInt();
  }

  @Override
  public void encode(ChannelBuffer ob) {
    // Set countryId before encoding, because unboxing a null Integer here throws
    // NullPointerException.
    ob.writeInt(countryId);
  }

  public Integer getCountryId() {
    return countryId;
  }

  public void setCountryId(Integer countryId) {
    this.countryId = countryId;
  }

}
