/*
 * Response with message id 650 and an empty body: decode reads no bytes and encode writes none.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class QuickAssignArmyMessageResp extends AbstractMessage {
    public QuickAssignArmyMessageResp() {
        this.messageId = 650;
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
