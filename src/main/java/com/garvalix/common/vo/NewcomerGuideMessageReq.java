/*
 * Message with id 431 whose 6-byte body is a stepnum short followed by a liegeId int, decoded and
 * encoded in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class NewcomerGuideMessageReq extends AbstractMessage {

    private Short stepnum;

    private Integer liegeId;

    public NewcomerGuideMessageReq() {
        this.messageId = 431;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        // stepnum comes first, so reading liegeId first would misread both values.
        this.stepnum = ib.readShort();
        this.liegeId = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Neither field has a null default, so both must be set before encode or unboxing throws
        // NullPointerException.
        ob.writeShort(this.stepnum);
        ob.writeInt(this.liegeId);
    }


    public Short getStepnum() {
        return stepnum;
    }

    public void setStepnum(Short stepnum) {
        this.stepnum = stepnum;
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

}
