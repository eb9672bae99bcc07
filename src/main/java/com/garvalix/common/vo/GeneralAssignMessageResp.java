/*
 * Message 160 has an empty body; decode and encode leave the buffer untouched, so the object is
 * defined only by the header values its constructor sets.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralAssignMessageResp extends AbstractMessage {
    public GeneralAssignMessageResp() {
        this.messageId = 160;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {

    }

    @Override
    public void encode(ChannelBuffer ob) {

    }
}
