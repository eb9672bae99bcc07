/*
 * Carries message 25 with a single int id as a 4-byte body.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralAttributeMessageReq extends AbstractMessage {
    private Integer id;

    public GeneralAttributeMessageReq() {
        this.messageId = 25;
        this.sequenceId = 0;
        this.compress=0;
        this.encryption=0;
        this.version=1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        id = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // id has no null default, so it must be set before encode or unboxing throws
        // NullPointerException; decode always fills it from the buffer.
        ob.writeInt(id);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
