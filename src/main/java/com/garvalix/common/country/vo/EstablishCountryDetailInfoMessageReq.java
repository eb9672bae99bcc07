/*
 * Request carrying cityId, countryName, countryLoginFace and sortIndex through a Netty
 * ChannelBuffer. encode and decode share one order: a 2-byte cityId, the string, then two more
 * 2-byte values. That makes 6 fixed bytes plus the string.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EstablishCountryDetailInfoMessageReq extends AbstractMessage
{
    /**
     * A Short here, so only values from -32768 to 32767 fit. The condition-judge messages in this
     * package carry cityId as a 4-byte Integer.
     */
    private Short cityId;

    private String countryName;

    private Short countryLoginFace;

    private Short sortIndex;

    public EstablishCountryDetailInfoMessageReq()
    {
        messageId = 694;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.cityId = _ib_.readShort();
        this.countryName = readString(_ib_);
        this.countryLoginFace = _ib_.readShort();
        // sortIndex is the last value read, mirroring its position at the end of encode.
        this.sortIndex = _ib_.readShort();
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // All three Short fields are unboxed without null checks, so each must be set before
        // encode.
        _ob_.writeShort(this.cityId);
        writeString(_ob_, this.countryName);
        _ob_.writeShort(this.countryLoginFace);
        _ob_.writeShort(this.sortIndex);
    }

    public Short getCityId()
    {
        return cityId;
    }

    public void setCityId(final Short cityId)
    {
        this.cityId = cityId;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public void setCountryName(final String countryName)
    {
        this.countryName = countryName;
    }

    public Short getCountryLoginFace()
    {
        return countryLoginFace;
    }

    public void setCountryLoginFace(final Short countryLoginFace)
    {
        this.countryLoginFace = countryLoginFace;
    }

    public Short getSortIndex()
    {
        return sortIndex;
    }

    public void setSortIndex(final Short sortIndex)
    {
        this.sortIndex = sortIndex;
    }
}
