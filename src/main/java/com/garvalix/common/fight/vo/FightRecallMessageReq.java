/*
 * Carries a recall request as three ints and a short: liege id, general id, situation id, then
 * recall type. decode reads them in that order and encode writes them in the same order. encode
 * puts -1 for any missing id and 0 for a missing recall type.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 召回
 */
public class FightRecallMessageReq extends AbstractMessage {

    private Integer liegeId;
    private Integer generalId;
    private Integer situationId;
    private Short recallType;

    /**
     * Message id 317; the matching reply uses 318.
     */
    public FightRecallMessageReq() {
        this.messageId = 317;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    public void decode(ChannelBuffer ib) {
        liegeId = ib.readInt();
        generalId = ib.readInt();
        situationId = ib.readInt();
        recallType = ib.readShort();
    }

    /**
     * Example: with only generalId 8 set, the output is int -1, int 8, int -1, then short 0.
     */
    public void encode(ChannelBuffer ob) {
        ob.writeInt(liegeId == null ? -1 : liegeId);
        ob.writeInt(generalId == null ? -1 : generalId);
        ob.writeInt(situationId == null ? -1 : situationId);
        ob.writeShort(recallType == null ? 0 : recallType.shortValue());
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

    public Integer getSituationId() {
        return situationId;
    }

    public void setSituationId(Integer situationId) {
        this.situationId = situationId;
    }

    public Short getRecallType() {
        return recallType;
    }

    public void setRecallType(Short recallType) {
        this.recallType = recallType;
    }

}
