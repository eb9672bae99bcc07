/*
 * Request naming one manor, message id 651, carried as a single 4-byte int that decode reads back
 * in the same position.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class QuickGeneralLoyaltyMessageReq extends AbstractMessage {
    private Integer manorId;

    public QuickGeneralLoyaltyMessageReq() {
        this.messageId = 651;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    public void decode(ChannelBuffer ib) {
        this.manorId = ib.readInt();
    }

    public void encode(ChannelBuffer ob) {
        // An unset manorId is written as 0 rather than failing on unboxing, so the receiver sees 0
        // when no manor was given.
        ob.writeInt(this.manorId == null ? 0 : this.manorId.intValue());
    }

    public Integer getManorId() {
        return this.manorId;
    }

    public void setManorId(Integer manorId) {
        this.manorId = manorId;
    }
}
