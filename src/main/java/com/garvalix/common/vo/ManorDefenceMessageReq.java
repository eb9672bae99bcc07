/*
 * Message with id 75 carrying a generalId and a manorId, each a 4-byte int, so its body is exactly
 * 8 bytes.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorDefenceMessageReq extends AbstractMessage {

    private Integer generalId;

    private Integer manorId;

    public ManorDefenceMessageReq() {
        this.messageId = 75;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        // Reads in the same order that encode writes, generalId first and then manorId; swapping
        // the order on either side would swap the two values.
        this.generalId = ib.readInt();
        this.manorId = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Both ids must be non-null here, since unboxing null throws NullPointerException.
        ob.writeInt(this.generalId);
        ob.writeInt(this.manorId);
    }

    public Integer getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

    public Integer getManorId() {
        return manorId;
    }

    public void setManorId(Integer manorId) {
        this.manorId = manorId;
    }
}
