/*
 * Message with id 76 whose 4-byte body is a single leftTimes int.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorDefenceMessageResp extends AbstractMessage {

    private Integer leftTimes;

    public ManorDefenceMessageResp() {
        this.messageId = 76;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        this.leftTimes = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // leftTimes has no null default, so it must be set before encode; a null Integer throws
        // NullPointerException when unboxed.
        ob.writeInt(this.leftTimes);
    }

    public Integer getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(Integer leftTimes) {
        this.leftTimes = leftTimes;
    }

}
