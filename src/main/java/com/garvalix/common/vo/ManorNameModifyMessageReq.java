/*
 * Message with id 275 carrying liegeId, manorId and a new manorName; decode and encode handle them
 * in that order, as two 4-byte ints and then a string through the inherited helpers.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorNameModifyMessageReq extends AbstractMessage {

    private Integer liegeId;

    private Integer manorId;

    private String manorName;


    public ManorNameModifyMessageReq() {
        this.messageId = 275;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }


    @Override
    public void decode(ChannelBuffer ib) {
        this.liegeId = ib.readInt();
        this.manorId = ib.readInt();
        this.manorName = readString(ib);
    }


    @Override
    public void encode(ChannelBuffer ob) {
        // A null liegeId is sent as 0 and a null manorId as -1, so a decoder receives those values
        // rather than null.
        ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
        ob.writeInt(this.manorId == null ? -1 : this.manorId);
        // manorName is passed to the inherited writeString as it is, including when it is null.
        writeString(ob, this.manorName);
    }


    public Integer getLiegeId() {
        return liegeId;
    }


    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }


    public Integer getManorId() {
        return manorId;
    }


    public void setManorId(Integer manorId) {
        this.manorId = manorId;
    }


    public String getManorName() {
        return manorName;
    }


    public void setManorName(String manorName) {
        this.manorName = manorName;
    }

}
