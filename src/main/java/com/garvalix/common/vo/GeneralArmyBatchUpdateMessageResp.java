/*
 * Message 438 has an empty body: decode reads nothing and encode writes nothing, so only the
 * header values set in the constructor describe it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralArmyBatchUpdateMessageResp extends AbstractMessage{
    public GeneralArmyBatchUpdateMessageResp() {
        this.messageId = 438;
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
