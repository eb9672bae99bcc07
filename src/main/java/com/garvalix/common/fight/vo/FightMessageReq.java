/*
 * Carries a fight-process request of four ints and one short. The order is situation id, liege id,
 * sequence number, begin flag, then fight id. encode writes -1 for any missing int and 0 for a
 * missing begin flag, so a caller may leave fields unset. decode stores whatever values arrive,
 * sentinels included.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 战斗过程请求
 */
public class FightMessageReq extends AbstractMessage {
    private Integer situationId;
    private Integer liegeId;
    private Integer sequenceNum;
    /**
     * beginFlag and fightId are public as well as having accessors, so code can change them
     * without going through the setters.
     */
    public Short beginFlag;
    public Integer fightId;

    public FightMessageReq() {
        this.messageId = 333;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    public void decode(ChannelBuffer ib) {
        situationId = ib.readInt();
        liegeId = ib.readInt();
        sequenceNum = ib.readInt();
        beginFlag = ib.readShort();
        fightId = ib.readInt();
    }

    /**
     * Example: with only fightId set to 12, the output is int -1, int -1, int -1, then short 0,
     * then int 12.
     */
    public void encode(ChannelBuffer ob) {
        ob.writeInt(situationId == null ? -1 : situationId);
        ob.writeInt(liegeId == null ? -1 : liegeId);
        ob.writeInt(sequenceNum == null ? -1 : sequenceNum);
        ob.writeShort(beginFlag == null ? 0 : beginFlag.shortValue());
        ob.writeInt(fightId == null ? -1 : fightId);
    }

    public Integer getSituationId() {
        return situationId;
    }

    public void setSituationId(Integer situationId) {
        this.situationId = situationId;
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(Integer sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public Short getBeginFlag() {
        return beginFlag;
    }

    public void setBeginFlag(Short beginFlag) {
        this.beginFlag = beginFlag;
    }

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

}
