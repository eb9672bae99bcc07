/*
 * Carries a request of two ints, liege id then fight id, under message id 555, with the same
 * layout in decode and encode.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 向联盟请求出战申请
 */
public class FightOutMessageReq extends AbstractMessage {

    private Integer liegeId;
    private Integer fightId;

    public FightOutMessageReq() {
        this.messageId = 555;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    public void decode(ChannelBuffer ib) {
        liegeId = ib.readInt();
        fightId = ib.readInt();
    }

    /**
     * Both fields are unboxed without null checks, so they must be set before encoding.
     */
    public void encode(ChannelBuffer ob) {
        ob.writeInt(liegeId);
        ob.writeInt(fightId);
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

}
