/*
 * Request whose only body is cityId, carried as one 4-byte int. encode and decode write and read
 * just that value through a Netty ChannelBuffer.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EstablishCountryConditionJudgeMessageReq extends AbstractMessage
{
    private Integer cityId;

    public EstablishCountryConditionJudgeMessageReq()
    {
        messageId = 692;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.cityId = _ib_.readInt();
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // cityId is unboxed here, so it must be set before encode. The constructor leaves it null.
        _ob_.writeInt(this.cityId);
    }

    public Integer getCityId()
    {
        return cityId;
    }

    public void setCityId(final Integer cityId)
    {
        this.cityId = cityId;
    }
}
