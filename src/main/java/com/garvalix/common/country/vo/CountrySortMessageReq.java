/*
 * Request whose only body is curPageSize, written and read as a single 4-byte int through a Netty
 * ChannelBuffer.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountrySortMessageReq extends AbstractMessage
{
    private Integer curPageSize;

    public CountrySortMessageReq()
    {
        messageId = 211;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.curPageSize = _ib_.readInt();
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // The field is unboxed here and the constructor leaves it null, so it must be set before
        // encode.
        _ob_.writeInt(this.curPageSize);
    }

    public Integer getCurPageSize()
    {
        return curPageSize;
    }

    public void setCurPageSize(final Integer curPageSize)
    {
        this.curPageSize = curPageSize;
    }
}
