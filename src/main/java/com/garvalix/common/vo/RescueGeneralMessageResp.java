package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response with message id 364 and an empty body: decode and encode handle no bytes.
 */
public class RescueGeneralMessageResp extends AbstractMessage {
    public RescueGeneralMessageResp() {
        this.messageId = 364;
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
