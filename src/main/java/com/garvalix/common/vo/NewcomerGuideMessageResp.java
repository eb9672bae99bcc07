/*
 * Message with id 432 whose 2-byte body is a single stepnum short.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class NewcomerGuideMessageResp extends AbstractMessage {

    private Short stepnum;

    public NewcomerGuideMessageResp() {
        this.messageId = 432;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        // Any bytes after the 2-byte stepnum are left unread.
        this.stepnum = ib.readShort();

    }

    @Override
    public void encode(ChannelBuffer ob) {
        // stepnum must be set before encode, because a null Short throws NullPointerException when
        // unboxed.
        ob.writeShort(this.stepnum);
    }

    public Short getStepnum() {
        return stepnum;
    }

    public void setStepnum(Short stepnum) {
        this.stepnum = stepnum;
    }

}
