/*
 * Response with an empty body: encode writes nothing and decode reads nothing. It carries only the
 * header values set in its constructor, messageId 695.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EstablishCountryDetailInfoMessageResp extends AbstractMessage
{
    public EstablishCountryDetailInfoMessageResp()
    {
        messageId = 695;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
    }
}
