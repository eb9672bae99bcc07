/*
 * Carries message 77 with a single int, generalId, as a 4-byte body that decode reads and encode
 * writes.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralArmyUpdateMessageReq extends AbstractMessage {
    private Integer generalId;

    public GeneralArmyUpdateMessageReq() {
        this.messageId = 77;
        this.sequenceId = 0;
        this.compress=0;
        this.encryption=0;
        this.version=1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        generalId = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // generalId has no null default, so it must be set before encode or unboxing throws
        // NullPointerException.
        ob.writeInt(generalId);
    }

    public Integer getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }
}
