/*
 * Message 78 has an empty body: decode takes no bytes and encode writes none, leaving only the
 * header values set in the constructor.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralArmyUpdateMessageResp extends AbstractMessage{
    public GeneralArmyUpdateMessageResp() {
        this.messageId = 78;
        this.sequenceId = 0;
        this.compress=0;
        this.encryption=0;
        this.version=1;
    }

    @Override
    public void decode(ChannelBuffer ib) {

    }

    @Override
    public void encode(ChannelBuffer ob) {

    }
}
