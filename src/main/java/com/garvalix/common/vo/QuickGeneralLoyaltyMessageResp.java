/*
 * Response carrying one coin total as a 4-byte int, message id 652; encode and decode use the same
 * single-field layout.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class QuickGeneralLoyaltyMessageResp extends AbstractMessage {
    private Integer totalCoin;

    public QuickGeneralLoyaltyMessageResp() {
        this.messageId = 652;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    public void decode(ChannelBuffer ib) {
        this.totalCoin = ib.readInt();
    }

    public void encode(ChannelBuffer ob) {
        // A null totalCoin is sent as 0, so a decoded 0 cannot be told apart from a total that was
        // never set.
        ob.writeInt(this.totalCoin == null ? 0 : this.totalCoin.intValue());
    }

    public Integer getTotalCoin() {
        return this.totalCoin;
    }

    public void setTotalCoin(Integer totalCoin) {
        this.totalCoin = totalCoin;
    }
}
