/*
 * Response with message id 476 carrying a liege id and a manor id as two 4-byte ints, in the same
 * order for decode and encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ReselectCountryMessageResp extends AbstractMessage {
    private Integer liegeId;
    private Integer manorId;

    public ReselectCountryMessageResp() {
        this.messageId = 476;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    public void decode(ChannelBuffer ib) {
        this.liegeId = ib.readInt();
        this.manorId = ib.readInt();
    }

    public void encode(ChannelBuffer ob) {
        // Unset ids are encoded as 0 rather than failing on unboxing, so a decoded 0 may mean the
        // id was absent.
        ob.writeInt(this.liegeId == null ? 0 : this.liegeId.intValue());
        ob.writeInt(this.manorId == null ? 0 : this.manorId.intValue());
    }

    public Integer getLiegeId() {
        return this.liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getManorId() {
        return this.manorId;
    }

    public void setManorId(Integer manorId) {
        this.manorId = manorId;
    }
}
