/*
 * Carries message 19 with three ints (generalId, soldierId and soldierNum) as a fixed 12-byte
 * body, read and written in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralArmyMessageReq extends AbstractMessage {
    private Integer  generalId;
    private Integer  soldierId;
    private Integer  soldierNum;

    public GeneralArmyMessageReq() {
        this.messageId = 19;
        this.sequenceId=0;
        this.compress=0;
        this.encryption=0;
        this.version=1;

    }

    @Override
    public void decode(ChannelBuffer ib) {
        // Each read takes 4 bytes, and the order must match encode, which writes the same three
        // fields.
        generalId = ib.readInt();
        soldierId = ib.readInt();
        soldierNum = ib.readInt();

    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Any null field is written as 0, so encode never needs the fields set, and the receiver
        // cannot tell an unset field from 0.
        ob.writeInt(generalId == null ? 0 :  generalId);
        ob.writeInt(soldierId == null ? 0 :  soldierId);
        ob.writeInt(soldierNum == null ? 0 : soldierNum);

    }

    public Integer getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

    public Integer getSoldierId() {
        return soldierId;
    }

    public void setSoldierId(Integer soldierId) {
        this.soldierId = soldierId;
    }

    public Integer getSoldierNum() {
        return soldierNum;
    }

    public void setSoldierNum(Integer soldierNum) {
        this.soldierNum = soldierNum;
    }
}
