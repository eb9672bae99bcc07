package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response with message id 466 carrying two costs, needCoin then needGold, as two 4-byte ints for
 * an 8-byte body. decode reads them in the same order encode writes them.
 */
public class RescueGeneralNeedMessageResp extends AbstractMessage {
    private Integer needCoin;
    private Integer needGold;

    public RescueGeneralNeedMessageResp() {
        this.messageId = 466;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    public void decode(ChannelBuffer ib) {
        this.needCoin = ib.readInt();
        this.needGold = ib.readInt();
    }

    public void encode(ChannelBuffer ob) {
        // Each cost falls back to 0 when unset, so encoding never fails on unboxing, and the peer
        // reads 0 for a missing value.
        ob.writeInt(this.needCoin == null ? 0 : this.needCoin.intValue());
        ob.writeInt(this.needGold == null ? 0 : this.needGold.intValue());
    }

    public Integer getNeedCoin() {
        return this.needCoin;
    }

    public void setNeedCoin(Integer needCoin) {
        this.needCoin = needCoin;
    }

    public Integer getNeedGold() {
        return this.needGold;
    }

    public void setNeedGold(Integer needGold) {
        this.needGold = needGold;
    }
}
