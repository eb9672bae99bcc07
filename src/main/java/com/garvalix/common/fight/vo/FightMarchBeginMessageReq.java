/*
 * Carries a march-begin request as a fixed-order binary message. The message holds four scalar
 * values followed by a count-prefixed list of general ids. decode and encode must use the same
 * sequence: int, int, int, short, then an int count and that many ints. If one side changes, the
 * other must change with it. The constructor fixes the message id and the header defaults
 * inherited from AbstractMessage.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 战斗进军请求
 */
public class FightMarchBeginMessageReq extends AbstractMessage {

    private Integer liegeId;
    private Integer fromManorId;
    private Integer targetId;
    private Short marchType;
    /**
     * Starts as an empty list so decode can append without a null check. The setter may replace it
     * with null, which encode writes as a count of 0.
     */
    private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();

    /**
     * Sets message id 441, with sequence id, compress and encryption at zero and version 1. The
     * matching reply class uses 442.
     */
    public FightMarchBeginMessageReq() {
        this.messageId = 441;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    /**
     * Reads the fields in wire order. It appends one GeneralIdInfo per id to the list the object
     * already holds, so decoding twice into one instance accumulates entries. A count of zero or
     * less adds nothing. Example: a count of 2 followed by ids 7 and 9 adds two entries, with ids
     * 7 and 9.
     */
    public void decode(ChannelBuffer ib) {
        liegeId = ib.readInt();
        fromManorId = ib.readInt();
        targetId = ib.readInt();
        marchType = ib.readShort();
        int num = ib.readInt();
        while (num > 0) {
            GeneralIdInfo generalIdInfo = new GeneralIdInfo();
            generalIdInfo.setGeneralId(ib.readInt());
            generalIdInfoList.add(generalIdInfo);
            num--;
        }
    }

    /**
     * The four scalars are unboxed without null checks, so each must be set before encoding. Only
     * the list has a fallback: when it is null, encode writes a count of 0 and no ids.
     */
    public void encode(ChannelBuffer ob) {
        ob.writeInt(liegeId);
        ob.writeInt(fromManorId);
        ob.writeInt(targetId);
        ob.writeShort(marchType.shortValue());
        int num = 0;
        if (generalIdInfoList != null) {
            num = generalIdInfoList.size();
        }
        ob.writeInt(num);
        for (int i = 0; i < num; i++) {
            GeneralIdInfo generalIdInfo = generalIdInfoList.get(i);
            ob.writeInt(generalIdInfo.getGeneralId());
        }
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getFromManorId() {
        return fromManorId;
    }

    public void setFromManorId(Integer fromManorId) {
        this.fromManorId = fromManorId;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public Short getMarchType() {
        return marchType;
    }

    public void setMarchType(Short marchType) {
        this.marchType = marchType;
    }

    public List<GeneralIdInfo> getGeneralIdInfoList() {
        return generalIdInfoList;
    }

    public void setGeneralIdInfoList(List<GeneralIdInfo> generalIdInfoList) {
        this.generalIdInfoList = generalIdInfoList;
    }

}
