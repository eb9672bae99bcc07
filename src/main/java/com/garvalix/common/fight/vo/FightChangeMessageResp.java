/*
 * Reply with message id 383 whose body is a single 2-byte changeFlag, read by decode and written
 * by encode.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightChangeMessageResp extends AbstractMessage {

  // 0:不需要修改列表; 1:需要修改
  private Short changeFlag;

  public FightChangeMessageResp() {
    this.messageId = 383;
    this.sequenceId = 0;
    this.compress = 0;
    this.encryption = 0;
    this.version = 1;
  }

  public void decode(ChannelBuffer ib) {
    this.changeFlag = ib.readShort();
  }

  public void encode(ChannelBuffer ob) {
    // An unset flag is written as 0, the same value as an explicit no-change flag, so the reader
    // cannot tell the two apart.
    ob.writeShort(this.changeFlag == null ? 0 : changeFlag);
  }

  public Short getChangeFlag() {
    return changeFlag;
  }

  public void setChangeFlag(Short changeFlag) {
    this.changeFlag = changeFlag;
  }

}
