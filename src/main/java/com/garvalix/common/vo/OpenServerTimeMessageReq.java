/*
 * Message with id 559 with an empty body: decode reads nothing and encode writes nothing, so only
 * the inherited fields set in its constructor identify it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class OpenServerTimeMessageReq extends AbstractMessage {
    
    public OpenServerTimeMessageReq() {
        this.messageId = 559;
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
