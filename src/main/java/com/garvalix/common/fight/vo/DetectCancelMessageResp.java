/*
 * Reply with message id 284 and an empty body. decode consumes no bytes and encode writes none, so
 * only the values set in the constructor identify it.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DetectCancelMessageResp extends AbstractMessage {

  public DetectCancelMessageResp() {
    this.messageId = 284;
    this.sequenceId = 0;
    this.compress = 0;
    this.encryption = 0;
    this.version = 1;
  }

  public void decode(ChannelBuffer ib) {
  }

  public void encode(ChannelBuffer ob) {
  }

}
