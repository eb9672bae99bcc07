/*
 * Recall reply holding one int, leftTimes, read and written as a single 4-byte value under message
 * id 318.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 召回返回
 */
public class FightRecallMessageResp extends AbstractMessage {
    private Integer leftTimes;

    public FightRecallMessageResp() {
        this.messageId = 318;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    public void decode(ChannelBuffer ib) {
        leftTimes = ib.readInt();
    }

    /**
     * leftTimes is unboxed with no fallback, so it must be set before encoding.
     */
    public void encode(ChannelBuffer ob) {
        ob.writeInt(leftTimes);
    }

    public Integer getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(Integer leftTimes) {
        this.leftTimes = leftTimes;
    }
}
