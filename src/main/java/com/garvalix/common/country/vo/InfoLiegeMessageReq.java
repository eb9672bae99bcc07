/*
 * Request carrying accountId, liegeName, countryId, WSURL, sex and liegeFaceId through a Netty
 * ChannelBuffer. The wire order is an int, a string, an int, a string and then two 2-byte shorts.
 * That is 4 + 4 + 2 + 2 = 12 fixed bytes plus the two strings. decode reads back exactly the
 * sequence encode writes.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class InfoLiegeMessageReq extends AbstractMessage
{
    private Integer accountId;

    private String  liegeName;

    private Integer countryId;

    private String  WSURL;

    private Short   sex;

    private Short   liegeFaceId;

    public InfoLiegeMessageReq()
    {
        messageId = 629;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.accountId = _ib_.readInt();
        this.liegeName = readString(_ib_);
        this.countryId = _ib_.readInt();
        this.WSURL = readString(_ib_);
        // sex and liegeFaceId are read as 2 bytes each, matching the writeShort calls in encode.
        this.sex = _ib_.readShort();
        this.liegeFaceId = _ib_.readShort();
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // accountId and countryId are unboxed without null checks, so both must be set before
        // encode.
        _ob_.writeInt(this.accountId);
        writeString(_ob_, this.liegeName);
        _ob_.writeInt(this.countryId);
        writeString(_ob_, this.WSURL);
        // Unlike the two ints, a null sex or liegeFaceId is sent as 0. The receiver reads 0 in
        // that case.
        _ob_.writeShort(this.sex == null ? 0 : this.sex);
        _ob_.writeShort(this.liegeFaceId == null ? 0 : this.liegeFaceId);
    }

    public Integer getAccountId()
    {
        return accountId;
    }

    public void setAccountId(final Integer accountId)
    {
        this.accountId = accountId;
    }

    public String getLiegeName()
    {
        return liegeName;
    }

    public void setLiegeName(final String liegeName)
    {
        this.liegeName = liegeName;
    }

    public Integer getCountryId()
    {
        return countryId;
    }

    public void setCountryId(final Integer countryId)
    {
        this.countryId = countryId;
    }

    public String getWSURL()
    {
        return WSURL;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment reaches the field
     * without needing this.
     */
    public void setWSURL(final String wSURL)
    {
        WSURL = wSURL;
    }

    public Short getSex()
    {
        return sex;
    }

    public void setSex(final Short sex)
    {
        this.sex = sex;
    }

    public Short getLiegeFaceId()
    {
        return liegeFaceId;
    }

    public void setLiegeFaceId(final Short liegeFaceId)
    {
        this.liegeFaceId = liegeFaceId;
    }
}
