/*
 * Request with message id 363 whose body is a general id, a liege id and a rescue type, laid out
 * as int, int, short for 4 + 4 + 2 = 10 bytes. decode reads the fields in the same order encode
 * writes them, so they must change together.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class RescueGeneralMessageReq extends AbstractMessage {
    private Integer generalId;
    private Integer liegeId;
    private Short rescueType;

    public RescueGeneralMessageReq() {
        this.messageId = 363;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    public void decode(ChannelBuffer ib) {
        this.generalId = ib.readInt();
        this.liegeId = ib.readInt();
        this.rescueType = ib.readShort();
    }

    public void encode(ChannelBuffer ob) {
        // None of the three fields has a null fallback; each must be set before encoding, or the
        // unboxing call throws NullPointerException.
        ob.writeInt(this.generalId.intValue());
        ob.writeInt(this.liegeId.intValue());
        // rescueType is written as a 2-byte short, so decode must use readShort here, not readInt.
        ob.writeShort(this.rescueType.shortValue());
    }

    public Integer getGeneralId() {
        return this.generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

    public Integer getLiegeId() {
        return this.liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Short getRescueType() {
        return this.rescueType;
    }

    public void setRescueType(Short rescueType) {
        this.rescueType = rescueType;
    }
}
