/*
 * Request whose only body is curPageSize, written and read as one 4-byte int through a Netty
 * ChannelBuffer.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FgeneralSortMessageReq extends AbstractMessage
{
    private Integer curPageSize;

    public FgeneralSortMessageReq()
    {
        messageId = 423;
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
        // curPageSize is unboxed here, so it must be set before encode. The constructor leaves it
        // null.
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
