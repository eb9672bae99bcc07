/*
 * Message with id 23 whose body is one manorId as a 4-byte int, mirrored exactly by decode and
 * encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorDetailMessageReq extends AbstractMessage {

    private Integer manorId;


    public ManorDetailMessageReq() {
        this.messageId = 23;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }


    @Override
    public void decode(ChannelBuffer ib) {
        this.manorId = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // No null default is written for manorId, so it must be set before encode or unboxing
        // throws NullPointerException.
        ob.writeInt(this.manorId);
    }

    public Integer getManorId() {
        return manorId;
    }

    public void setManorId(Integer manorId) {
        this.manorId = manorId;
    }
}
