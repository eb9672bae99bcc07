/*
 * Reply under message id 556 with no body: decode reads nothing and encode writes nothing, so only
 * the inherited header fields carry data.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 向联盟请求出战申请
 */
public class FightOutMessageResp extends AbstractMessage {

    public FightOutMessageResp() {
        this.messageId = 556;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    public void decode(ChannelBuffer ib) {

    }

    public void encode(ChannelBuffer ob) {

    }

}
