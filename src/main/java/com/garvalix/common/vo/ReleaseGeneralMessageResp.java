/*
 * Response with message id 370 and an empty body, since decode reads nothing and encode writes
 * nothing.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ReleaseGeneralMessageResp extends AbstractMessage {
    public ReleaseGeneralMessageResp() {
        this.messageId = 370;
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
