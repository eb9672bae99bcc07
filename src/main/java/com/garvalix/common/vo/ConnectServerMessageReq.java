/*
 * Serializes message 399 as a fixed sequence: account id, unite flag, service URL, extra string,
 * rise flag, liege id. decode and encode walk this sequence in the same order, which differs from
 * the order the fields are declared in. Any new field must be added at the same position in both
 * methods.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ConnectServerMessageReq extends AbstractMessage {
    
    private String serviceUrl;
    private String extraString;
    private Integer accountId;
    private Integer liegeId;
    private Short uniteFlag;
    private Short riseFlag;

    public ConnectServerMessageReq() {
        this.messageId = 399;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        // Reads 4 bytes for accountId and 2 for uniteFlag before the first string, so every body
        // starts with a 6-byte fixed prefix.
        accountId = ib.readInt();
        uniteFlag = ib.readShort();
        serviceUrl = this.readString(ib);
        extraString = this.readString(ib);
        riseFlag = ib.readShort();
        liegeId = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // accountId has no null default, unlike the other numbers, so it must be set before encode
        // or unboxing throws NullPointerException.
        ob.writeInt(accountId);
        // A null flag or liege id is written as 0, so after decode the receiver sees 0 rather than
        // null.
        ob.writeShort(uniteFlag == null ? 0 : uniteFlag);
        this.writeString(ob, serviceUrl);
        this.writeString(ob, extraString);
        ob.writeShort(riseFlag == null ? 0 : riseFlag);
        ob.writeInt(liegeId == null ? 0 : liegeId);
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns the inherited sessionId field as it is.
     */
    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Short getUniteFlag() {
        return uniteFlag;
    }

    public void setUniteFlag(Short uniteFlag) {
        this.uniteFlag = uniteFlag;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getExtraString() {
        return extraString;
    }

    public void setExtraString(String extraString) {
        this.extraString = extraString;
    }

    public Short getRiseFlag() {
        return riseFlag;
    }

    public void setRiseFlag(Short riseFlag) {
        this.riseFlag = riseFlag;
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }
}
