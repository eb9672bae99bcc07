/*
 * Response carrying two Shorts, yuxiNum then hufuNum, as 2 bytes each, so the body is 4 bytes.
 * decode reads them in the same order that encode writes them.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EstablishCountryInfoHintMessageResp extends AbstractMessage
{
    private Short yuxiNum;

    private Short hufuNum;

    public EstablishCountryInfoHintMessageResp()
    {
        messageId = 671;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.yuxiNum = _ib_.readShort();
        this.hufuNum = _ib_.readShort();
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // Both fields are unboxed without null checks, so each must be set before encode. The
        // constructor leaves them null.
        _ob_.writeShort(this.yuxiNum);
        _ob_.writeShort(this.hufuNum);
    }

    public Short getYuxiNum()
    {
        return yuxiNum;
    }

    public void setYuxiNum(final Short yuxiNum)
    {
        this.yuxiNum = yuxiNum;
    }

    public Short getHufuNum()
    {
        return hufuNum;
    }

    public void setHufuNum(final Short hufuNum)
    {
        this.hufuNum = hufuNum;
    }
}
