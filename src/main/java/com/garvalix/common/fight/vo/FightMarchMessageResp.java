/*
 * Carries march-screen data back as a count-prefixed list of FightMarchInfo entries. Each entry is
 * an int march id, a string description and an int general count. decode rebuilds the entries in
 * list order, and encode writes them back in the same layout, so the two methods must change
 * together.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.FightMarchInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取进军界面数据返回
 */
public class FightMarchMessageResp extends AbstractMessage {

    /**
     * Initialised empty so decode can append directly. A null set through the setter is tolerated
     * by encode, which then writes a count of 0.
     */
    private List<FightMarchInfo> fightMarchInfoList = new ArrayList<FightMarchInfo>();

    public FightMarchMessageResp() {
        this.messageId = 366;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    /**
     * Entries are appended to the list already held. A count of zero or less reads nothing past
     * the count.
     */
    public void decode(ChannelBuffer ib) {
        int num = ib.readInt();
        while (num > 0) {
            FightMarchInfo fightMarchInfo = new FightMarchInfo();
            fightMarchInfo.setMarchId(ib.readInt());
            fightMarchInfo.setMarchDesc(this.readString(ib));
            fightMarchInfo.setGeneralNum(ib.readInt());
            fightMarchInfoList.add(fightMarchInfo);
            num--;
        }
    }

    /**
     * The entry count is taken from the list size before the loop, so it always matches the number
     * of entries written. Within each entry the two int fields are unboxed and must be set.
     */
    public void encode(ChannelBuffer ob) {
        int num = 0;
        if (this.fightMarchInfoList != null) {
            num = fightMarchInfoList.size();
        }
        ob.writeInt(num);
        for (int i = 0; i < num; i++) {
            FightMarchInfo fightMarchInfo = fightMarchInfoList.get(i);
            ob.writeInt(fightMarchInfo.getMarchId());
            this.writeString(ob, fightMarchInfo.getMarchDesc());
            ob.writeInt(fightMarchInfo.getGeneralNum());
        }
    }

    public List<FightMarchInfo> getFightMarchInfoList() {
        return fightMarchInfoList;
    }

    public void setFightMarchInfoList(List<FightMarchInfo> fightMarchInfoList) {
        this.fightMarchInfoList = fightMarchInfoList;
    }

}
