/*
 * Reply message with ID 208 that carries one page of corps entries. On the wire it is the current
 * page (int), the total pages (int), a count (int), and then that many entries. Each entry holds
 * corps ID (int), corps name (string), achieve (int), head liege name (string) and single name
 * (string). Decode and encode visit these fields in the same sequence, and the inherited
 * readString and writeString handle the strings.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CorpsListInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团排序 正确接口
 *
 */
public class CorpsSortMessageResp extends AbstractMessage {
    private Integer curPageSize;        //当前页面


    private Integer totalPageSize;      //总页面

    /**
     * Initialized empty so decode can add entries without a null check. Decode appends, so reusing
     * an instance keeps its earlier entries.
     */
    private List<CorpsListInfo> corpsListInfoList = new ArrayList<CorpsListInfo>();   //每个军团信息


    public CorpsSortMessageResp() {
        messageId = 208;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        this.curPageSize = ib.readInt();
        this.totalPageSize = ib.readInt();
        int count = ib.readInt();
        // Counts down from the received count, so a count of 3 builds three entries and zero or a
        // negative count builds none.
        for(; count > 0; count--) {
            CorpsListInfo corpsListInfo = new CorpsListInfo();
            corpsListInfo.setCorpsId(ib.readInt());
            corpsListInfo.setCorpsName(readString(ib));
            corpsListInfo.setAchieve(ib.readInt());
            corpsListInfo.setHeadLiegeName(readString(ib));
            corpsListInfo.setSingleName(readString(ib));
            this.corpsListInfoList.add(corpsListInfo);
        }
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Both page fields must be set before encode, because writeInt unboxes them and a null
        // would throw.
        ob.writeInt(curPageSize);
        ob.writeInt(totalPageSize);
        int count = 0;
        // A null list is encoded as a count of zero.
        if (this.corpsListInfoList != null) {
            count = this.corpsListInfoList.size();
        }
        ob.writeInt(count);
        for (int i = 0 ; i <count; i++){
            CorpsListInfo corpsListInfo = this.corpsListInfoList.get(i);
            ob.writeInt(corpsListInfo.getCorpsId());
            writeString(ob, corpsListInfo.getCorpsName());
            ob.writeInt(corpsListInfo.getAchieve());
            writeString(ob, corpsListInfo.getHeadLiegeName());
            writeString(ob,corpsListInfo.getSingleName());
        }
    }

    public List<CorpsListInfo> getCorpsListInfoList() {
        return corpsListInfoList;
    }

    public void setCorpsListInfoList(List<CorpsListInfo> corpsListInfoList) {
        this.corpsListInfoList = corpsListInfoList;
    }

    public Integer getCurPageSize() {
        return curPageSize;
    }

    public void setCurPageSize(Integer curPageSize) {
        this.curPageSize = curPageSize;
    }

    public Integer getTotalPageSize() {
        return totalPageSize;
    }

    public void setTotalPageSize(Integer totalPageSize) {
        this.totalPageSize = totalPageSize;
    }
}
