/*
 * Carries message 159 with four ints in a fixed order (generalId, power, intellect and capacity),
 * a 16-byte body read and written in that order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralAssignMessageReq extends AbstractMessage {
    private Integer generalId;
    private Integer power;
    private Integer intellect;
    private Integer capacity;

    public GeneralAssignMessageReq() {
        this.messageId = 159;
        this.sequenceId = 0;
        this.compress=0;
        this.encryption=0;
        this.version=1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        // Reads must stay in the order encode writes; swapping two would assign each value to the
        // wrong field with no error, since all four are plain ints.
        generalId = ib.readInt();
        power = ib.readInt();
        intellect = ib.readInt();
        capacity = ib.readInt();

    }

    @Override
    public void encode(ChannelBuffer ob) {
        // generalId must be set before encode, because only the three later fields fall back to 0
        // when null.
        ob.writeInt(generalId);
        ob.writeInt(power == null ? 0 : power);
        ob.writeInt(intellect == null ? 0 :  intellect);
        ob.writeInt(capacity == null ? 0 : capacity);

    }

    public Integer getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Integer getIntellect() {
        return intellect;
    }

    public void setIntellect(Integer intellect) {
        this.intellect = intellect;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }
}
