/*
 * Message with id 92 carrying a list of ManorInfo records. encode writes a 4-byte count and then,
 * for each record, a fixed sequence of ints and shorts plus two strings written with the inherited
 * writeString. decode reads the count and builds one ManorInfo per record in the same order,
 * appending each to manorInfoList. Fields are read by position, so encode and decode must keep an
 * identical field order and change together.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.ManorInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorListMessageResp extends AbstractMessage {

    /**
     * Starts as an empty ArrayList, so a new instance encodes a count of 0 and decode can append
     * without a null check; setManorInfoList can still replace it with null, which encode treats
     * as an empty list.
     */
    private List<ManorInfo> manorInfoList = new ArrayList<ManorInfo>();


    public ManorListMessageResp() {
        this.messageId = 92;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }


    @Override
    public void decode(ChannelBuffer ib) {
        // The count comes straight from the buffer; a zero or negative value adds no entries
        // because the loop runs only while length > 0.
        int length = ib.readInt();
        for (; length > 0; length--) {
            ManorInfo manorInfo = new ManorInfo();
            manorInfo.setManorId(ib.readInt());
            manorInfo.setManorName(readString(ib));
            manorInfo.setRank(ib.readShort());
            manorInfo.setCoordinateX(ib.readInt());
            manorInfo.setCoordinateY(ib.readInt());
            manorInfo.setSoldierCampNum(ib.readInt());
            manorInfo.setFarmNum(ib.readInt());
            manorInfo.setHouseNum(ib.readInt());
            manorInfo.setAcademyRank(ib.readInt());
            manorInfo.setCityName(readString(ib));
            manorInfo.setFaceId(ib.readShort());
            manorInfo.setFreeGeneralNum(ib.readInt());
            manorInfo.setTotalGeneralNum(ib.readInt());
            manorInfo.setBiuldNum(ib.readInt());
            manorInfo.setBiuldNumLimit(ib.readInt());
            manorInfo.setStudyNum(ib.readInt());
            manorInfo.setSoldierQueue(ib.readInt());
            manorInfo.setSoldierQueueLimit(ib.readInt());
            manorInfo.setStudyNumLimit(ib.readInt());
            manorInfo.setDefenceGeneralNum(ib.readInt());
            manorInfo.setDefenceGeneralLimit(ib.readInt());
            manorInfo.setSizeId(ib.readInt());
            // Entries are appended, so decoding twice into one instance collects both lists.
            this.manorInfoList.add(manorInfo);
        }
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // A null list is encoded as count 0. Each entry then takes 76 fixed bytes (18 ints and 2
        // shorts) plus its two strings, so 3 entries need 4 + 3 × 76 = 232 bytes before any string
        // data.
        int length = this.manorInfoList != null ? this.manorInfoList.size() : 0;
        ob.writeInt(length);
        for (int i = 0; i < length; i++) {
            ManorInfo manorInfo = manorInfoList.get(i);
            // manorId is the only numeric field with no null default, so every entry must have it
            // set or unboxing throws NullPointerException.
            ob.writeInt(manorInfo.getManorId());
            writeString(ob, manorInfo.getManorName());
            ob.writeShort(manorInfo.getRank() == null ? 0 : manorInfo.getRank());
            ob.writeInt(manorInfo.getCoordinateX() == null ? 0 : manorInfo.getCoordinateX());
            ob.writeInt(manorInfo.getCoordinateY() == null ? 0 : manorInfo.getCoordinateY());
            ob.writeInt(manorInfo.getSoldierCampNum() == null ? 0 : manorInfo.getSoldierCampNum());
            ob.writeInt(manorInfo.getFarmNum() == null ? 0 : manorInfo.getFarmNum());
            ob.writeInt(manorInfo.getHouseNum() == null ? 0 : manorInfo.getHouseNum());
            ob.writeInt(manorInfo.getAcademyRank() == null ? 0 : manorInfo.getAcademyRank());
            writeString(ob, manorInfo.getCityName());
            // faceId and sizeId fall back to -1 when null, while the other numeric fields fall
            // back to 0, so a decoder sees -1 rather than null for these two.
            ob.writeShort(manorInfo.getFaceId() == null ? -1 : manorInfo.getFaceId());
            ob.writeInt(manorInfo.getFreeGeneralNum() == null ? 0 : manorInfo.getFreeGeneralNum());
            ob.writeInt(manorInfo.getTotalGeneralNum() == null ? 0 : manorInfo.getTotalGeneralNum());
            ob.writeInt(manorInfo.getBiuldNum() == null ? 0 : manorInfo.getBiuldNum());
            ob.writeInt(manorInfo.getBiuldNumLimit() == null ? 0 : manorInfo.getBiuldNumLimit());
            ob.writeInt(manorInfo.getStudyNum() == null ? 0 : manorInfo.getStudyNum());
            ob.writeInt(manorInfo.getSoldierQueue() == null ? 0 : manorInfo.getSoldierQueue());
            ob.writeInt(manorInfo.getSoldierQueueLimit() == null ? 0 : manorInfo.getSoldierQueueLimit());
            ob.writeInt(manorInfo.getStudyNumLimit() == null ? 0 : manorInfo.getStudyNumLimit());
            ob.writeInt(manorInfo.getDefenceGeneralNum() == null ? 0 : manorInfo.getDefenceGeneralNum());
            ob.writeInt(manorInfo.getDefenceGeneralLimit() == null ? 0 : manorInfo.getDefenceGeneralLimit());
            ob.writeInt(manorInfo.getSizeId() == null ? -1 : manorInfo.getSizeId());
        }
    }

    public List<ManorInfo> getManorInfoList() {
        return manorInfoList;
    }

    public void setManorInfoList(List<ManorInfo> manorInfoList) {
        this.manorInfoList = manorInfoList;
    }


}
