/*
 * Message holding three ints (country id, liege id and current page size) that are read and
 * written in that fixed order. encode sends 0 for any field left unset, so it can run on a freshly
 * built instance.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class IsJoinCorpsMessageReq extends AbstractMessage {

  private Integer countryId;

  private Integer liegeId;

  private Integer curPageSize;

  public IsJoinCorpsMessageReq() {
    messageId = 495;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  @Override
  public void decode(ChannelBuffer ib) {
    this.countryId = ib.readInt();
    this.liegeId = ib.readInt();
    this.curPageSize = ib.readInt();
  }

  @Override
  public void encode(ChannelBuffer ob) {
    // A null field becomes 0, so an empty request encodes as twelve zero bytes. Decoding those
    // bytes gives fields of 0, not null.
    ob.writeInt(countryId == null ? 0 : countryId);
    ob.writeInt(liegeId == null ? 0 : liegeId);
    ob.writeInt(curPageSize == null ? 0 : curPageSize);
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

  public Integer getCountryId() {
    return countryId;
  }

  public void setCountryId(Integer countryId) {
    this.countryId = countryId;
  }

}
