/*
 * Message with id 416 whose decode and encode read and write nothing, so it has no body; only the
 * inherited fields set in its constructor identify it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LogoutMessageResp extends AbstractMessage {

    public LogoutMessageResp() {
        this.messageId = 416;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
    }

    @Override
    public void encode(ChannelBuffer ob) {
    }
}
