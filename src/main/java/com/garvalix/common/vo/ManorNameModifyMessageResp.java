/*
 * Message with id 276 whose decode and encode do nothing, so it carries no body and only the
 * inherited fields set in its constructor identify it.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorNameModifyMessageResp extends AbstractMessage {


    public ManorNameModifyMessageResp() {
        this.messageId = 276;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }


    @Override
    public void decode(ChannelBuffer ib) {
    }

    @Override
    public void encode(ChannelBuffer ob) {
    }

}
