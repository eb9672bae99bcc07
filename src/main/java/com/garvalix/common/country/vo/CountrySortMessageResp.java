/*
 * Carries one page of CountryInfo entries in a Netty ChannelBuffer. encode writes curPageSize,
 * totalPageSize, a 4-byte entry count and each entry, and decode reads that sequence back,
 * creating a new CountryInfo per entry. Each entry is a string followed by an int, a short and two
 * ints, so its fixed part is 4 + 2 + 4 + 4 = 14 bytes plus the string. A null field inside an
 * entry is replaced during encode instead of stopping the write.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountrySortMessageResp extends AbstractMessage
{
    private Integer           curPageSize;

    private Integer           totalPageSize;

    /**
     * Initialised empty because decode only appends to it. A reused instance keeps earlier
     * entries.
     */
    private List<CountryInfo> countryInfoList = new ArrayList<CountryInfo>();

    public CountrySortMessageResp()
    {
        messageId = 212;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.curPageSize = _ib_.readInt();
        this.totalPageSize = _ib_.readInt();
        int countryInfoList_size = _ib_.readInt();
        // A count of zero or below reads no entries. Each pass consumes the string and then the 14
        // fixed bytes in the same order that encode writes them.
        while (countryInfoList_size > 0)
        {
            CountryInfo object = new CountryInfo();
            object.setCountryName(readString(_ib_));
            object.setLiegeNum(_ib_.readInt());
            // Read as 2 bytes to match the writeShort in encode. The other numbers in an entry
            // take 4 bytes.
            object.setCounScienceRank(_ib_.readShort());
            object.setCountryId(_ib_.readInt());
            object.setCityNum(_ib_.readInt());
            this.countryInfoList.add(object);
            --countryInfoList_size;
        }
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // The two page fields are unboxed without a null check, so both must be set before encode.
        _ob_.writeInt(this.curPageSize);
        _ob_.writeInt(this.totalPageSize);
        int countryInfoList_size = 0;
        // A null list is sent as a count of 0.
        if (countryInfoList != null)
        {
            countryInfoList_size = countryInfoList.size();
        }
        _ob_.writeInt(countryInfoList_size);
        for (int _i_ = 0; _i_ < countryInfoList_size; _i_++)
        {
            CountryInfo object = countryInfoList.get(_i_);
            // Null strings are sent as a fixed placeholder and null numbers as 0. After decode,
            // such an entry cannot be told apart from one that really held those values.
            writeString(_ob_, object.getCountryName() == null ? "无" : object.getCountryName());
            _ob_.writeInt(object.getLiegeNum() == null ? 0 : object.getLiegeNum());
            _ob_.writeShort(object.getCounScienceRank() == null ? 0 : object.getCounScienceRank());
            _ob_.writeInt(object.getCountryId() == null ? 0 : object.getCountryId());
            _ob_.writeInt(object.getCityNum() == null ? 0 : object.getCityNum());
        }
    }

    public List<CountryInfo> getCountryInfoList()
    {
        return countryInfoList;
    }

    public void setCountryInfoList(final List<CountryInfo> countryInfoList)
    {
        this.countryInfoList = countryInfoList;
    }

    public Integer getCurPageSize()
    {
        return curPageSize;
    }

    public void setCurPageSize(final Integer curPageSize)
    {
        this.curPageSize = curPageSize;
    }

    public Integer getTotalPageSize()
    {
        return totalPageSize;
    }

    public void setTotalPageSize(final Integer totalPageSize)
    {
        this.totalPageSize = totalPageSize;
    }
}
