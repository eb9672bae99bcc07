/*
 * Message with id 560 whose 6-byte body is a restTime int followed by an openFlag short, read and
 * written in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class OpenServerTimeMessageResp extends AbstractMessage {

    private Integer restTime;

    private Short openFlag;

    public OpenServerTimeMessageResp() {
        this.messageId = 560;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        this.restTime = ib.readInt();
        this.openFlag = ib.readShort();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Null values are written as 0, so a new instance encodes six zero bytes and decodes back
        // to restTime 0 and openFlag 0 rather than null.
        ob.writeInt(this.restTime == null ? 0 : this.restTime);
        ob.writeShort(this.openFlag == null ? 0 : this.openFlag);
    }

    public Integer getRestTime() {
        return restTime;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    public Short getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(Short openFlag) {
        this.openFlag = openFlag;
    }
}
