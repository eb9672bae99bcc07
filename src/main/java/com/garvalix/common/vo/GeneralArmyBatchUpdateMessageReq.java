/*
 * Carries message 437, a list of generals identified by id only: an int count followed by one int
 * id per entry. Only the id of each GeneralInfo is sent, so its other values are lost and decoded
 * entries carry just their id.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.GeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralArmyBatchUpdateMessageReq extends AbstractMessage{
    private List<GeneralInfo> generalIdList;


    public GeneralArmyBatchUpdateMessageReq() {
        generalIdList = new ArrayList<GeneralInfo>();
        this.messageId = 437;
        this.sequenceId = 0;
        this.compress=0;
        this.encryption=0;
        this.version=1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        int generalNum = ib.readInt();
        // A count of zero or below adds nothing; a count of 3 reads 12 bytes and appends three
        // entries to the existing list.
        for (; generalNum > 0; generalNum--) {
            GeneralInfo generalInfo = new GeneralInfo();
            generalInfo.setId(ib.readInt());
            generalIdList.add(generalInfo);
        }
    }

    @Override
    public void encode(ChannelBuffer ob) {
        int generalNum = 0;
        // A null list is sent as count 0 with no ids.
        if(this.generalIdList !=null){
            generalNum = this.generalIdList.size();
        }
        ob.writeInt(generalNum);
        for (int i = 0; i < generalNum; i++) {
            GeneralInfo generalInfo = this.generalIdList.get(i);
            ob.writeInt(generalInfo.getId());
        }
    }

    public List<GeneralInfo> getGeneralIdList() {
        return generalIdList;
    }

    public void setGeneralIdList(List<GeneralInfo> generalIdList) {
        this.generalIdList = generalIdList;
    }
}
