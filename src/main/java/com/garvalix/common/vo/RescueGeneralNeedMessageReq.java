/*
 * Request naming one general, message id 465, carried as a single 4-byte int.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class RescueGeneralNeedMessageReq extends AbstractMessage {
    private Integer generalId;

    public RescueGeneralNeedMessageReq() {
        this.messageId = 465;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    public void decode(ChannelBuffer ib) {
        this.generalId = ib.readInt();
    }

    public void encode(ChannelBuffer ob) {
        // generalId needs a value before encoding, since intValue() is called on it directly and a
        // null throws NullPointerException.
        ob.writeInt(this.generalId.intValue());
    }

    public Integer getGeneralId() {
        return this.generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }
}
