/*
 * Carries one page of country chart entries in a Netty ChannelBuffer. encode writes curPageSize,
 * totalPageSize, sortNum, a 4-byte entry count and then each entry. decode reads the same sequence
 * back, building one CountryChartsInfo per entry from two strings and an int. The two methods
 * share nothing but this field order, so a change to one must be made to the other as well.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CountryChartsInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountrySizeSortMessageResp extends AbstractMessage
{
    private Integer          curPageSize;

    private Integer          totalPageSize;

    private Integer          sortNum;

    /**
     * Starts as an empty list because decode appends to it instead of replacing it. Decoding two
     * buffers into one instance therefore holds the entries of both.
     */
    private List<CountryChartsInfo> countryChartsInfoList = new ArrayList<CountryChartsInfo>();

    public CountrySizeSortMessageResp()
    {
        // Header values for this message type. The body fields stay null until a setter or decode
        // fills them.
        messageId = 128;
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
        this.sortNum = _ib_.readInt();
        int countryChartsInfoList_size = _ib_.readInt();
        // Reads exactly the announced number of entries, and a count of zero or below reads none.
        // For a count of 2 the loop runs twice, each time taking two strings and then one 4-byte
        // int.
        while (countryChartsInfoList_size > 0)
        {
            CountryChartsInfo object = new CountryChartsInfo();
            object.setCountryName(readString(_ib_));
            object.setSizeName(readString(_ib_));
            object.setCityNum(_ib_.readInt());
            this.countryChartsInfoList.add(object);
            --countryChartsInfoList_size;
        }
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // These three Integers are unboxed here, so each must be set before encode is called.
        _ob_.writeInt(this.curPageSize);
        _ob_.writeInt(this.totalPageSize);
        _ob_.writeInt(this.sortNum);
        // A null list is sent as a count of 0, so the receiving decode builds no entries.
        int countryChartsInfoList_size = 0;
        if (countryChartsInfoList != null)
        {
            countryChartsInfoList_size = countryChartsInfoList.size();
        }
        _ob_.writeInt(countryChartsInfoList_size);
        for (int _i_ = 0; _i_ < countryChartsInfoList_size; _i_++)
        {
            CountryChartsInfo object = countryChartsInfoList.get(_i_);
            writeString(_ob_, object.getCountryName());
            writeString(_ob_, object.getSizeName());
            _ob_.writeInt(object.getCityNum());
        }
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

    public Integer getSortNum()
    {
        return sortNum;
    }

    public void setSortNum(final Integer sortNum)
    {
        this.sortNum = sortNum;
    }

    public List<CountryChartsInfo> getCountryChartsInfoList()
    {
        return countryChartsInfoList;
    }

    public void setCountryChartsInfoList(final List<CountryChartsInfo> countryChartsInfoList)
    {
        this.countryChartsInfoList = countryChartsInfoList;
    }
}
