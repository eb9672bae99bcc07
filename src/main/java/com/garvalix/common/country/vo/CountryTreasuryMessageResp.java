/*
 * Response carrying three strings, two Integers and a Short for one country, serialized into a
 * Netty ChannelBuffer. The wire order is countryName, singleName, sizeName, coin, food,
 * countryFaceId, which is not the order the fields are declared in. encode and decode must keep
 * matching each other, not the declarations.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryTreasuryMessageResp extends AbstractMessage
{
    private String countryName;

    private String singleName;

    private Integer coin;

    private Integer food;

    private String sizeName;
    
    private Short countryFaceId;

    public CountryTreasuryMessageResp()
    {
        messageId = 210;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.countryName = readString(_ib_);
        this.singleName = readString(_ib_);
        // sizeName is read third, before the two ints, because encode writes it in that position.
        this.sizeName = readString(_ib_);
        this.coin = _ib_.readInt();
        this.food = _ib_.readInt();
        this.countryFaceId = _ib_.readShort();
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        writeString(_ob_, this.countryName);
        writeString(_ob_, this.singleName);
        writeString(_ob_, this.sizeName);
        // Null numbers are sent as 0, so the receiver sees 0 where this side had no value. The
        // three strings are passed to writeString as they are.
        _ob_.writeInt(this.coin == null ? 0 : this.coin);
        _ob_.writeInt(this.food == null ? 0 : this.food);
        _ob_.writeShort(this.countryFaceId == null ? 0 : this.countryFaceId);
    }

    public String getCountryName()
    {
        return countryName;
    }

    public void setCountryName(final String countryName)
    {
        this.countryName = countryName;
    }

    public String getSingleName()
    {
        return singleName;
    }

    public void setSingleName(final String singleName)
    {
        this.singleName = singleName;
    }

    public Integer getCoin()
    {
        return coin;
    }

    public void setCoin(final Integer coin)
    {
        this.coin = coin;
    }

    public Integer getFood()
    {
        return food;
    }

    public void setFood(final Integer food)
    {
        this.food = food;
    }

    public String getSizeName()
    {
        return sizeName;
    }

    public void setSizeName(final String sizeName)
    {
        this.sizeName = sizeName;
    }

	public Short getCountryFaceId() {
		return countryFaceId;
	}

	public void setCountryFaceId(final Short countryFaceId) {
		this.countryFaceId = countryFaceId;
	}
    
}
