/*
 * Message with id 24 holding a building rank and four counts for one manor. decode reads a 2-byte
 * short followed by four 4-byte ints, and encode writes them back in the same order, so the body
 * is always 18 bytes (2 + 4 × 4).
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorDetailMessageResp extends AbstractMessage {

    /**
     * Carried as a 2-byte short, and it must stay first in both decode and encode.
     */
    private Short buildingRank;

    private Integer soldierNum;

    private Integer farmNum;

    private Integer houseNum;

    private Integer academyNum;


    public ManorDetailMessageResp() {
        this.messageId = 24;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
    }


    @Override
    public void decode(ChannelBuffer ib) {
        // decode expects all 18 bytes to be readable; Netty throws IndexOutOfBoundsException if
        // fewer remain.
        this.buildingRank = ib.readShort();
        this.soldierNum = ib.readInt();
        this.farmNum = ib.readInt();
        this.houseNum = ib.readInt();
        this.academyNum = ib.readInt();
    }

    @Override
    public void encode(ChannelBuffer ob) {
        // Each null field is written as 0, so an instance with nothing set still encodes 18 bytes,
        // and decoding it gives 0 rather than null for those fields.
        ob.writeShort(this.buildingRank == null ? 0 : this.buildingRank);
        ob.writeInt(this.soldierNum == null ? 0 : this.soldierNum);
        ob.writeInt(this.farmNum == null ? 0 : this.farmNum);
        ob.writeInt(this.houseNum == null ? 0 : this.houseNum);
        ob.writeInt(this.academyNum == null ? 0 : this.academyNum);
    }


    public Short getBuildingRank() {
        return buildingRank;
    }


    public void setBuildingRank(Short buildingRank) {
        this.buildingRank = buildingRank;
    }


    public Integer getSoldierNum() {
        return soldierNum;
    }


    public void setSoldierNum(Integer soldierNum) {
        this.soldierNum = soldierNum;
    }


    public Integer getFarmNum() {
        return farmNum;
    }


    public void setFarmNum(Integer farmNum) {
        this.farmNum = farmNum;
    }


    public Integer getHouseNum() {
        return houseNum;
    }


    public void setHouseNum(Integer houseNum) {
        this.houseNum = houseNum;
    }


    public Integer getAcademyNum() {
        return academyNum;
    }


    public void setAcademyNum(Integer academyNum) {
        this.academyNum = academyNum;
    }

}
