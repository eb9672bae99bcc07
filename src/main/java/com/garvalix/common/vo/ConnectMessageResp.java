/*
 * Message 1 whose body is one string, randomKey, read and written through the inherited string
 * helpers; the constructor sets messageId 1, sequenceId 0, compress 0, encryption 0 and version 1.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ConnectMessageResp extends AbstractMessage {
    
    private String randomKey;
    
    public ConnectMessageResp() {
        this.messageId = 1;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        randomKey = readString(ib);
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Writes only randomKey, so decode reads back exactly one string.
        writeString(ob, this.randomKey);
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }
}
