/*
 * Carries a request for march-screen data as two ints, fight id then liege id, decoded and encoded
 * in the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取进军界面数据请求
 */
public class FightMarchMessageReq extends AbstractMessage {
    private Integer fightId;
    private Integer liegeId;

    /**
     * Message id 365 here; the matching reply uses 366.
     */
    public FightMarchMessageReq() {
        this.messageId = 365;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    public void decode(ChannelBuffer ib) {
        fightId = ib.readInt();
        liegeId = ib.readInt();
    }

    /**
     * Both values are unboxed directly with no default, so fightId and liegeId must be non-null
     * before encode.
     */
    public void encode(ChannelBuffer ob) {
        ob.writeInt(fightId);
        ob.writeInt(liegeId);
    }

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

}
