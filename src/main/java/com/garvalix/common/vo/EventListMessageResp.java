/*
 * Carries message 262: two ints, curPageSize and totalPageSize, then an int count and that many
 * pairs of strings holding each event's content and time. decode appends the pairs it reads to
 * eventListInfoList, and encode writes the list in index order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.EventListInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class EventListMessageResp extends AbstractMessage {
    private List<EventListInfo> eventListInfoList;
    private Integer curPageSize;
    private Integer totalPageSize;
    public EventListMessageResp() {
        // Created here so decode can append without a null check.
        eventListInfoList = new ArrayList<EventListInfo>();
        this.messageId = 262;
        this.sequenceId=0;
        this.compress=0;
        this.encryption=0;
        this.version=1;

    }

    @Override
    public void decode(ChannelBuffer ib) {
        curPageSize = ib.readInt();
        totalPageSize = ib.readInt();
        // A count of zero or below leaves the list as it was; a count of 3 reads six strings,
        // content then time for each entry.
        int listNum = ib.readInt();
        for (; listNum > 0; listNum--) {

            EventListInfo eventListInfo = new EventListInfo();
            eventListInfo.setEventContent(this.readString(ib));
            eventListInfo.setEventTime(this.readString(ib));
            eventListInfoList.add(eventListInfo);
        }
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Neither page value has a null default, so both must be set before encode.
        ob.writeInt(curPageSize);
        ob.writeInt(totalPageSize);
        // A null list is sent as count 0 with no entries.
        int eventListNum = 0;
        if (this.eventListInfoList != null) {
            eventListNum = this.eventListInfoList.size();
        }
        ob.writeInt(eventListNum);


        // For each entry, content is written before time, the order decode expects.
        for (int i = 0; i < eventListNum; i++) {
            EventListInfo eventListInfo = this.eventListInfoList.get(i);
            this.writeString(ob, eventListInfo.getEventContent());
            this.writeString(ob, eventListInfo.getEventTime());
        }
    }

    public List<EventListInfo> getEventListInfoList() {
        return eventListInfoList;
    }

    public void setEventListInfoList(List<EventListInfo> eventListInfoList) {
        this.eventListInfoList = eventListInfoList;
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
