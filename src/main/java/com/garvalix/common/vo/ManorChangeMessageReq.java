/*
 * Message with id 21 carrying one liegeId, which is written and read as a single 4-byte big-endian
 * int through a Netty ChannelBuffer.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorChangeMessageReq extends AbstractMessage {
    private Integer liegeId;

    public ManorChangeMessageReq() {
        this.messageId = 21;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        this.liegeId = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // liegeId must be set before encoding, because unboxing a null Integer here throws
        // NullPointerException.
        ob.writeInt(liegeId);
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }
}
