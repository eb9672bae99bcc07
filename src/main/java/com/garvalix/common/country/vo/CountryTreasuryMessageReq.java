/*
 * Request whose only body is countryId, sent as one 4-byte int through a Netty ChannelBuffer and
 * read back the same way.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryTreasuryMessageReq extends AbstractMessage
{
    private Integer countryId;

    public CountryTreasuryMessageReq()
    {
        messageId = 209;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.countryId = _ib_.readInt();
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // countryId is unboxed here, so it must be set before encode. The constructor leaves it
        // null.
        _ob_.writeInt(this.countryId);
    }

    public Integer getCountryId()
    {
        return countryId;
    }

    public void setCountryId(final Integer countryId)
    {
        this.countryId = countryId;
    }
}
