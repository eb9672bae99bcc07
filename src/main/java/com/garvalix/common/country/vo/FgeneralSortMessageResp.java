/*
 * Carries one page of FgeneralInfo entries in a Netty ChannelBuffer. encode writes curPageSize,
 * totalPageSize, a 4-byte entry count and each entry, and decode reads the same sequence back into
 * a new FgeneralInfo per entry. An entry is three strings, seven ints, three shorts and a last
 * string. Its fixed part is 7 × 4 + 3 × 2 = 34 bytes plus the four strings. encode swaps null
 * fields inside an entry for placeholders, but the page fields have no such handling.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.FgeneralInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class FgeneralSortMessageResp extends AbstractMessage
{
    private Integer             curPageSize;

    private Integer             totalPageSize;

    /**
     * Initialised empty because decode only appends. Decoding again into the same instance adds to
     * the entries already held.
     */
    private List<FgeneralInfo> fgeneralInfoList = new ArrayList<FgeneralInfo>();

    public FgeneralSortMessageResp()
    {
        messageId = 424;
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
        int fgeneralInfoList_size = _ib_.readInt();
        // A count of zero or below reads no entries. For a count of 3 the loop consumes three
        // entries of four strings and 34 fixed bytes each.
        while (fgeneralInfoList_size > 0)
        {
            FgeneralInfo object = new FgeneralInfo();
            object.setCountryName(readString(_ib_));
            object.setGeneralName(readString(_ib_));
            object.setLiegeName(readString(_ib_));
            object.setGeneralId(_ib_.readInt());
            object.setGrow(_ib_.readInt());
            object.setRank(_ib_.readInt());
            object.setBreakout(_ib_.readInt());
            object.setPower(_ib_.readInt());
            object.setIntellect(_ib_.readInt());
            object.setCapacity(_ib_.readInt());
            // These three values are 2 bytes each, matching the writeShort calls in encode.
            // Reading them as ints would shift every later field.
            object.setSoldierType(_ib_.readShort());
            object.setGeneralFaceId(_ib_.readShort());
            object.setCaptiveFlag(_ib_.readShort());
            // captiveLiege is the only string after the numbers, so it must stay last in both
            // methods.
            object.setCaptiveLiege(readString(_ib_));
            this.fgeneralInfoList.add(object);
            --fgeneralInfoList_size;
        }
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // The page fields are unboxed without null checks, so both must be set before encode.
        _ob_.writeInt(this.curPageSize);
        _ob_.writeInt(this.totalPageSize);
        int fgeneralInfoList_size = 0;
        // A null list is sent as a count of 0, so the receiver builds no entries.
        if (fgeneralInfoList != null)
        {
            fgeneralInfoList_size = fgeneralInfoList.size();
        }
        _ob_.writeInt(fgeneralInfoList_size);
        for (int _i_ = 0; _i_ < fgeneralInfoList_size; _i_++)
        {
            FgeneralInfo object = fgeneralInfoList.get(_i_);
            // Each null string becomes the same fixed placeholder and each null number becomes 0.
            // A decoded entry cannot show which values were really missing.
            writeString(_ob_, object.getCountryName() == null ? "无" : object.getCountryName());
            writeString(_ob_, object.getGeneralName() == null ? "无" : object.getGeneralName());
            writeString(_ob_, object.getLiegeName() == null ? "无" : object.getLiegeName());
            _ob_.writeInt(object.getGeneralId() == null ? 0 : object.getGeneralId());
            _ob_.writeInt(object.getGrow() == null ? 0 : object.getGrow());
            _ob_.writeInt(object.getRank() == null ? 0 : object.getRank());
            _ob_.writeInt(object.getBreakout() == null ? 0 : object.getBreakout());
            _ob_.writeInt(object.getPower() == null ? 0 : object.getPower());
            _ob_.writeInt(object.getIntellect() == null ? 0 : object.getIntellect());
            _ob_.writeInt(object.getCapacity() == null ? 0 : object.getCapacity());
            _ob_.writeShort(object.getSoldierType() == null ? 0 : object.getSoldierType());
            _ob_.writeShort(object.getGeneralFaceId() == null ? 0 : object.getGeneralFaceId());
            _ob_.writeShort(object.getCaptiveFlag() == null ? 0 : object.getCaptiveFlag());
            writeString(_ob_, object.getCaptiveLiege() == null ? "无" : object.getCaptiveLiege());
        }
    }

    public List<FgeneralInfo> getFgeneralInfoList()
    {
        return fgeneralInfoList;
    }

    public void setFgeneralInfoList(final List<FgeneralInfo> fgeneralInfoList)
    {
        this.fgeneralInfoList = fgeneralInfoList;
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
