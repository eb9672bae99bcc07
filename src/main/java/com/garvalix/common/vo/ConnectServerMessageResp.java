/*
 * Serializes message 400: a liege summary followed by a counted list of CountryInfo records.
 * encode writes liege id, manor id, sex, face id and name, then an int count and one record per
 * entry. decode reads the same layout back and appends each record to countryInfoList. Every
 * numeric field is written as 0 when null, so a round trip turns nulls into zeros.
 */
package com.garvalix.common.vo;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class ConnectServerMessageResp extends AbstractMessage {

    private Integer liegeId;
    private Integer manorId;
    private List<CountryInfo> countryInfoList;
    private Short sex;
    private String liegeName;
    private Short liegeFaceId;

    public ConnectServerMessageResp() {
        // The list is created here so decode can append to it without a null check.
        countryInfoList = new ArrayList<CountryInfo>();
        this.messageId = 400;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    @Override
    public void decode(ChannelBuffer ib) {
        this.liegeId = ib.readInt();
        this.manorId = ib.readInt();
        this.sex = ib.readShort();
        this.liegeFaceId = ib.readShort();
        this.liegeName = this.readString(ib);
        // A count of zero or below adds no records. Each record is 22 fixed bytes (an int, a
        // short, three ints and two shorts) plus the encoded name, so a count of 2 reads 44 bytes
        // plus two strings.
        int countryNum = ib.readInt();
        for (; countryNum > 0; countryNum--) {
            CountryInfo info = new CountryInfo();
            info.setCountryId(ib.readInt());
            info.setCountryStatus(ib.readShort());
            info.setAttackAdd(ib.readInt());
            info.setDefenceAdd(ib.readInt());
            info.setResourceAdd(ib.readInt());
            info.setSelfFlag(ib.readShort());
            info.setFaceId(ib.readShort());
            info.setCountryName(this.readString(ib));
            // Records are appended rather than replacing what is there, so decoding into an object
            // whose list already holds entries keeps them ahead of the new ones.
            this.countryInfoList.add(info);
        }
    }

    @Override
    public void encode(ChannelBuffer ob) {
        ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
        ob.writeInt(this.manorId == null ? 0 : this.manorId);
        ob.writeShort(this.sex == null ? 0 : this.sex);
        ob.writeShort(this.liegeFaceId == null ? 0 : this.liegeFaceId);
        this.writeString(ob, this.liegeName);
        
        // A null list is sent as count 0 with no records, which decode on a fresh object turns
        // back into an empty list.
        int countryNum = 0;
        if (this.countryInfoList != null) {
            countryNum = this.countryInfoList.size();
        }
        ob.writeInt(countryNum);
        for (int i = 0; i < countryNum; i++) {
            CountryInfo info = this.countryInfoList.get(i);
            // Field order within a record must match decode exactly: id, status, attack, defence,
            // resource, self flag, face id, then name.
            ob.writeInt(info.getCountryId() == null ? 0 : info.getCountryId());
            ob.writeShort(info.getCountryStatus() == null ? 0 : info.getCountryStatus());
            ob.writeInt(info.getAttackAdd() == null ? 0 : info.getAttackAdd());
            ob.writeInt(info.getDefenceAdd() == null ? 0 : info.getDefenceAdd());
            ob.writeInt(info.getResourceAdd() == null ? 0 : info.getResourceAdd());
            ob.writeShort(info.getSelfFlag() == null ? 0 : info.getSelfFlag());
            ob.writeShort(info.getFaceId() == null ? 0 : info.getFaceId());
            this.writeString(ob, info.getCountryName());
        }
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getManorId() {
        return manorId;
    }

    public void setManorId(Integer manorId) {
        this.manorId = manorId;
    }

    public List<CountryInfo> getCountryInfoList() {
        return countryInfoList;
    }

    public void setCountryInfoList(List<CountryInfo> countryInfoList) {
        this.countryInfoList = countryInfoList;
    }

    public Short getSex() {
        return sex;
    }

    public void setSex(Short sex) {
        this.sex = sex;
    }

    public String getLiegeName() {
        return liegeName;
    }

    public void setLiegeName(String liegeName) {
        this.liegeName = liegeName;
    }

    public Short getLiegeFaceId() {
        return liegeFaceId;
    }

    public void setLiegeFaceId(Short liegeFaceId) {
        this.liegeFaceId = liegeFaceId;
    }
}
