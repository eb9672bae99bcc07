/*
 * Carries the reply to a march-begin request: a short flag, an int march time and a string arrival
 * time. decode reads these fields in that order and encode writes them in the same order. encode
 * replaces null numbers with 0, so the reply can be sent with only some fields set.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 战斗进军请求返回
 */
public class FightMarchBeginMessageResp extends AbstractMessage {
    private Short trueTimeFlag;
    private Integer marchTime;
    private String arriveTime;

    public FightMarchBeginMessageResp() {
        this.messageId = 442;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    public void decode(ChannelBuffer ib) {
        trueTimeFlag = ib.readShort();
        marchTime = ib.readInt();
        arriveTime = this.readString(ib);
    }

    /**
     * A null trueTimeFlag or marchTime goes out as 0. arriveTime is handed to the inherited string
     * writer unchanged, so its null handling is whatever that helper does.
     */
    public void encode(ChannelBuffer ob) {
        ob.writeShort(trueTimeFlag == null ? 0 : trueTimeFlag.shortValue());
        ob.writeInt(marchTime == null ? 0 : marchTime);
        this.writeString(ob, arriveTime);
    }

    public Integer getMarchTime() {
        return marchTime;
    }

    public void setMarchTime(Integer marchTime) {
        this.marchTime = marchTime;
    }

    public Short getTrueTimeFlag() {
        return trueTimeFlag;
    }

    public void setTrueTimeFlag(Short trueTimeFlag) {
        this.trueTimeFlag = trueTimeFlag;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

}
