/*
 * Message 20 has an empty body; decode and encode leave the buffer untouched, so only the
 * constructor's header values identify it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralArmyMessageResp extends AbstractMessage {
    public GeneralArmyMessageResp() {
        this.messageId = 20;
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
