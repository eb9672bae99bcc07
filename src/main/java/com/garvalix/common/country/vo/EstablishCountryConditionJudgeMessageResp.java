/*
 * Response whose only body is cityId, carried as one 4-byte int through a Netty ChannelBuffer.
 * decode reads it back.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EstablishCountryConditionJudgeMessageResp extends AbstractMessage
{
    private Integer cityId;

    public EstablishCountryConditionJudgeMessageResp()
    {
        messageId = 693;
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
        // A null cityId is sent as 0, so encode also works before the field is set. The receiver
        // then reads 0.
        _ob_.writeInt(this.cityId == null ? 0 : this.cityId);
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
