/*
 * Request naming one general, message id 369, sent as a single 4-byte int that decode reads back
 * in the same position.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ReleaseGeneralMessageReq extends AbstractMessage {
    private Integer generalId;

    public ReleaseGeneralMessageReq() {
        this.messageId = 369;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    public void decode(ChannelBuffer ib) {
        this.generalId = ib.readInt();
    }

    public void encode(ChannelBuffer ob) {
        // generalId must be set before encoding: intValue() on a null throws NullPointerException,
        // and there is no fallback value here.
        ob.writeInt(this.generalId.intValue());
    }

    public Integer getGeneralId() {
        return this.generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }
}
