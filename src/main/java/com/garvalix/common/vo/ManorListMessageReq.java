/*
 * Message with id 91 whose body is one liegeId as a 4-byte int, decoded and encoded in matching
 * order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorListMessageReq extends AbstractMessage {

    private Integer liegeId;


    public ManorListMessageReq() {
        this.messageId = 91;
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
        // There is no null default here, so liegeId must be set before encode or unboxing throws
        // NullPointerException.
        ob.writeInt(this.liegeId);
    }


    public Integer getLiegeId() {
        return liegeId;
    }


    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }
}
